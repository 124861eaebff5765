/*
 * Converts an HMS player into the SDK's Player by copying just its id and display name, and writes
 * such a Player out as a JSON object with those two keys. One shared instance is made lazily by
 * getInstance.
 */
package com.zenbevio.udp.huawei.extension.games.event;

import com.zenbevio.udp.extension.sdk.EntityAdapter;
import com.zenbevio.udp.extension.sdk.games.entity.Player;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps the HMS Player to the SDK's Player, and serializes it to JSON for
 * ArchiveSummaryAdapter.reverseAdapt.
 */
public class PlayerAdapter implements EntityAdapter<com.huawei.hms.jos.games.player.Player, Player> {

    private static PlayerAdapter instance = null;

    private PlayerAdapter() {

    }

    public static PlayerAdapter getInstance() {
        if (instance == null) {
            instance = new PlayerAdapter();
        }
        return instance;
    }

    @Override
    public Player adapt(com.huawei.hms.jos.games.player.Player player) {
        // A null input gives null rather than an empty Player, so callers must check what comes
        // back.
        if (player == null) {
            return null;
        }
        return new Player.Builder()
                .setPlayerId(player.getPlayerId())
                .setDisplayName(player.getDisplayName())
                .build();
    }

    /**
     * Returns "" for null, as GameAdapter.getJSONStr does.
     */
    public String getJSONStr(Player player) {
        if (player == null) {
            return "";
        }
        JSONObject jsonObject = new JSONObject();
        // Android's JSONObject.put drops the key when the value is null, so a Player with a null
        // display name yields an object holding only playerId; the catch exists only because put
        // declares JSONException.
        try {
            jsonObject.put("playerId", player.getPlayerId());
            jsonObject.put("displayName", player.getDisplayName());
        } catch (JSONException jsonEx) {
            jsonEx.printStackTrace();
        }
        return jsonObject.toString();
    }
}
