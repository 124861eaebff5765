// Stand-in for the HMS game SDK, not the real SDK: see the README.
package com.huawei.hms.jos.games;

import android.app.Activity;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.jos.games.gamesummary.GameSummary;

/**
 * The game is the activity's app: its package name and label.
 */
public class GameSummaryClient {
    private final Activity activity;

    GameSummaryClient(Activity activity) {
        this.activity = activity;
    }

    /**
     * The server's summary also counts the leaderboards held.
     */
    public Task<GameSummary> getGameSummary() {
        return Task.forResult(summary(activity, RankingsClient.rankingCount()));
    }

    public Task<GameSummary> getLocalGameSummary() {
        return Task.forResult(summary(activity, 0));
    }

    static GameSummary summary(Activity activity, int rankingCount) {
        String label = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        return new GameSummary(0, activity.getPackageName(), null, label, null, null, rankingCount, null, null);
    }
}
