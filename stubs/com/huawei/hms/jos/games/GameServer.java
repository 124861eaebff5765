// Stand-in for the HMS game server, not the real SDK: see the README.
package com.huawei.hms.jos.games;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.graphics.Bitmap;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.archive.Archive;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.api.entity.auth.Scope;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * What the game server keeps per signed-in HUAWEI ID, for this process, and the stand-in's status
 * codes. The signed-in player is the device's first account of type com.huawei.hwid.
 */
public final class GameServer {
    public static final int NOT_SIGNED_IN = 7001;
    public static final int SCOPE_NOT_GRANTED = 7002;
    public static final int NOT_FOUND = 7003;
    public static final int INVALID_ARGUMENT = 7004;
    public static final int PAST_LIMIT = 7005;
    public static final int SWITCH_OFF = 7006;

    private static final String ACCOUNT_TYPE = "com.huawei.hwid";
    private static final Map<String, PlayerData> PLAYERS = new HashMap<>();

    private GameServer() {
    }

    static final class PlayerData {
        final Player player;
        final Set<String> scopes = new HashSet<>();
        final Map<String, Archive> archives = new LinkedHashMap<>();
        final Map<String, Bitmap> covers = new HashMap<>();
        final List<Long> sessionMillis = new ArrayList<>();
        long gameBegin = -1;
        long lastGameEnd = -1;
        int switchStatus;
        AppPlayerInfo playerInfo;
        boolean playerHandedOut;

        PlayerData(Player player) {
            this.player = player;
        }

        long playedMillis() {
            long millis = 0;
            for (long session : sessionMillis) {
                millis += session;
            }
            return millis;
        }
    }

    interface Call<T> {
        T run(PlayerData data) throws ApiException;
    }

    /**
     * Runs the call for the signed-in player; its ApiException, or none signed in, fails the task.
     */
    static <T> Task<T> call(Activity activity, Call<T> call) {
        try {
            PlayerData data = signedIn(activity);
            if (data == null) {
                throw error(NOT_SIGNED_IN, "not signed in: no HUAWEI ID on the device");
            }
            return Task.forResult(call.run(data));
        } catch (ApiException e) {
            return Task.forException(e);
        }
    }

    static ApiException error(int code, String message) {
        return new ApiException(code, message);
    }

    private static synchronized PlayerData signedIn(Activity activity) {
        Account[] accounts = AccountManager.get(activity).getAccountsByType(ACCOUNT_TYPE);
        if (accounts.length == 0) {
            return null;
        }
        String name = accounts[0].name;
        PlayerData data = PLAYERS.get(name);
        if (data == null) {
            // The player id is a name-based UUID of the account name, so the same account gets the
            // same id on every run, whereas HMS assigns player ids on its own server.
            String playerId = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString();
            data = new PlayerData(new Player(playerId, name));
            PLAYERS.put(name, data);
        }
        return data;
    }

    public static void grantScopes(Activity activity, List<Scope> scopes) {
        PlayerData data = signedIn(activity);
        if (data != null) {
            for (Scope scope : scopes) {
                data.scopes.add(scope.getScopeUri());
            }
        }
    }
}
