/*
 * Groups the listener types for player operations. OnSavePlayerInfo signals success with no value,
 * and OnGameTrialProcess leaves the success and failure shape entirely, reporting a trial timeout
 * and the outcome of a real-name check instead.
 */
package com.zenbevio.udp.huawei.extension.games.player;

import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.zenbevio.udp.extension.sdk.Result;

/**
 * Callbacks of HuaweiPlayers. Each gets the value on success, or the exception and its Result on
 * failure.
 */
public interface PlayersCallback {

    interface OnSubmitPlayerEvent {
        void onSuccess(String eventResult);

        void onFailure(Exception exception, Result result);
    }

    interface OnPlayerExtraInfo {
        void onSuccess(PlayerExtraInfo playerExtraInfo);

        void onFailure(Exception exception, Result result);
    }

    interface OnCachePlayerId {
        void onSuccess(String playerId);

        void onFailure(Exception exception, Result result);
    }

    interface OnSavePlayerInfo {
        void onSuccess();

        void onFailure(Exception exception, Result result);
    }

    /**
     * Has no onFailure, which is why Got does not implement it.
     */
    interface OnGameTrialProcess {
        void onTrialTimeout();

        void onCheckRealNameResult(boolean result);
    }
}
