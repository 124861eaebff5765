/*
 * Drives HuaweiExtras as a signed-in game would, with each test starting from SignedInTest's fresh
 * activity and a new HUAWEI ID. It checks that the current player follows the device account and
 * fails when none is signed in, that statistics come from begin and end event pairs and the clock,
 * that the game entry reflects the app and the server's leaderboards, and that the floating buoy
 * view is added to the window and removed.
 */
package com.zenbevio.udp.huawei.extension.games.extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.huawei.hms.jos.games.GameServer;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.zenbevio.udp.extension.sdk.games.entity.GameEntity;
import com.zenbevio.udp.extension.sdk.games.entity.Player;
import com.zenbevio.udp.extension.sdk.games.entity.PlayerStatisticsEntity;
import com.zenbevio.udp.huawei.extension.games.Got;
import com.zenbevio.udp.huawei.extension.games.SignedInTest;
import com.zenbevio.udp.huawei.extension.games.leaderboard.HuaweiLeaderboards;
import com.zenbevio.udp.huawei.extension.games.player.HuaweiPlayers;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.UUID;

public class PlayerAndGameTest extends SignedInTest {
    private final HuaweiExtras extras = new HuaweiExtras();

    @Test
    public void currentPlayerIsTheSignedInHuaweiId() {
        signInAs("Ann");
        Got got = new Got();
        extras.getCurrentPlayer(activity, got);
        Player player = got.value();
        assertEquals("Ann", player.getDisplayName());
        assertNotNull(player.getPlayerId());

        // Removing every account makes the failure path run; a new Got is used so the checks see
        // only this call's outcome.
        signInAs(null);
        extras.getCurrentPlayer(activity, got = new Got());
        assertEquals(GameServer.NOT_SIGNED_IN, got.result.getCode());
        assertEquals(got.exception.getMessage(), got.result.getMessage());
    }

    @Test
    public void statisticsCountThePlayedSessions() {
        HuaweiPlayers players = new HuaweiPlayers();
        Got got = new Got();
        extras.getCurrentPlayer(activity, got);
        // The explicit type argument picks Player for value(), since the result is dereferenced at
        // once with no variable type to infer it from.
        String playerId = got.<Player>value().getPlayerId();
        // Two sessions of 4 and 2 minutes give two sessions and an average of (4 + 2) / 2 = 3
        // minutes, as the assertions below expect.
        for (int minutes : new int[]{4, 2}) {
            // A null listener is passed because the event results are not checked here.
            players.submitPlayerEvent(activity, playerId, "event", "GAMEBEGIN", null);
            ShadowSystemClock.advanceBy(Duration.ofMinutes(minutes));
            players.submitPlayerEvent(activity, playerId, "event", "GAMEEND", null);
        }
        // Advancing two days past the last GAMEEND gives the daysSinceLastPlayed of 2 checked
        // below.
        ShadowSystemClock.advanceBy(Duration.ofDays(2));

        extras.getGamePlayerStatistics(activity, true, got = new Got());
        PlayerStatisticsEntity statistics = got.value();
        assertEquals(2, statistics.getNumberOfSessions());
        assertEquals(3f, statistics.getAverageSessionLength(), 0.01f);
        assertEquals(2, statistics.getDaysSinceLastPlayed());
        assertEquals(0, statistics.getNumberOfPurchases());
    }

    @Test
    public void gameIsTheActivitysAppAndTheServerCountsLeaderboards() {
        // Setting the switch to 1 and submitting to a random leaderboard id gives the server at
        // least one leaderboard to count, while the local game reports 0; the random id avoids
        // reusing one from another test.
        new HuaweiLeaderboards().setLeaderboardSwitchStatus(activity, 1, null);
        new HuaweiLeaderboards().submitScore(activity, UUID.randomUUID().toString(), 5);
        Got server = new Got();
        extras.getGame(activity, server);
        Got local = new Got();
        extras.getLocalGame(activity, local);

        GameEntity game = server.value();
        assertEquals(activity.getPackageName(), game.getApplicationId());
        // The expected display name is the app label as the package manager loads it.
        assertEquals(activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString(), game.getDisplayName());
        assertEquals(activity.getPackageName(), local.<GameEntity>value().getApplicationId());
        assertEquals(0, local.<GameEntity>value().getLeaderboardCount());
        assertTrue(game.getLeaderboardCount() > 0);
    }

    @Test
    public void buoyShowsOnTheWindowAndHides() {
        View decor = activity.getWindow().getDecorView();
        // The buoy is found on the decor view by BuoyClient.BUOY_TAG, so showing it must attach it
        // to the window and hiding it must detach it.
        extras.showFloatWindow(activity);
        assertNotNull(decor.findViewWithTag(BuoyClient.BUOY_TAG));
        extras.hideFloatWindow(activity);
        assertNull(decor.findViewWithTag(BuoyClient.BUOY_TAG));
    }
}
