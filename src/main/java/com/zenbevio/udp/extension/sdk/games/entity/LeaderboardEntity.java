/*
 * Describes a leaderboard and its variants, built once through a chained Builder whose values the
 * constructor copies into private fields that only getters expose. The variant list is typed by
 * the UdpLeaderboardVariant interface, so it can hold LeaderboardVariantEntity objects, which
 * implement it.
 */
package com.zenbevio.udp.extension.sdk.games.entity;

import com.zenbevio.udp.extension.sdk.games.leaderboard.UdpLeaderboardVariant;
import java.util.ArrayList;

/**
 * A leaderboard, with one variant per time span.
 */
public class LeaderboardEntity {
    private String leaderboardDisplayName;
    private String leaderboardId;
    private String leaderboardImageUri;
    /**
     * An int that is not range-checked here and reads 0 when the builder leaves it unset.
     */
    private int leaderboardScoreOrder;
    private ArrayList<UdpLeaderboardVariant> leaderboardVariants;

    public LeaderboardEntity(Builder builder) {
        this.leaderboardDisplayName = builder.leaderboardDisplayName;
        this.leaderboardId = builder.leaderboardId;
        this.leaderboardImageUri = builder.leaderboardImageUri;
        this.leaderboardScoreOrder = builder.leaderboardScoreOrder;
        // Stores the same ArrayList the builder holds rather than a copy. Adding to or clearing
        // that list after build() also changes this entity's variants, and a null list stays null.
        this.leaderboardVariants = builder.leaderboardVariants;
    }

    public static class Builder {
        String leaderboardDisplayName;
        String leaderboardId;
        String leaderboardImageUri;
        int leaderboardScoreOrder;
        ArrayList<UdpLeaderboardVariant> leaderboardVariants;

        public Builder setLeaderboardDisplayName(String leaderboardDisplayName) {
            this.leaderboardDisplayName = leaderboardDisplayName;
            return this;
        }

        public Builder setLeaderboardId(String leaderboardId) {
            this.leaderboardId = leaderboardId;
            return this;
        }

        public Builder setLeaderboardImageUri(String leaderboardImageUri) {
            this.leaderboardImageUri = leaderboardImageUri;
            return this;
        }

        public Builder setLeaderboardScoreOrder(int leaderboardScoreOrder) {
            this.leaderboardScoreOrder = leaderboardScoreOrder;
            return this;
        }

        public Builder setLeaderboardVariants(ArrayList<UdpLeaderboardVariant> leaderboardVariants) {
            this.leaderboardVariants = leaderboardVariants;
            return this;
        }

        public LeaderboardEntity build() {
            return new LeaderboardEntity(this);
        }
    }

    public String getLeaderboardDisplayName() {
        return leaderboardDisplayName;
    }

    public String getLeaderboardId() {
        return leaderboardId;
    }

    public String getLeaderboardImageUri() {
        return leaderboardImageUri;
    }

    public int getLeaderboardScoreOrder() {
        return leaderboardScoreOrder;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes what every later caller
     * sees.
     */
    public ArrayList<UdpLeaderboardVariant> getLeaderboardVariants() {
        return leaderboardVariants;
    }
}
