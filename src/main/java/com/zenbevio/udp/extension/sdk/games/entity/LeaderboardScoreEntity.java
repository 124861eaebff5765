/*
 * Holds one row of a leaderboard: the rank and the score, each as display text and as a raw
 * number, plus the owning player, a tag, a time span and a timestamp. It is built once through the
 * chained Builder and read only through getters. LeaderboardScoresEntity gathers a list of these
 * together with their leaderboard.
 */
package com.zenbevio.udp.extension.sdk.games.entity;

/**
 * One score on a leaderboard.
 */
public class LeaderboardScoreEntity {
    /**
     * displayRank and leaderboardDisplayScore are set separately from playerRank and
     * playerRawScore, and nothing here keeps the text and the number in step, so whoever builds
     * the row must fill both.
     */
    private String displayRank;
    private String leaderboardDisplayScore;
    private long playerRank;
    private long playerRawScore;
    /**
     * Null when the builder never sets it, so readers of getScoreOwnerPlayer must allow for null.
     */
    private Player scoreOwnerPlayer;
    private String scoreTag;
    /**
     * When unset, timeSpan and scoreTimestamp read 0, like the other numeric fields, and nothing
     * tells a missing value from a real zero.
     */
    private int timeSpan;
    private long scoreTimestamp;

    public LeaderboardScoreEntity(Builder builder) {
        this.displayRank = builder.displayRank;
        this.leaderboardDisplayScore = builder.leaderboardDisplayScore;
        this.playerRank = builder.playerRank;
        this.playerRawScore = builder.playerRawScore;
        this.scoreOwnerPlayer = builder.scoreOwnerPlayer;
        this.scoreTag = builder.scoreTag;
        this.timeSpan = builder.timeSpan;
        this.scoreTimestamp = builder.scoreTimestamp;
    }

    public static class Builder {
        String displayRank;
        String leaderboardDisplayScore;
        long playerRank;
        long playerRawScore;
        Player scoreOwnerPlayer;
        String scoreTag;
        int timeSpan;
        long scoreTimestamp;

        public Builder setDisplayRank(String displayRank) {
            this.displayRank = displayRank;
            return this;
        }

        public Builder setLeaderboardDisplayScore(String leaderboardDisplayScore) {
            this.leaderboardDisplayScore = leaderboardDisplayScore;
            return this;
        }

        public Builder setPlayerRank(long playerRank) {
            this.playerRank = playerRank;
            return this;
        }

        public Builder setPlayerRawScore(long playerRawScore) {
            this.playerRawScore = playerRawScore;
            return this;
        }

        public Builder setScoreOwnerPlayer(Player scoreOwnerPlayer) {
            this.scoreOwnerPlayer = scoreOwnerPlayer;
            return this;
        }

        public Builder setScoreTag(String scoreTag) {
            this.scoreTag = scoreTag;
            return this;
        }

        public Builder setTimeSpan(int timeSpan) {
            this.timeSpan = timeSpan;
            return this;
        }

        public Builder setScoreTimestamp(long scoreTimestamp) {
            this.scoreTimestamp = scoreTimestamp;
            return this;
        }

        /**
         * Each call makes a new row from the builder's values at that moment, so one builder can
         * be reused for many rows by changing only the fields that differ.
         */
        public LeaderboardScoreEntity build() {
            return new LeaderboardScoreEntity(this);
        }
    }

    public String getDisplayRank() {
        return displayRank;
    }

    public String getLeaderboardDisplayScore() {
        return leaderboardDisplayScore;
    }

    public long getPlayerRank() {
        return playerRank;
    }

    public long getPlayerRawScore() {
        return playerRawScore;
    }

    public Player getScoreOwnerPlayer() {
        return scoreOwnerPlayer;
    }

    public String getScoreTag() {
        return scoreTag;
    }

    public int getTimeSpan() {
        return timeSpan;
    }

    public long getScoreTimestamp() {
        return scoreTimestamp;
    }
}
