/*
 * Holds the current player's statistics as numbers built once through a chained Builder and read
 * only through getters. All five fields are primitives, so any field the builder never sets reads
 * as 0 and cannot be told apart from a real zero.
 */
package com.zenbevio.udp.extension.sdk.games.entity;

/**
 * The current player's statistics in the game.
 */
public class PlayerStatisticsEntity {
    /**
     * averageSessionLength is a float while the other fields are ints. No unit or range is checked
     * here, so values pass on exactly as they were set on the builder.
     */
    private float averageSessionLength;
    private int daysSinceLastPlayed;
    private int numberOfPurchases;
    private int numberOfSessions;
    private int totalPurchasesAmountRange;

    public PlayerStatisticsEntity(Builder builder) {
        this.averageSessionLength = builder.averageSessionLength;
        this.daysSinceLastPlayed = builder.daysSinceLastPlayed;
        this.numberOfPurchases = builder.numberOfPurchases;
        this.numberOfSessions = builder.numberOfSessions;
        this.totalPurchasesAmountRange = builder.totalPurchasesAmountRange;
    }

    public static class Builder {
        float averageSessionLength;
        int daysSinceLastPlayed;
        int numberOfPurchases;
        int numberOfSessions;
        int totalPurchasesAmountRange;

        public Builder setAverageSessionLength(float averageSessionLength) {
            this.averageSessionLength = averageSessionLength;
            return this;
        }

        public Builder setDaysSinceLastPlayed(int daysSinceLastPlayed) {
            this.daysSinceLastPlayed = daysSinceLastPlayed;
            return this;
        }

        public Builder setNumberOfPurchases(int numberOfPurchases) {
            this.numberOfPurchases = numberOfPurchases;
            return this;
        }

        public Builder setNumberOfSessions(int numberOfSessions) {
            this.numberOfSessions = numberOfSessions;
            return this;
        }

        public Builder setTotalPurchasesAmountRange(int totalPurchasesAmountRange) {
            this.totalPurchasesAmountRange = totalPurchasesAmountRange;
            return this;
        }

        /**
         * Each call builds a new entity from the values set so far, so the builder can be changed
         * and built again without touching earlier results.
         */
        public PlayerStatisticsEntity build() {
            return new PlayerStatisticsEntity(this);
        }
    }

    public float getAverageSessionLength() {
        return averageSessionLength;
    }

    public int getDaysSinceLastPlayed() {
        return daysSinceLastPlayed;
    }

    public int getNumberOfPurchases() {
        return numberOfPurchases;
    }

    public int getNumberOfSessions() {
        return numberOfSessions;
    }

    public int getTotalPurchasesAmountRange() {
        return totalPurchasesAmountRange;
    }
}
