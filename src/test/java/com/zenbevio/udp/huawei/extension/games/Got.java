/*
 * Records whatever a listener is handed, so a test can call an SDK method and then read the
 * outcome from one object. Each onSuccess stores its value as an Object and counts the call, and
 * onFailure keeps the exception and Result; value() fails the test if an exception was recorded,
 * otherwise it casts the stored value to whatever type the caller assigns. The two list results
 * come from the snapshots and leaderboards factories as inner adapters, because one class cannot
 * declare two onSuccess methods whose List parameters erase to the same type.
 */
package com.zenbevio.udp.huawei.extension.games;

import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Bitmap;

import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.zenbevio.udp.extension.sdk.Result;
import com.zenbevio.udp.extension.sdk.games.entity.GameSummary;
import com.zenbevio.udp.extension.sdk.games.entity.LeaderboardEntity;
import com.zenbevio.udp.extension.sdk.games.entity.LeaderboardScoreEntity;
import com.zenbevio.udp.extension.sdk.games.entity.LeaderboardScoresEntity;
import com.zenbevio.udp.extension.sdk.games.entity.Player;
import com.zenbevio.udp.extension.sdk.games.entity.PlayerStatisticsEntity;
import com.zenbevio.udp.extension.sdk.games.entity.ScoreSubmissionEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotDataEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotResultEntity;
import com.zenbevio.udp.extension.sdk.games.extra.ExtrasCallback;
import com.zenbevio.udp.extension.sdk.games.leaderboard.LeaderboardsCallback;
import com.zenbevio.udp.huawei.extension.games.player.PlayersCallback;

import java.util.List;

/**
 * A callback of every kind that records what it got: each success's value, or the failure.
 */
public class Got implements ExtrasCallback.OnGetPlayer, ExtrasCallback.OnGetPlayerStatistics, ExtrasCallback.OnGetGame,
        ExtrasCallback.OnLimitSize, ExtrasCallback.OnGetSnapshotData, ExtrasCallback.OnGetShowSnapshotListIntent,
        ExtrasCallback.OnGetCoverImage, ExtrasCallback.OnGetSnapshotResult, ExtrasCallback.OnDeleteSnapshot,
        PlayersCallback.OnSubmitPlayerEvent, PlayersCallback.OnPlayerExtraInfo, PlayersCallback.OnCachePlayerId,
        PlayersCallback.OnSavePlayerInfo, LeaderboardsCallback.OnLeaderboardSwitchStatus, LeaderboardsCallback.OnSubmitScore,
        LeaderboardsCallback.OnGetLeaderboardIntent, LeaderboardsCallback.OnGetLeaderboard,
        LeaderboardsCallback.OnGetLeaderboardScores, LeaderboardsCallback.OnGetLeaderboardScore {
    /**
     * Holds the last success; a later success overwrites it, and onFailure leaves it untouched.
     */
    public Object value;
    /**
     * Counts successes, so a test can check that a listener was called, and how many times.
     */
    public int successes;
    public Exception exception;
    public Result result;

    /**
     * The value of the last success; fails the test when the call failed.
     */
    @SuppressWarnings("unchecked")
    public <T> T value() {
        // The Result's code and message become the assertion text, so a failed call shows why;
        // when a Result was recorded with no exception, the assertion still passes.
        assertNull(result == null ? null : result.getCode() + " " + result.getMessage(), exception);
        // The cast is unchecked, so a wrong target type surfaces as ClassCastException where the
        // caller assigns the result, not here.
        return (T) value;
    }

    private void got(Object value) {
        this.value = value;
        successes++;
    }

    /**
     * Returns a new adapter on each call; it writes into this Got, so the outcome is read from the
     * Got, not from the adapter.
     */
    public ExtrasCallback.OnGetAllSnapshotData snapshots() {
        return new ExtrasCallback.OnGetAllSnapshotData() {
            public void onSuccess(List<SnapshotDataEntity> snapshots) {
                got(snapshots);
            }

            public void onFailure(Exception exception, Result result) {
                // Got.this is needed: an unqualified onFailure would call the anonymous class's
                // own method and recurse without end.
                Got.this.onFailure(exception, result);
            }
        };
    }

    public LeaderboardsCallback.OnGetLeaderboards leaderboards() {
        return new LeaderboardsCallback.OnGetLeaderboards() {
            public void onSuccess(List<LeaderboardEntity> leaderboards) {
                got(leaderboards);
            }

            public void onFailure(Exception exception, Result result) {
                Got.this.onFailure(exception, result);
            }
        };
    }

    public void onFailure(Exception exception, Result result) {
        this.exception = exception;
        this.result = result;
    }

    /**
     * A success with no value stores null, so value() then returns null while successes still goes
     * up.
     */
    public void onSuccess() {
        got(null);
    }

    public void onSuccess(Player value) {
        got(value);
    }

    public void onSuccess(PlayerStatisticsEntity value) {
        got(value);
    }

    public void onSuccess(GameSummary value) {
        got(value);
    }

    /**
     * This one Integer method serves every listener whose success value is an Integer,
     * OnLeaderboardSwitchStatus among them.
     */
    public void onSuccess(Integer value) {
        got(value);
    }

    public void onSuccess(SnapshotDataEntity value) {
        got(value);
    }

    public void onSuccess(Intent value) {
        got(value);
    }

    public void onSuccess(Bitmap value) {
        got(value);
    }

    public void onSuccess(SnapshotResultEntity value) {
        got(value);
    }

    /**
     * This one String method likewise serves both OnSubmitPlayerEvent and OnCachePlayerId.
     */
    public void onSuccess(String value) {
        got(value);
    }

    public void onSuccess(PlayerExtraInfo value) {
        got(value);
    }

    public void onSuccess(ScoreSubmissionEntity value) {
        got(value);
    }

    public void onSuccess(LeaderboardEntity value) {
        got(value);
    }

    public void onSuccess(LeaderboardScoresEntity value) {
        got(value);
    }

    public void onSuccess(LeaderboardScoreEntity value) {
        got(value);
    }
}
