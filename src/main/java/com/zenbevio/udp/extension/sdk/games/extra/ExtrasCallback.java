/*
 * Groups the callback interfaces that UdpExtras calls take. Each interface has exactly two
 * methods: onSuccess with a typed value, and onFailure with an exception and the SDK Result. Some
 * calls share an interface: OnGetCoverImage serves both loadCoverImage and getThumbnail, and
 * OnGetSnapshotResult serves both loadSnapshotContents and updateSnapshot.
 */
package com.zenbevio.udp.extension.sdk.games.extra;

import android.content.Intent;
import android.graphics.Bitmap;

import com.zenbevio.udp.extension.sdk.Result;
import com.zenbevio.udp.extension.sdk.games.entity.GameSummary;
import com.zenbevio.udp.extension.sdk.games.entity.Player;
import com.zenbevio.udp.extension.sdk.games.entity.PlayerStatisticsEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotDataEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotResultEntity;

import java.util.List;

/**
 * Callbacks of the extended functions. Each gets the value on success, or the exception and its
 * Result on failure.
 */
public interface ExtrasCallback {

    interface OnGetPlayer {
        void onSuccess(Player player);

        /**
         * Result here is com.zenbevio.udp.extension.sdk.Result, whose message is null when it was
         * built from a code alone.
         */
        void onFailure(Exception exception, Result result);
    }

    interface OnGetPlayerStatistics {
        void onSuccess(PlayerStatisticsEntity playerStatistics);

        void onFailure(Exception exception, Result result);
    }

    interface OnGetGame {
        void onSuccess(GameSummary game);

        void onFailure(Exception exception, Result result);
    }

    /**
     * The limit is passed on as the store gave it, null included.
     */
    interface OnLimitSize {
        /**
         * A boxed Integer, so unboxing it into an int throws a NullPointerException when the value
         * is null.
         */
        void onSuccess(Integer size);

        void onFailure(Exception exception, Result result);
    }

    interface OnGetSnapshotData {
        void onSuccess(SnapshotDataEntity snapshotData);

        void onFailure(Exception exception, Result result);
    }

    interface OnGetShowSnapshotListIntent {
        void onSuccess(Intent intent);

        void onFailure(Exception exception, Result result);
    }

    interface OnGetAllSnapshotData {
        void onSuccess(List<SnapshotDataEntity> snapshotDataList);

        void onFailure(Exception exception, Result result);
    }

    interface OnGetCoverImage {
        void onSuccess(Bitmap coverImage);

        void onFailure(Exception exception, Result result);
    }

    interface OnGetSnapshotResult {
        void onSuccess(SnapshotResultEntity snapshotResult);

        void onFailure(Exception exception, Result result);
    }

    interface OnDeleteSnapshot {
        /**
         * On success, only the id string of the deleted snapshot comes back.
         */
        void onSuccess(String snapshotId);

        void onFailure(Exception exception, Result result);
    }
}
