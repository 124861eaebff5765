/*
 * Reports a score submission in a mutable holder. Setters fill the leaderboard id, the player id,
 * and a map from an Integer time span to the player's Result for that span; getters read them
 * back. Each field is null until its setter runs.
 */
package com.zenbevio.udp.extension.sdk.games.entity;

import java.util.HashMap;

/**
 * The outcome of submitting a score: the leaderboard, the player, and one result per time span.
 */
public class ScoreSubmissionEntity {
    private String leaderboardId;
    private String playerId;
    /**
     * Result here is this class's own nested type, separate from the SDK's Result in
     * com.zenbevio.udp.extension.sdk that callbacks receive on failure. A lookup for a span
     * missing from the map returns null, as HashMap.get does.
     */
    private HashMap<Integer, Result> scoreResults;

    /**
     * The player's best score in one time span after the submission.
     */
    public static class Result {
        private long playerRawScore;
        private String displayScore;
        private String scoreTips;
        private boolean isBest;

        public Result(long playerRawScore, String displayScore, String scoreTips, boolean isBest) {
            this.playerRawScore = playerRawScore;
            this.displayScore = displayScore;
            this.scoreTips = scoreTips;
            this.isBest = isBest;
        }

        public long getPlayerRawScore() {
            return playerRawScore;
        }

        public String getDisplayScore() {
            return displayScore;
        }

        public String getScoreTips() {
            return scoreTips;
        }

        public boolean isBest() {
            return isBest;
        }
    }

    public String getLeaderboardId() {
        return leaderboardId;
    }

    public void setLeaderboardId(String leaderboardId) {
        this.leaderboardId = leaderboardId;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public HashMap<Integer, Result> getScoreResults() {
        return scoreResults;
    }

    /**
     * Stores the given map itself, not a copy.
     */
    public void setScoreResults(HashMap<Integer, Result> scoreResults) {
        this.scoreResults = scoreResults;
    }
}
