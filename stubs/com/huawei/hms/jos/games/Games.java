// Stand-in for the HMS game SDK, not the real SDK: see the README.
package com.huawei.hms.jos.games;

import android.app.Activity;

import com.huawei.hms.jos.games.buoy.BuoyClient;

/**
 * The game clients for an activity.
 */
public final class Games {

    private Games() {
    }

    public static PlayersClient getPlayersClient(Activity activity) {
        return new PlayersClient(activity);
    }

    public static GamePlayerStatisticsClient getGamePlayerStatsClient(Activity activity) {
        return new GamePlayerStatisticsClient(activity);
    }

    public static GameSummaryClient getGameSummaryClient(Activity activity) {
        return new GameSummaryClient(activity);
    }

    public static BuoyClient getBuoyClient(Activity activity) {
        return new BuoyClient(activity);
    }

    public static ArchivesClient getArchiveClient(Activity activity) {
        return new ArchivesClient(activity);
    }

    public static RankingsClient getRankingsClient(Activity activity) {
        return new RankingsClient(activity);
    }
}
