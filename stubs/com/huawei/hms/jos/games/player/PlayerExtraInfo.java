// Stand-in for the HMS game SDK, not the real SDK: see the README.
package com.huawei.hms.jos.games.player;

/**
 * The player's id, minutes played, and the real-name and adult checks, which a stand-in never
 * passes.
 */
public class PlayerExtraInfo {
    private final String playerId;
    private final long playedMinutes;

    public PlayerExtraInfo(String playerId, long playedMinutes) {
        this.playerId = playerId;
        this.playedMinutes = playedMinutes;
    }

    public String getPlayerId() {
        return playerId;
    }

    public long getPlayedMinutes() {
        return playedMinutes;
    }

    public boolean isRealName() {
        return false;
    }

    public boolean isAdult() {
        return false;
    }
}
