/*
 * Gives one static entry point per HMS game client, each passing the Activity straight to the
 * Games factory with nothing cached here, so every call asks Games again. Callers reach the
 * players, statistics, summary, buoy, archive and rankings clients through this one place.
 */
package com.zenbevio.udp.huawei.extension.games;

import android.app.Activity;

import com.huawei.hms.jos.games.ArchivesClient;
import com.huawei.hms.jos.games.GamePlayerStatisticsClient;
import com.huawei.hms.jos.games.GameSummaryClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.RankingsClient;
import com.huawei.hms.jos.games.buoy.BuoyClient;

/**
 * The HMS game clients for an activity.
 */
public class HuaweiUdpGames {

    /**
     * The private constructor keeps the class from being instantiated, since it only holds static
     * methods.
     */
    private HuaweiUdpGames() {
    }

    public static PlayersClient getPlayersClient(Activity activity) {
        return Games.getPlayersClient(activity);
    }

    public static GamePlayerStatisticsClient getGamePlayerStatsClient(Activity activity) {
        return Games.getGamePlayerStatsClient(activity);
    }

    public static GameSummaryClient getGameSummaryClient(Activity activity) {
        return Games.getGameSummaryClient(activity);
    }

    public static BuoyClient getBuoyClient(Activity activity) {
        return Games.getBuoyClient(activity);
    }

    public static ArchivesClient getArchiveClient(Activity activity) {
        return Games.getArchiveClient(activity);
    }

    public static RankingsClient getRankingsClient(Activity activity) {
        return Games.getRankingsClient(activity);
    }
}
