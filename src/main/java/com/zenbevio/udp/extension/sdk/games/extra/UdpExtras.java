/*
 * Declares what a store must supply for players, games, the float window and snapshots. Every
 * method returns void; calls that produce a value report it through an ExtrasCallback listener
 * instead. showFloatWindow, hideFloatWindow and grantDriveAccess take no callback and report
 * nothing back. Snapshot work is carried by SnapshotContentEntity, SnapshotChangeEntity,
 * SnapshotDataEntity and SnapshotEntity.
 */
package com.zenbevio.udp.extension.sdk.games.extra;

import android.app.Activity;

import com.zenbevio.udp.extension.sdk.games.entity.SnapshotChangeEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotContentEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotDataEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotEntity;

/**
 * Extended functions of a store: player, game, buoy and saved games (snapshots).
 */
public interface UdpExtras {

    void getCurrentPlayer(Activity activity, ExtrasCallback.OnGetPlayer onGetPlayer);

    void getGamePlayerStatistics(Activity activity, boolean real_time_flag, ExtrasCallback.OnGetPlayerStatistics onGetStatistics);

    void getGame(Activity activity, ExtrasCallback.OnGetGame onGetGame);

    void getLocalGame(Activity activity, ExtrasCallback.OnGetGame onGetGame);

    void showFloatWindow(Activity activity);

    void hideFloatWindow(Activity activity);

    void getLimitThumbnailSize(Activity activity, ExtrasCallback.OnLimitSize onLimitSize);

    void getLimitDetailsSize(Activity activity, ExtrasCallback.OnLimitSize onLimitSize);

    /**
     * The only method here without an Activity parameter.
     */
    void grantDriveAccess();

    /**
     * The content and the metadata change travel as two separate objects, and the new snapshot's
     * SnapshotDataEntity comes back through OnGetSnapshotData.
     */
    void addSnapshot(Activity activity, SnapshotContentEntity snapshotContent, SnapshotChangeEntity snapshotMetadataChange, boolean isSupportCache, ExtrasCallback.OnGetSnapshotData onGetSnapshotData);

    void getShowSnapshotListIntent(Activity activity, String title, boolean allowAddBtn, boolean allowDeleteBtn, int maxArchive, ExtrasCallback.OnGetShowSnapshotListIntent onGetShowSnapshotListIntent);

    void getSnapshotDataList(Activity activity, boolean forceReload, ExtrasCallback.OnGetAllSnapshotData onGetAllSnapshotData);

    void loadCoverImage(Activity activity, SnapshotDataEntity snapshotData, ExtrasCallback.OnGetCoverImage onGetCoverImage);

    void getThumbnail(Activity activity, String archiveId, ExtrasCallback.OnGetCoverImage onGetCoverImage);

    /**
     * Four overloads select the snapshot either by an id string or by a SnapshotDataEntity, each
     * with or without an int conflictPolicy, and all four answer through OnGetSnapshotResult.
     */
    void loadSnapshotContents(Activity activity, String snapshotId, ExtrasCallback.OnGetSnapshotResult onGetSnapshotResult);

    void loadSnapshotContents(Activity activity, String snapshotId, int conflictPolicy, ExtrasCallback.OnGetSnapshotResult onGetSnapshotResult);

    void loadSnapshotContents(Activity activity, SnapshotDataEntity snapshotData, ExtrasCallback.OnGetSnapshotResult onGetSnapshotResult);

    void loadSnapshotContents(Activity activity, SnapshotDataEntity snapshotData, int conflictPolicy, ExtrasCallback.OnGetSnapshotResult onGetSnapshotResult);

    /**
     * One overload takes a whole SnapshotEntity; the other takes an id with separate change and
     * content objects. Both report through OnGetSnapshotResult, whose value can carry a
     * SnapshotConflict.
     */
    void updateSnapshot(Activity activity, SnapshotEntity snapshot, ExtrasCallback.OnGetSnapshotResult onGetSnapshotResult);

    void updateSnapshot(Activity activity, String archiveID, SnapshotChangeEntity changeEntity, SnapshotContentEntity contentEntity, ExtrasCallback.OnGetSnapshotResult onGetSnapshotResult);

    /**
     * Takes the whole metadata object, yet success reports only the deleted snapshot's id string.
     */
    void deleteSnapshot(Activity activity, SnapshotDataEntity snapshotData, ExtrasCallback.OnDeleteSnapshot onDeleteSnapshot);
}
