/*
 * Pairs a snapshot's saved bytes with its metadata in a mutable holder whose setters can be called
 * in any order. Both fields stay null until set, and SnapshotResult hands this object on.
 */
package com.zenbevio.udp.extension.sdk.games.entity;

/**
 * A snapshot (saved game): its content and its metadata.
 */
public class SnapshotEntity {
    private SnapshotContentEntity snapshotContent;
    private SnapshotDataEntity snapshotData;

    public SnapshotContentEntity getSnapshotContent() {
        return snapshotContent;
    }

    public void setSnapshotContent(SnapshotContentEntity snapshotContent) {
        this.snapshotContent = snapshotContent;
    }

    public SnapshotDataEntity getSnapshotData() {
        return snapshotData;
    }

    public void setSnapshotData(SnapshotDataEntity snapshotData) {
        this.snapshotData = snapshotData;
    }
}
