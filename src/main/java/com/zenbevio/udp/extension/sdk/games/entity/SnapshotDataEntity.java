/*
 * Holds a snapshot's metadata as a value built once through a chained Builder and read through
 * getters. It carries the snapshot's ids, description, played time and progress, the owning
 * Player, the GameEntity it belongs to, cover-image details and the last-modified time. UdpExtras
 * delivers it from addSnapshot and getSnapshotDataList, and takes it to load contents or a cover
 * image and to delete a snapshot. SnapshotEntity pairs it with the saved bytes.
 */
package com.zenbevio.udp.extension.sdk.games.entity;

/**
 * The metadata of a snapshot (saved game).
 */
public class SnapshotDataEntity {
    /**
     * snapshotId and uniqueName are separate strings, and nothing here links them. The
     * loadSnapshotContents overloads that take an id take a bare String, while the others take
     * this whole object.
     */
    private String snapshotId;
    private String uniqueName;
    private String description;
    private long playedTime;
    private long progressValue;
    private Player player;
    /**
     * hasCoverImage and coverImageAspectRatio are set independently and read false and 0.0 when
     * unset; nothing here checks one against the other.
     */
    private float coverImageAspectRatio;
    private boolean hasCoverImage;
    /**
     * Typed as GameEntity rather than GameSummary, so the game's fields can be read without a
     * cast.
     */
    private GameEntity game;
    /**
     * Like playedTime and progressValue, this is a long that reads 0 when unset, and no unit is
     * fixed here.
     */
    private long lastModifiedTimestamp;

    public SnapshotDataEntity(Builder builder) {
        this.snapshotId = builder.snapshotId;
        this.uniqueName = builder.uniqueName;
        this.description = builder.description;
        this.playedTime = builder.playedTime;
        this.progressValue = builder.progressValue;
        this.player = builder.player;
        this.coverImageAspectRatio = builder.coverImageAspectRatio;
        this.hasCoverImage = builder.hasCoverImage;
        this.game = builder.game;
        this.lastModifiedTimestamp = builder.lastModifiedTimestamp;
    }

    public static class Builder {
        String snapshotId;
        String uniqueName;
        String description;
        long playedTime;
        long progressValue;
        Player player;
        float coverImageAspectRatio;
        boolean hasCoverImage;
        GameEntity game;
        long lastModifiedTimestamp;

        public Builder setSnapshotId(String snapshotId) {
            this.snapshotId = snapshotId;
            return this;
        }

        public Builder setUniqueName(String uniqueName) {
            this.uniqueName = uniqueName;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setPlayedTime(long playedTime) {
            this.playedTime = playedTime;
            return this;
        }

        public Builder setProgressValue(long progressValue) {
            this.progressValue = progressValue;
            return this;
        }

        public Builder setPlayer(Player player) {
            this.player = player;
            return this;
        }

        public Builder setCoverImageAspectRatio(float coverImageAspectRatio) {
            this.coverImageAspectRatio = coverImageAspectRatio;
            return this;
        }

        public Builder setHasCoverImage(boolean hasCoverImage) {
            this.hasCoverImage = hasCoverImage;
            return this;
        }

        public Builder setGame(GameEntity game) {
            this.game = game;
            return this;
        }

        public Builder setLastModifiedTimestamp(long lastModifiedTimestamp) {
            this.lastModifiedTimestamp = lastModifiedTimestamp;
            return this;
        }

        public SnapshotDataEntity build() {
            return new SnapshotDataEntity(this);
        }
    }

    public String getSnapshotId() {
        return snapshotId;
    }

    public String getUniqueName() {
        return uniqueName;
    }

    public String getDescription() {
        return description;
    }

    public long getPlayedTime() {
        return playedTime;
    }

    public long getProgressValue() {
        return progressValue;
    }

    public Player getPlayer() {
        return player;
    }

    public float getCoverImageAspectRatio() {
        return coverImageAspectRatio;
    }

    public boolean isHasCoverImage() {
        return hasCoverImage;
    }

    public GameEntity getGame() {
        return game;
    }

    public long getLastModifiedTimestamp() {
        return lastModifiedTimestamp;
    }
}
