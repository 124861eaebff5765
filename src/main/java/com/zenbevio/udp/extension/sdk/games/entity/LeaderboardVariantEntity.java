/*
 * Describes one variant of a leaderboard as a value built once through a chained Builder. It holds
 * the number of scores and, for the current player, the rank, score and tag in raw and display
 * form. It implements UdpLeaderboardVariant, which lets a LeaderboardEntity keep it in its variant
 * list. hasPlayerInfo sits beside the player fields and is set through its own builder method.
 */
package com.zenbevio.udp.extension.sdk.games.entity;

import com.zenbevio.udp.extension.sdk.games.leaderboard.UdpLeaderboardVariant;

/**
 * One variant (time span) of a leaderboard, with the current player's place in it.
 */
public class LeaderboardVariantEntity implements UdpLeaderboardVariant {
    private String displayPlayerRank;
    private String displayPlayerScore;
    private long numScores;
    private long playerRank;
    private String playerScoreTag;
    private long rawPlayerScore;
    private int timeSpan;
    /**
     * Defaults to false, and nothing here ties it to the player fields, which keep null or 0 when
     * unset. A playerRank of 0 therefore cannot by itself show whether the player has a place.
     */
    private boolean hasPlayerInfo;

    public LeaderboardVariantEntity(Builder builder) {
        this.displayPlayerRank = builder.displayPlayerRank;
        this.displayPlayerScore = builder.displayPlayerScore;
        this.numScores = builder.numScores;
        this.playerRank = builder.playerRank;
        this.playerScoreTag = builder.playerScoreTag;
        this.rawPlayerScore = builder.rawPlayerScore;
        this.timeSpan = builder.timeSpan;
        this.hasPlayerInfo = builder.hasPlayerInfo;
    }

    public static class Builder {
        String displayPlayerRank;
        String displayPlayerScore;
        long numScores;
        long playerRank;
        String playerScoreTag;
        long rawPlayerScore;
        int timeSpan;
        boolean hasPlayerInfo;

        public Builder setDisplayPlayerRank(String displayPlayerRank) {
            this.displayPlayerRank = displayPlayerRank;
            return this;
        }

        public Builder setDisplayPlayerScore(String displayPlayerScore) {
            this.displayPlayerScore = displayPlayerScore;
            return this;
        }

        public Builder setNumScores(long numScores) {
            this.numScores = numScores;
            return this;
        }

        public Builder setPlayerRank(long playerRank) {
            this.playerRank = playerRank;
            return this;
        }

        public Builder setPlayerScoreTag(String playerScoreTag) {
            this.playerScoreTag = playerScoreTag;
            return this;
        }

        public Builder setRawPlayerScore(long rawPlayerScore) {
            this.rawPlayerScore = rawPlayerScore;
            return this;
        }

        public Builder setTimeSpan(int timeSpan) {
            this.timeSpan = timeSpan;
            return this;
        }

        /**
         * Unlike the other builder methods, this one has no set prefix, but like them it returns
         * the builder for chaining.
         */
        public Builder hasPlayerInfo(boolean hasPlayerInfo) {
            this.hasPlayerInfo = hasPlayerInfo;
            return this;
        }

        /**
         * Returns a new instance on each call from the builder's current values; strings are
         * shared by reference and numbers are copied.
         */
        public LeaderboardVariantEntity build() {
            return new LeaderboardVariantEntity(this);
        }
    }

    public String getDisplayPlayerRank() {
        return displayPlayerRank;
    }

    public String getDisplayPlayerScore() {
        return displayPlayerScore;
    }

    public long getNumScores() {
        return numScores;
    }

    public long getPlayerRank() {
        return playerRank;
    }

    public String getPlayerScoreTag() {
        return playerScoreTag;
    }

    public long getRawPlayerScore() {
        return rawPlayerScore;
    }

    public int getTimeSpan() {
        return timeSpan;
    }

    public boolean isHasPlayerInfo() {
        return hasPlayerInfo;
    }
}
