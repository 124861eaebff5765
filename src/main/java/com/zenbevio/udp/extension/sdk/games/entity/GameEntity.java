/*
 * Carries a game's summary as values fixed at build time. Callers fill a Builder through chained
 * setters, build() hands the builder to the public constructor, which copies each field once, and
 * after that the getters only read. GameEntity has no setters, so changing a value means building
 * a new instance. GameSummary declares no methods, so code that receives a GameSummary can read
 * these values only after casting to GameEntity.
 */
package com.zenbevio.udp.extension.sdk.games.entity;

/**
 * The game's summary, as a store reports it.
 */
public class GameEntity implements GameSummary {
    /**
     * achievementTotalCount and leaderboardCount are ints that default to 0 when the builder never
     * sets them, so an unset count reads the same as a reported count of zero.
     */
    private int achievementTotalCount;
    private String applicationId;
    private String description;
    private String displayName;
    private String hiResImageUri;
    private String iconImageUri;
    private int leaderboardCount;
    private String primaryCategory;
    private String secondaryCategory;

    /**
     * Reads the builder's package-private fields directly and copies string references. The
     * builder stays usable afterwards, and later setter calls on it do not change an entity
     * already built.
     */
    public GameEntity(Builder builder) {
        this.achievementTotalCount = builder.achievementTotalCount;
        this.applicationId = builder.applicationId;
        this.description = builder.description;
        this.displayName = builder.displayName;
        this.hiResImageUri = builder.hiResImageUri;
        this.iconImageUri = builder.iconImageUri;
        this.leaderboardCount = builder.leaderboardCount;
        this.primaryCategory = builder.primaryCategory;
        this.secondaryCategory = builder.secondaryCategory;
    }

    /**
     * Each setter returns this so calls can chain, and any field left unset stays null or 0.
     */
    public static class Builder {
        int achievementTotalCount;
        String applicationId;
        String description;
        String displayName;
        String hiResImageUri;
        String iconImageUri;
        int leaderboardCount;
        String primaryCategory;
        String secondaryCategory;

        public Builder setAchievementTotalCount(int achievementTotalCount) {
            this.achievementTotalCount = achievementTotalCount;
            return this;
        }

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder setHiResImageUri(String hiResImageUri) {
            this.hiResImageUri = hiResImageUri;
            return this;
        }

        public Builder setIconImageUri(String iconImageUri) {
            this.iconImageUri = iconImageUri;
            return this;
        }

        public Builder setLeaderboardCount(int leaderboardCount) {
            this.leaderboardCount = leaderboardCount;
            return this;
        }

        public Builder setPrimaryCategory(String primaryCategory) {
            this.primaryCategory = primaryCategory;
            return this;
        }

        public Builder setSecondaryCategory(String secondaryCategory) {
            this.secondaryCategory = secondaryCategory;
            return this;
        }

        /**
         * Each call makes a fresh instance from the builder's current values, so one builder can
         * produce several entities that differ only in what was set between calls.
         */
        public GameEntity build() {
            return new GameEntity(this);
        }
    }

    public int getAchievementTotalCount() {
        return achievementTotalCount;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getHiResImageUri() {
        return hiResImageUri;
    }

    public String getIconImageUri() {
        return iconImageUri;
    }

    public int getLeaderboardCount() {
        return leaderboardCount;
    }

    public String getPrimaryCategory() {
        return primaryCategory;
    }

    public String getSecondaryCategory() {
        return secondaryCategory;
    }
}
