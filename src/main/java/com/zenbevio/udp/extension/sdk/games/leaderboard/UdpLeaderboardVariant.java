package com.zenbevio.udp.extension.sdk.games.leaderboard;

/**
 * One variant (time span) of a leaderboard, as a store reports it.
 */
public interface UdpLeaderboardVariant {
}
