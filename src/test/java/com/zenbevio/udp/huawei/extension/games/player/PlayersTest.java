/*
 * Tests HuaweiPlayers: reading the signed-in game player, recording player events, the extra info
 * built from those events, the cached player id, saving player info, and the trial check.
 * playerId() fetches the current player's id through getGamePlayer. The event and extra-info tests
 * need that id, and the cached-id test relies on that call to have a player handed out.
 */
package com.zenbevio.udp.huawei.extension.games.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.huawei.hms.jos.games.AppPlayerInfo;
import com.huawei.hms.jos.games.GameServer;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.zenbevio.udp.extension.sdk.games.entity.Player;
import com.zenbevio.udp.huawei.extension.games.Got;
import com.zenbevio.udp.huawei.extension.games.SignedInTest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

public class PlayersTest extends SignedInTest {
    private final HuaweiPlayers players = new HuaweiPlayers();

    private String playerId() {
        Got got = new Got();
        players.getGamePlayer(activity, got);
        return got.<Player>value().getPlayerId();
    }

    @Test
    public void gamePlayerIsTheSignedInHuaweiIdWithOrWithoutProfile() {
        signInAs("Bea");
        Got got = new Got();
        players.getGamePlayer(activity, got);
        // With the profile, the display name is the signed-in name; without it, the name is null
        // but the player id is the same.
        assertEquals("Bea", got.<Player>value().getDisplayName());
        Got withoutProfile = new Got();
        players.getGamePlayer(activity, false, withoutProfile);
        assertNull(withoutProfile.<Player>value().getDisplayName());
        assertEquals(got.<Player>value().getPlayerId(), withoutProfile.<Player>value().getPlayerId());

        signInAs(null);
        players.getGamePlayer(activity, true, got = new Got());
        assertEquals(GameServer.NOT_SIGNED_IN, got.result.getCode());
    }

    @Test
    public void playerEventIsRecordedAndABadValueOrAnotherPlayerFails() throws Exception {
        String playerId = playerId();
        Got got = new Got();
        players.submitPlayerEvent(activity, playerId, "level-1", "GAMEBEGIN", got);
        // The recorded event comes back as a JSON string that holds the event value and the player
        // id.
        JSONObject event = new JSONObject(got.<String>value());
        assertEquals("GAMEBEGIN", event.getString("value"));
        assertEquals(playerId, event.getString("playerId"));

        // GAMEPAUSE is refused as a value, and so is an id other than the signed-in player's; both
        // fail with INVALID_ARGUMENT.
        players.submitPlayerEvent(activity, playerId, "level-1", "GAMEPAUSE", got = new Got());
        assertEquals(GameServer.INVALID_ARGUMENT, got.result.getCode());
        players.submitPlayerEvent(activity, "someone else", "level-1", "GAMEEND", got = new Got());
        assertEquals(GameServer.INVALID_ARGUMENT, got.result.getCode());
    }

    @Test
    public void extraInfoHoldsThePlayerAndTheChecksNeverPass() {
        String playerId = playerId();
        // The events are sent without a callback. The Robolectric clock moves 7 minutes between
        // GAMEBEGIN and GAMEEND, which getPlayerExtraInfo must report as 7 played minutes.
        players.submitPlayerEvent(activity, playerId, "level-1", "GAMEBEGIN", null);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(7));
        players.submitPlayerEvent(activity, playerId, "level-1", "GAMEEND", null);
        Got got = new Got();
        players.getPlayerExtraInfo(activity, playerId, got);
        PlayerExtraInfo info = got.value();
        assertEquals(playerId, info.getPlayerId());
        assertEquals(7, info.getPlayedMinutes());
        assertFalse(info.isRealName());
        assertFalse(info.isAdult());
    }

    @Test
    public void cachedPlayerIdFailsUntilAPlayerIsHandedOut() {
        Got got = new Got();
        // Before getGamePlayer has handed out a player, no id is cached, so the call fails with
        // NOT_FOUND.
        players.getCachePlayerId(activity, got);
        assertEquals(GameServer.NOT_FOUND, got.result.getCode());

        String playerId = playerId();
        players.getCachePlayerId(activity, got = new Got());
        assertEquals(playerId, got.value());
    }

    @Test
    public void playerInfoIsSavedAndNullFails() {
        Got got = new Got();
        players.savePlayerInfo(activity, new AppPlayerInfo(), got);
        assertEquals(1, got.successes);
        players.savePlayerInfo(activity, null, got = new Got());
        assertEquals(GameServer.INVALID_ARGUMENT, got.result.getCode());
    }

    @Test
    public void trialCheckStaysInForce() {
        // Both callbacks must run before setGameTrialProcess returns, since the log is checked
        // straight after it. The real-name result, false, must come before the timeout.
        final StringBuilder events = new StringBuilder();
        players.setGameTrialProcess(activity, new PlayersCallback.OnGameTrialProcess() {
            public void onTrialTimeout() {
                events.append("timeout");
            }

            public void onCheckRealNameResult(boolean result) {
                events.append("realName=").append(result).append(' ');
            }
        });
        assertEquals("realName=false timeout", events.toString());
    }
}
