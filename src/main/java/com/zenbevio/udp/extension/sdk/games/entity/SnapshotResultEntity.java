package com.zenbevio.udp.extension.sdk.games.entity;

/**
 * The result of loading or updating a snapshot that a store hands on; SnapshotResult holds its
 * values.
 */
public interface SnapshotResultEntity {
}
