/*
 * Turns the HMS OperationResult of a save operation into the SDK's SnapshotResult. For any
 * non-null result, the resulting archive becomes the snapshot. When the result reports a
 * difference, both conflicting archives are also adapted through ArchiveAdapter.
 */
package com.zenbevio.udp.huawei.extension.games.extra;

import com.huawei.hms.jos.games.archive.OperationResult;
import com.zenbevio.udp.extension.sdk.EntityAdapter;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotResult;

public class OperationResultAdapter implements EntityAdapter<OperationResult, SnapshotResult> {

    private static OperationResultAdapter instance = null;

    private OperationResultAdapter() {

    }

    public static OperationResultAdapter getInstance() {
        if (instance == null) {
            instance = new OperationResultAdapter();
        }
        return instance;
    }

    @Override
    public SnapshotResult adapt(OperationResult operationResult) {
        if (operationResult == null) {
            return null;
        }
        SnapshotResult snapshotResult = new SnapshotResult();
        snapshotResult.setSnapshot(ArchiveAdapter.getInstance().adapt(operationResult.getArchive()));
        // Without a difference no SnapshotConflict is set. With one, the recent archive becomes
        // the conflict snapshot and the server archive becomes the server snapshot.
        if (operationResult.isDifference()) {
            SnapshotResult.SnapshotConflict snapshotConflict = new SnapshotResult.SnapshotConflict();
            snapshotConflict.setConflictSnapshot(
                    ArchiveAdapter.getInstance().adapt(operationResult.getDifference().getRecentArchive()));

            snapshotConflict.setServerSnapshot(
                    ArchiveAdapter.getInstance().adapt(operationResult.getDifference().getServerArchive()));

            snapshotResult.setSnapshotConflict(snapshotConflict);
        }
        return snapshotResult;
    }
}
