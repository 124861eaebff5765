/*
 * Wraps the HMS Games players client for the extension. Each task-based method gets a players
 * client for the given activity, starts one asynchronous task and forwards its outcome to the
 * caller's callback. Success values pass through unchanged, except Player, which is converted by
 * PlayerAdapter. On failure, an ApiException is logged and turned into a Result with its status
 * code and message, while any other exception becomes Result(-1). A null callback drops the
 * outcome silently, and the class keeps no fields, so calls need no particular order.
 */
package com.zenbevio.udp.huawei.extension.games.player;

import android.app.Activity;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.AppPlayerInfo;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.player.GameTrialProcess;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.zenbevio.udp.extension.sdk.Result;
import com.zenbevio.udp.extension.sdk.games.extra.ExtrasCallback;
import com.zenbevio.udp.extension.sdk.utils.Logger;
import com.zenbevio.udp.huawei.extension.games.event.PlayerAdapter;

public class HuaweiPlayers {
    /**
     * Uses the client's default getGamePlayer. The success and failure listeners are chained onto
     * the same task.
     */
    public void getGamePlayer(Activity activity, final ExtrasCallback.OnGetPlayer callback) {
        Task<Player> task = Games.getPlayersClient(activity).getGamePlayer();
        task.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                if (callback != null) {
                    callback.onSuccess(PlayerAdapter.getInstance().adapt(player));
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result result;
                // The status code goes both into the log line and into the Result, and the message
                // comes from the exception.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Logger.logError("Extras module, getPlayerInfo failed, status: " + apiException.getStatusCode());
                    result = new Result(apiException.getStatusCode(), e.getMessage());
                } else {
                    // A non-API failure is not logged and carries only code -1, with no message.
                    result = new Result(-1);
                }
                if (callback != null) {
                    callback.onFailure(e, result);
                }
            }
        });
    }

    /**
     * Same flow as the overload above, except that needProfile is passed to getGamePlayer. The
     * failure log text is identical, so the log alone does not show which overload failed.
     */
    public void getGamePlayer(Activity activity, boolean needProfile, final ExtrasCallback.OnGetPlayer callback) {
        Task<Player> task = Games.getPlayersClient(activity).getGamePlayer(needProfile);
        task.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                if (callback != null) {
                    callback.onSuccess(PlayerAdapter.getInstance().adapt(player));
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result result;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Logger.logError("Extras module, getPlayerInfo failed, status: " + apiException.getStatusCode());
                    result = new Result(apiException.getStatusCode(), e.getMessage());
                } else {
                    result = new Result(-1);
                }
                if (callback != null) {
                    callback.onFailure(e, result);
                }
            }
        });
    }

    /**
     * Submits value for eventId on behalf of playerId and forwards the task's result string
     * unchanged. The listeners are added in separate statements, but both are attached to the same
     * task.
     */
    public void submitPlayerEvent(Activity activity, String playerId, String eventId, String value, final PlayersCallback.OnSubmitPlayerEvent callback) {
        Task<String> task = Games.getPlayersClient(activity).submitPlayerEvent(playerId, eventId, value);

        task.addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String eventResult) {
                if (callback != null) {
                    callback.onSuccess(eventResult);
                }
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result result;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    // The rtnCode prefix appears only in the log, while the Result holds the bare
                    // status code.
                    String rtnCode = "rtnCode:" + apiException.getStatusCode();
                    Logger.logError("players module, submitPlayerEvent failed " + rtnCode);
                    result = new Result(apiException.getStatusCode(), e.getMessage());
                } else {
                    result = new Result(-1);
                }
                if (callback != null) {
                    callback.onFailure(e, result);
                }
            }
        });
    }

    /**
     * Looks up extra info for signInHuaweiId and hands the raw PlayerExtraInfo to the callback
     * without converting it.
     */
    public void getPlayerExtraInfo(Activity activity, String signInHuaweiId, final PlayersCallback.OnPlayerExtraInfo callback) {
        Task<PlayerExtraInfo> task = Games.getPlayersClient(activity).getPlayerExtraInfo(signInHuaweiId);

        task.addOnSuccessListener(new OnSuccessListener<PlayerExtraInfo>() {
            @Override
            public void onSuccess(PlayerExtraInfo playerExtraInfo) {
                if (callback != null) {
                    callback.onSuccess(playerExtraInfo);
                }
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result result;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String rtnCode = "rtnCode:" + apiException.getStatusCode();
                    Logger.logError("players module, getPlayerExtraInfo failed " + rtnCode);
                    result = new Result(apiException.getStatusCode(), e.getMessage());
                } else {
                    result = new Result(-1);
                }
                if (callback != null) {
                    callback.onFailure(e, result);
                }
            }
        });
    }

    /**
     * Forwards the cached player id string exactly as the client returns it.
     */
    public void getCachePlayerId(Activity activity, final PlayersCallback.OnCachePlayerId callback) {
        Task<String> task = Games.getPlayersClient(activity).getCachePlayerId();

        task.addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String cachePlayerId) {
                if (callback != null) {
                    callback.onSuccess(cachePlayerId);
                }
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result result;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String rtnCode = "rtnCode:" + apiException.getStatusCode();
                    Logger.logError("players module, getCachePlayerId failed " + rtnCode);
                    result = new Result(apiException.getStatusCode(), e.getMessage());
                } else {
                    result = new Result(-1);
                }
                if (callback != null) {
                    callback.onFailure(e, result);
                }
            }
        });
    }

    /**
     * The task yields Void, so the success callback receives no arguments.
     */
    public void savePlayerInfo(Activity activity, AppPlayerInfo appPlayerInfo, final PlayersCallback.OnSavePlayerInfo callback) {
        Task<Void> task = Games.getPlayersClient(activity).savePlayerInfo(appPlayerInfo);

        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result result;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String rtnCode = "rtnCode:" + apiException.getStatusCode();
                    Logger.logError("players module, savePlayerInfo failed " + rtnCode);
                    result = new Result(apiException.getStatusCode(), e.getMessage());
                } else {
                    result = new Result(-1);
                }
                if (callback != null) {
                    callback.onFailure(e, result);
                }
            }
        });
    }

    /**
     * Unlike the other methods this starts no task. It registers a GameTrialProcess listener on
     * the client that relays trial timeouts and real-name check results to the callback, and a
     * null callback means both events are ignored.
     */
    public void setGameTrialProcess(Activity activity, final PlayersCallback.OnGameTrialProcess callback) {
        Games.getPlayersClient(activity).setGameTrialProcess(new GameTrialProcess() {
            @Override
            public void onTrialTimeout() {
                if (callback != null) {
                    callback.onTrialTimeout();
                }
            }

            @Override
            public void onCheckRealNameResult(boolean result) {
                if (callback != null) {
                    callback.onCheckRealNameResult(result);
                }
            }
        });
    }
}
