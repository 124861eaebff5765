package com.zenbevio.udp.extension.sdk.games.entity;

/**
 * The game's summary that a store hands on; GameEntity holds its values.
 */
public interface GameSummary {
}
