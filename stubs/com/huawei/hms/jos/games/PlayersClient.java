// Stand-in for the HMS game SDK, not the real SDK: see the README.
package com.huawei.hms.jos.games;

import android.app.Activity;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.GameTrialProcess;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class PlayersClient {
    private final Activity activity;

    PlayersClient(Activity activity) {
        this.activity = activity;
    }

    public Task<Player> getCurrentPlayer() {
        return getGamePlayer(true);
    }

    public Task<Player> getGamePlayer() {
        return getGamePlayer(true);
    }

    /**
     * Without the profile, the display name is left out.
     */
    public Task<Player> getGamePlayer(final boolean needProfile) {
        return GameServer.call(activity, data -> {
            data.playerHandedOut = true;
            return new Player(data.player.getPlayerId(), needProfile ? data.player.getDisplayName() : null);
        });
    }

    /**
     * The signed-in player's id, once a player has been handed out.
     */
    public Task<String> getCachePlayerId() {
        return GameServer.call(activity, data -> {
            if (!data.playerHandedOut) {
                throw GameServer.error(GameServer.NOT_FOUND, "no player id cached yet");
            }
            return data.player.getPlayerId();
        });
    }

    /**
     * Records a GAMEBEGIN or GAMEEND event of the signed-in player and answers it as JSON text.
     */
    public Task<String> submitPlayerEvent(final String playerId, final String eventId, final String value) {
        return GameServer.call(activity, data -> {
            checkPlayer(data, playerId);
            long now = System.currentTimeMillis();
            if ("GAMEBEGIN".equals(value)) {
                data.gameBegin = now;
            } else if ("GAMEEND".equals(value)) {
                if (data.gameBegin >= 0) {
                    data.sessionMillis.add(now - data.gameBegin);
                    data.gameBegin = -1;
                }
                data.lastGameEnd = now;
            } else {
                throw GameServer.error(GameServer.INVALID_ARGUMENT, "event value must be GAMEBEGIN or GAMEEND: " + value);
            }
            Map<String, Object> event = new LinkedHashMap<>();
            event.put("playerId", playerId);
            event.put("eventId", eventId);
            event.put("value", value);
            event.put("time", now);
            return new JSONObject(event).toString();
        });
    }

    public Task<PlayerExtraInfo> getPlayerExtraInfo(final String playerId) {
        return GameServer.call(activity, data -> {
            checkPlayer(data, playerId);
            return new PlayerExtraInfo(playerId, data.playedMillis() / 60000);
        });
    }

    public Task<Void> savePlayerInfo(final AppPlayerInfo appPlayerInfo) {
        return GameServer.call(activity, data -> {
            if (appPlayerInfo == null) {
                throw GameServer.error(GameServer.INVALID_ARGUMENT, "player info is null");
            }
            data.playerInfo = appPlayerInfo;
            return null;
        });
    }

    /**
     * The trial check stays in force: the real-name check never passes, and the trial ends at once.
     */
    public void setGameTrialProcess(GameTrialProcess gameTrialProcess) {
        // The HMS SDK instead reports the player's actual real-name status, and it calls
        // onTrialTimeout only once the trial time has run out.
        gameTrialProcess.onCheckRealNameResult(false);
        gameTrialProcess.onTrialTimeout();
    }

    private static void checkPlayer(GameServer.PlayerData data, String playerId) throws ApiException {
        if (!data.player.getPlayerId().equals(playerId)) {
            throw GameServer.error(GameServer.INVALID_ARGUMENT, "not the signed-in player: " + playerId);
        }
    }
}
