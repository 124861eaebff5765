// Stand-in for the HMS game SDK, not the real SDK: see the README.
package com.huawei.hms.jos.games.archive;

import android.graphics.Bitmap;

/**
 * The changes to an archive's summary, for adding or updating it.
 */
public class ArchiveSummaryUpdate {
    private long activeTime;
    private long currentProgress;
    private String descInfo;
    private Bitmap thumbnail;
    private String thumbnailMimeType;

    public static class Builder {
        private final ArchiveSummaryUpdate update = new ArchiveSummaryUpdate();

        public Builder setActiveTime(long activeTime) {
            update.activeTime = activeTime;
            return this;
        }

        public Builder setCurrentProgress(long currentProgress) {
            update.currentProgress = currentProgress;
            return this;
        }

        public Builder setDescInfo(String descInfo) {
            update.descInfo = descInfo;
            return this;
        }

        public Builder setThumbnail(Bitmap thumbnail) {
            update.thumbnail = thumbnail;
            return this;
        }

        public Builder setThumbnailMimeType(String thumbnailMimeType) {
            update.thumbnailMimeType = thumbnailMimeType;
            return this;
        }

        public ArchiveSummaryUpdate build() {
            return update;
        }
    }

    public long getActiveTime() {
        return activeTime;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public String getThumbnailMimeType() {
        return thumbnailMimeType;
    }
}
