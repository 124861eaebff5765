/*
 * Builds the HMS ArchiveSummaryUpdate that describes a change to a save's metadata from the SDK's
 * SnapshotChangeEntity. This runs in the opposite direction from the other adapters here: the SDK
 * entity is the input and the HMS type is the output.
 */
package com.zenbevio.udp.huawei.extension.games.extra;

import com.huawei.hms.jos.games.archive.ArchiveSummaryUpdate;
import com.zenbevio.udp.extension.sdk.EntityAdapter;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotChangeEntity;

public class ArchiveSummaryUpdateAdapter implements EntityAdapter<SnapshotChangeEntity, ArchiveSummaryUpdate> {

    private static ArchiveSummaryUpdateAdapter instance = null;

    private ArchiveSummaryUpdateAdapter() {

    }

    public static ArchiveSummaryUpdateAdapter getInstance() {
        if (instance == null) {
            instance = new ArchiveSummaryUpdateAdapter();
        }
        return instance;
    }

    @Override
    public ArchiveSummaryUpdate adapt(SnapshotChangeEntity snapshotChangeEntity) {
        // The entity must be non-null, since its getters are called directly; the played time in
        // milliseconds becomes the active time.
        return new ArchiveSummaryUpdate.Builder()
                .setActiveTime(snapshotChangeEntity.getPlayedTimeMillis())
                .setCurrentProgress(snapshotChangeEntity.getCurrentProgress())
                .setDescInfo(snapshotChangeEntity.getDescription())
                .setThumbnail(snapshotChangeEntity.getCoverImage())
                .setThumbnailMimeType(snapshotChangeEntity.getImageMimeType())
                .build();
    }
}
