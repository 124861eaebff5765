/*
 * Holds a snapshot result in mutable form: setters fill the snapshot and, optionally, a
 * SnapshotConflict. It implements SnapshotResultEntity, which declares no methods, so a callback
 * that receives a SnapshotResultEntity reads these fields only after casting to SnapshotResult.
 */
package com.zenbevio.udp.extension.sdk.games.entity;

/**
 * The result of loading or updating a snapshot. When the store found two differing copies,
 * snapshotConflict holds both; otherwise it is null.
 */
public class SnapshotResult implements SnapshotResultEntity {
    private SnapshotEntity snapshot;
    private SnapshotConflict snapshotConflict;

    /**
     * A plain pair of SnapshotEntity references, each null until its setter runs; nothing here
     * decides which copy wins.
     */
    public static class SnapshotConflict {
        private SnapshotEntity conflictSnapshot;
        private SnapshotEntity serverSnapshot;

        public SnapshotEntity getConflictSnapshot() {
            return conflictSnapshot;
        }

        public void setConflictSnapshot(SnapshotEntity conflictSnapshot) {
            this.conflictSnapshot = conflictSnapshot;
        }

        public SnapshotEntity getServerSnapshot() {
            return serverSnapshot;
        }

        public void setServerSnapshot(SnapshotEntity serverSnapshot) {
            this.serverSnapshot = serverSnapshot;
        }
    }

    public SnapshotEntity getSnapshot() {
        return snapshot;
    }

    public void setSnapshot(SnapshotEntity snapshot) {
        this.snapshot = snapshot;
    }

    public SnapshotConflict getSnapshotConflict() {
        return snapshotConflict;
    }

    public void setSnapshotConflict(SnapshotConflict snapshotConflict) {
        this.snapshotConflict = snapshotConflict;
    }
}
