// Stand-in for the HMS game SDK, not the real SDK: see the README.
package com.huawei.hms.jos.games;

import android.app.Activity;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.jos.games.playerstats.GamePlayerStatistics;

public class GamePlayerStatisticsClient {
    private final Activity activity;

    GamePlayerStatisticsClient(Activity activity) {
        this.activity = activity;
    }

    /**
     * From the player's recorded GAMEBEGIN/GAMEEND pairs; days since the last is -1 before any.
     */
    public Task<GamePlayerStatistics> getGamePlayerStatistics(boolean isRealTime) {
        return GameServer.call(activity, data -> {
            int sessions = data.sessionMillis.size();
            int days = data.lastGameEnd < 0 ? -1 : (int) ((System.currentTimeMillis() - data.lastGameEnd) / 86400000L);
            return new GamePlayerStatistics(sessions == 0 ? 0 : data.playedMillis() / 60000f / sessions, days, sessions);
        });
    }
}
