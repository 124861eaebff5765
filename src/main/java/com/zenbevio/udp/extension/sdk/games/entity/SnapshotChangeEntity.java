/*
 * Describes the metadata to write when a snapshot is added or updated: played time, progress,
 * description, and an optional cover image with its MIME type. Values are set through a chained
 * Builder and read through getters. UdpExtras takes this object in addSnapshot and in one
 * updateSnapshot overload.
 */
package com.zenbevio.udp.extension.sdk.games.entity;

import android.graphics.Bitmap;

/**
 * The changes to a snapshot's metadata, for adding or updating it.
 */
public class SnapshotChangeEntity {
    private long playedTimeMillis;
    private long currentProgress;
    private String description;
    /**
     * The Bitmap is kept by reference, not copied. Nothing here checks that imageMimeType matches
     * it, or that either one is set when the other is; when unset, both are null.
     */
    private Bitmap coverImage;
    private String imageMimeType;

    public SnapshotChangeEntity(Builder builder) {
        this.playedTimeMillis = builder.playedTimeMillis;
        this.currentProgress = builder.currentProgress;
        this.description = builder.description;
        this.coverImage = builder.coverImage;
        this.imageMimeType = builder.imageMimeType;
    }

    public static class Builder {
        long playedTimeMillis;
        long currentProgress;
        String description;
        Bitmap coverImage;
        String imageMimeType;

        public Builder setPlayedTimeMillis(long playedTimeMillis) {
            this.playedTimeMillis = playedTimeMillis;
            return this;
        }

        public Builder setCurrentProgress(long currentProgress) {
            this.currentProgress = currentProgress;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setCoverImage(Bitmap coverImage) {
            this.coverImage = coverImage;
            return this;
        }

        public Builder setImageMimeType(String imageMimeType) {
            this.imageMimeType = imageMimeType;
            return this;
        }

        /**
         * Each build() makes a new entity from the builder's current values, and every entity
         * built shares the same Bitmap object.
         */
        public SnapshotChangeEntity build() {
            return new SnapshotChangeEntity(this);
        }
    }

    public long getPlayedTimeMillis() {
        return playedTimeMillis;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public String getDescription() {
        return description;
    }

    public Bitmap getCoverImage() {
        return coverImage;
    }

    public String getImageMimeType() {
        return imageMimeType;
    }
}
