/*
 * Connects the SDK's leaderboard interface to the HMS rankings client. Each method gets a
 * RankingsClient for the given activity from HuaweiUdpGames, starts one asynchronous Task, and
 * attaches a success listener and a failure listener. On success the HMS value goes to the
 * callback either unchanged (switch status, Intent) or after conversion by a singleton adapter
 * into an SDK entity. On failure each listener builds a Result from the ApiException status code
 * and message, or code -1 for any other exception. Callbacks may be null and are checked first;
 * the two submitScore overloads attach no listeners at all.
 */
package com.zenbevio.udp.huawei.extension.games.leaderboard;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.RankingsClient;
import com.huawei.hms.jos.games.ranking.Ranking;
import com.huawei.hms.jos.games.ranking.RankingScore;
import com.huawei.hms.jos.games.ranking.ScoreSubmissionInfo;
import com.zenbevio.udp.extension.sdk.Result;
import com.zenbevio.udp.extension.sdk.games.leaderboard.LeaderboardsCallback;
import com.zenbevio.udp.extension.sdk.games.leaderboard.UdpLeaderboards;
import com.zenbevio.udp.extension.sdk.utils.Logger;
import com.zenbevio.udp.huawei.extension.games.HuaweiUdpGames;

import java.util.List;

/**
 * HMS implementation of the leaderboards interface.
 */
public class HuaweiLeaderboards implements UdpLeaderboards {

    /**
     * Reads the player's ranking switch through the rankings client and reports the Integer the
     * task yields. Nothing is returned here; the outcome arrives later through one of the two
     * listeners.
     */
    @Override
    public void getLeaderboardSwitchStatus(final Activity activity, final LeaderboardsCallback.OnLeaderboardSwitchStatus callback) {

        // The task is created first so that both listeners below can be attached to the same
        // asynchronous call.
        Task<Integer> task = HuaweiUdpGames.getRankingsClient(activity).getRankingSwitchStatus();
        task.addOnSuccessListener(new OnSuccessListener<Integer>() {
            @Override
            public void onSuccess(Integer status) {
                Logger.logInfo("Leaderboards module, getLeaderboardSwitchStatus success");
                // A null callback is allowed, so the status is then only logged and dropped.
                if (null != callback) {
                    callback.onSuccess(status);
                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result result;
                // Only an ApiException carries a status code, so only this branch can put a real
                // code and message into the Result. For example, an ApiException with status code
                // 5 logs "rtnCode:5" and yields Result(5, message).
                if(e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String rtnCodeText = "rtnCode:" + apiException.getStatusCode();
                    Logger.logError("Leaderboards module, getLeaderboardSwitchStatus failed " + rtnCodeText);
                    result = new Result(apiException.getStatusCode(),e.getMessage());
                } else {
                    // Any other exception type has no status code, so -1 is used and no message is
                    // set. The exception itself still reaches the callback, so its details are not
                    // lost.
                    result = new Result(-1);
                }

                if(null != callback) {
                    // The callback receives both the raw exception and the Result. This lets a
                    // caller branch on the code without type-checking the exception.
                    callback.onFailure(e, result);
                }
            }
        });
    }

    /**
     * Sends switchStatus to the server, which forwards the value unchecked. The success callback
     * gets the Integer the server sends back, not the argument passed in, so it shows the stored
     * value after the change.
     */
    @Override
    public void setLeaderboardSwitchStatus(final Activity activity, final int switchStatus, final LeaderboardsCallback.OnLeaderboardSwitchStatus callback) {

        Task<Integer> task = HuaweiUdpGames.getRankingsClient(activity).setRankingSwitchStatus(switchStatus);
        task.addOnSuccessListener(new OnSuccessListener<Integer>() {
            @Override
            public void onSuccess(Integer status) {
                Logger.logInfo("Leaderboards module, success to set the value,the server will reponse the latest value.");
                if (null != callback) {
                    callback.onSuccess(status);
                }
            }
        });
        // The failure path matches the read variant. An ApiException gives its code and message;
        // anything else gives -1.
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result result;
                if(e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String rtnCodeText = "rtnCode:" + apiException.getStatusCode();
                    Logger.logError("Leaderboards module, setLeaderboardSwitchStatus failed " + rtnCodeText);
                    result = new Result(apiException.getStatusCode(),e.getMessage());
                } else {
                    result = new Result(-1);
                }

                if(null != callback) {
                    callback.onFailure(e, result);
                }
            }
        });
    }

    /**
     * Fire-and-forget submission: whatever submitRankingScore returns is not kept, so neither
     * success nor failure is reported to the caller. Use asyncSubmitScore when the outcome
     * matters.
     */
    @Override
    public void submitScore(Activity activity, String leaderboardId, int value) {
        HuaweiUdpGames.getRankingsClient(activity).submitRankingScore(leaderboardId,value);
    }

    /**
     * Submits the score and waits for the server's ScoreSubmissionInfo. The adapter turns it into
     * the SDK's entity before it reaches the callback.
     */
    @Override
    public void asyncSubmitScore(final Activity activity, final String leaderboardId,
                                   final int value, final LeaderboardsCallback.OnSubmitScore callback) {

        Task<ScoreSubmissionInfo> task = HuaweiUdpGames.getRankingsClient(activity).submitScoreWithResult(leaderboardId, value);
        task.addOnSuccessListener(new OnSuccessListener<ScoreSubmissionInfo>() {
            @Override
            public void onSuccess(ScoreSubmissionInfo scoreSubmissionInfo) {
                Logger.logInfo("Leaderboards module, success to get ScoreSubmissionInfo bean data");
                if(null != callback) {
                    // The conversion happens only when a callback exists, so with a null callback
                    // the server reply is discarded unconverted.
                    callback.onSuccess(ScoreSubmissionAdapter.getInstance().adapt(scoreSubmissionInfo));
                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result result;
                // Same failure mapping as the other methods. The logged message names
                // asyncSubmitScore for both overloads, so the log alone does not show whether
                // scoreTips was supplied.
                if(e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String rtnCodeText = "rtnCode:"+apiException.getStatusCode();
                    Logger.logError("Leaderboards module, asyncSubmitScore failed: "+rtnCodeText);
                    result = new Result(apiException.getStatusCode(),e.getMessage());
                } else {
                    result = new Result(-1);
                }

                if(null != callback) {
                    callback.onFailure(e, result);
                }
            }
        });
    }

    /**
     * Same fire-and-forget submission as the two-argument form, with scoreTips passed through to
     * the client. No listener is attached, so failures are never seen here.
     */
    @Override
    public void submitScore(Activity activity, String leaderboardId, int value, String scoreTips) {
        HuaweiUdpGames.getRankingsClient(activity).submitRankingScore(leaderboardId,value, scoreTips);
    }

    /**
     * Like the plain asyncSubmitScore, but scoreTips is forwarded to submitScoreWithResult. The
     * success reply is converted by the same ScoreSubmissionAdapter.
     */
    @Override
    public void asyncSubmitScore(final Activity activity, final String leaderboardId,
                                     final int value, final String scoreTips, final LeaderboardsCallback.OnSubmitScore callback) {

        Task<ScoreSubmissionInfo> task = HuaweiUdpGames.getRankingsClient(activity).submitScoreWithResult(leaderboardId, value, scoreTips);
        task.addOnSuccessListener(new OnSuccessListener<ScoreSubmissionInfo>() {
            @Override
            public void onSuccess(ScoreSubmissionInfo scoreSubmissionInfo) {
                Logger.logInfo("Leaderboards module, success to get ScoreSubmissionInfo bean data");
                if(null != callback) {
                    callback.onSuccess(ScoreSubmissionAdapter.getInstance().adapt(scoreSubmissionInfo));
                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result result;
                if(e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String rtnCodeText = "rtnCode:"+apiException.getStatusCode();
                    Logger.logError("Leaderboards module, asyncSubmitScore failed: "+rtnCodeText);
                    result = new Result(apiException.getStatusCode(),e.getMessage());
                } else {
                    result = new Result(-1);
                }

                if(null != callback) {
                    callback.onFailure(e, result);
                }
            }
        });
    }

    /**
     * Asks the client for an Intent that opens the list of all rankings. This method only hands
     * the Intent to the callback; starting it with the activity is left to the caller.
     */
    @Override
    public void getAllLeaderboardsIntent(Activity activity,final LeaderboardsCallback.OnGetLeaderboardIntent callback) {

        Task<Intent> task = HuaweiUdpGames.getRankingsClient(activity).getTotalRankingsIntent();
        task.addOnSuccessListener(new OnSuccessListener<Intent>() {
            @Override
            public void onSuccess(Intent intent) {
                if(null != callback) {
                    // The Intent is passed on unchanged, with no adapter step and no success log,
                    // unlike the data-fetching methods.
                    callback.onSuccess(intent);
                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result result;
                if(e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String rtnCodeText = "rtnCode:"+apiException.getStatusCode();
                    Logger.logError("Leaderboards module, getAllLeaderboardsIntent failed: "+rtnCodeText);
                    result = new Result(apiException.getStatusCode(),e.getMessage());
                } else {
                    result = new Result(-1);
                }

                if(null != callback) {
                    callback.onFailure(e, result);
                }
            }
        });
    }

    /**
     * Gets an Intent for one ranking, identified by rankingId, which is forwarded without checks.
     * As with the all-rankings variant, launching the Intent is the caller's job.
     */
    @Override
    public void getLeaderboardIntent(Activity activity, String rankingId,final LeaderboardsCallback.OnGetLeaderboardIntent callback) {

        Task<Intent> task = HuaweiUdpGames.getRankingsClient(activity).getRankingIntent(rankingId);
        task.addOnSuccessListener(new OnSuccessListener<Intent>() {
            @Override
            public void onSuccess(Intent intent) {
                if(null != callback) {
                    callback.onSuccess(intent);
                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result result;
                if(e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String rtnCodeText = "rtnCode:"+apiException.getStatusCode();
                    // Failure handling is the same as the other Intent requests: status code and
                    // message from an ApiException, otherwise -1.
                    Logger.logError("Leaderboards module, getAllLeaderboardsIntent failed: "+rtnCodeText);
                    result = new Result(apiException.getStatusCode(),e.getMessage());
                } else {
                    result = new Result(-1);
                }

                if(null != callback) {
                    callback.onFailure(e, result);
                }
            }
        });
    }

    /**
     * Same as the two-argument getLeaderboardIntent, with rankingSwitchStatus also passed to
     * getRankingIntent.
     */
    @Override
    public void getLeaderboardIntent(Activity activity, String rankingId, int rankingSwitchStatus,final LeaderboardsCallback.OnGetLeaderboardIntent callback) {

        Task<Intent> task = HuaweiUdpGames.getRankingsClient(activity).getRankingIntent(rankingId,rankingSwitchStatus);
        task.addOnSuccessListener(new OnSuccessListener<Intent>() {
            @Override
            public void onSuccess(Intent intent) {
                if(null != callback) {
                    callback.onSuccess(intent);
                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result result;
                if(e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String rtnCodeText = "rtnCode:"+apiException.getStatusCode();
                    Logger.logError("Leaderboards module, getAllLeaderboardsIntent failed: "+rtnCodeText);
                    result = new Result(apiException.getStatusCode(),e.getMessage());
                } else {
                    result = new Result(-1);
                }

                if(null != callback) {
                    callback.onFailure(e, result);
                }
            }
        });
    }

    /**
     * Fetches summaries of all rankings. isRealTime is forwarded to getRankingSummary and decides
     * whether the client answers from fresh data or from data it already has.
     */
    @Override
    public void getLeaderboardsData(Activity activity, boolean isRealTime, final LeaderboardsCallback.OnGetLeaderboards callback) {

        Task<List<Ranking>> task = HuaweiUdpGames.getRankingsClient(activity).getRankingSummary(isRealTime);
        task.addOnSuccessListener(new OnSuccessListener<List<Ranking>>() {
            @Override
            public void onSuccess(List<Ranking> rankings) {
                if(null != callback) {
                    // listAdapt maps each Ranking in order. A null list gives a null result and an
                    // empty list gives an empty one, so the callback must handle both.
                    callback.onSuccess(RankingAdapter.getInstance().listAdapt(rankings));
                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result result;
                if(e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String rtnCodeText = "rtnCode:"+apiException.getStatusCode();
                    Logger.logError("Leaderboards module, getLeaderboardsData failed: "+rtnCodeText);
                    result = new Result(apiException.getStatusCode(),e.getMessage());
                } else {
                    result = new Result(-1);
                }

                if(null != callback) {
                    callback.onFailure(e, result);
                }
            }
        });
    }

    /**
     * Fetches the summary of one ranking. It uses the getRankingSummary overload that takes an id,
     * while getLeaderboardsData uses the one that takes only isRealTime.
     */
    @Override
    public void getLeaderboardData(Activity activity, String rankingId, boolean isRealTime, final LeaderboardsCallback.OnGetLeaderboard callback) {

        Task<Ranking> task = HuaweiUdpGames.getRankingsClient(activity).getRankingSummary(rankingId, isRealTime);
        task.addOnSuccessListener(new OnSuccessListener<Ranking>() {
            @Override
            public void onSuccess(Ranking ranking) {
                if(null != callback) {
                    // adapt returns null for a null Ranking, so onSuccess can receive null even
                    // though the task succeeded.
                    callback.onSuccess(RankingAdapter.getInstance().adapt(ranking));
                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result result;
                if(e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String rtnCodeText = "rtnCode:"+apiException.getStatusCode();
                    Logger.logError("Leaderboards module, getLeaderboardData failed: "+rtnCodeText);
                    result = new Result(apiException.getStatusCode(),e.getMessage());
                } else {
                    result = new Result(-1);
                }

                if(null != callback) {
                    callback.onFailure(e, result);
                }
            }
        });
    }

    /**
     * Requests the top scores of a ranking for the given time dimension. maxResult and isRealTime
     * go to getRankingTopScores unchanged, and no range check is done here.
     */
    @Override
    public void getLeaderboardTopScores(Activity activity, String rankingId, int timeDimension, int maxResult,
                                               boolean isRealTime, final LeaderboardsCallback.OnGetLeaderboardScores callback) {

        Task<RankingsClient.RankingScores> task = HuaweiUdpGames.getRankingsClient(activity).getRankingTopScores(rankingId, timeDimension, maxResult, isRealTime);
        task.addOnSuccessListener(new OnSuccessListener<RankingsClient.RankingScores>() {
            @Override
            public void onSuccess(RankingsClient.RankingScores rankingScores) {
                if(null != callback) {
                    // RankingScoresAdapter converts the HMS RankingScores wrapper into the SDK's
                    // scores entity before delivery.
                    callback.onSuccess(RankingScoresAdapter.getInstance().adapt(rankingScores));
                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result result;
                if(e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String rtnCodeText = "rtnCode:" + apiException.getStatusCode();
                    Logger.logError("Leaderboards module, getLeaderboardTopScores failed: "+rtnCodeText);
                    result = new Result(apiException.getStatusCode(),e.getMessage());
                } else {
                    result = new Result(-1);
                }

                if(null != callback) {
                    callback.onFailure(e, result);
                }
            }
        });
    }

    /**
     * Paged form of the top-scores query. offsetPlayerRank and pageDirection go to the client
     * instead of isRealTime, in the order rankingId, timeDimension, maxResults, offset, direction.
     */
    @Override
    public void getLeaderboardTopScores(Activity activity, String rankingId, int timeDimension, int maxResults, long offsetPlayerRank, int pageDirection,final LeaderboardsCallback.OnGetLeaderboardScores callback) {

        Task<RankingsClient.RankingScores> task = HuaweiUdpGames.getRankingsClient(activity).getRankingTopScores(rankingId, timeDimension, maxResults, offsetPlayerRank, pageDirection);
        task.addOnSuccessListener(new OnSuccessListener<RankingsClient.RankingScores>() {
            @Override
            public void onSuccess(RankingsClient.RankingScores rankingScores) {
                if(null != callback) {
                    callback.onSuccess(RankingScoresAdapter.getInstance().adapt(rankingScores));
                }
            }
        });
        // Failures log under the same getLeaderboardTopScores label as the non-paged overload.
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result result;
                if(e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String rtnCodeText = "rtnCode:" + apiException.getStatusCode();
                    Logger.logError("Leaderboards module, getLeaderboardTopScores failed: "+rtnCodeText);
                    result = new Result(apiException.getStatusCode(),e.getMessage());
                } else {
                    result = new Result(-1);
                }

                if(null != callback) {
                    callback.onFailure(e, result);
                }
            }
        });
    }

    /**
     * Fetches only the signed-in player's score for one ranking and time dimension. The single
     * RankingScore is converted by RankingScoreAdapter, not by the plural RankingScoresAdapter.
     */
    @Override
    public void getCurrentPlayerLeaderboardScore(Activity activity, String rankingId, int timeDimension,
                                                        final LeaderboardsCallback.OnGetLeaderboardScore callback) {
        Task<RankingScore> task = HuaweiUdpGames.getRankingsClient(activity).getCurrentPlayerRankingScore(rankingId, timeDimension);
        task.addOnSuccessListener(new OnSuccessListener<RankingScore>() {
            @Override
            public void onSuccess(RankingScore rankingScore) {
                if(null != callback) {
                    callback.onSuccess(RankingScoreAdapter.getInstance().adapt(rankingScore));
                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result result;
                // An ApiException yields its code and message in the Result; any other exception
                // yields -1.
                if(e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String rtnCodeText = "rtnCode:" + apiException.getStatusCode();
                    Logger.logError("Leaderboards module, getCurrentPlayerLeaderboardScore failed: "+rtnCodeText);
                    result = new Result(apiException.getStatusCode(),e.getMessage());
                } else {
                    result = new Result(-1);
                }

                if(null != callback) {
                    callback.onFailure(e, result);
                }
            }
        });
    }

    /**
     * Requests a page of scores around the current player's position. maxResults and realTime are
     * forwarded unchanged to getPlayerCenteredRankingScores.
     */
    @Override
    public void getPlayerCenteredLeaderboardScores(Activity activity, String rankingId, int timeDimension,
                                                       int maxResults, boolean realTime,
                                                       final LeaderboardsCallback.OnGetLeaderboardScores callback) {

        Task<RankingsClient.RankingScores> task = HuaweiUdpGames.getRankingsClient(activity).getPlayerCenteredRankingScores(rankingId,
                timeDimension, maxResults, realTime);
        task.addOnSuccessListener(new OnSuccessListener<RankingsClient.RankingScores>() {
            @Override
            public void onSuccess(RankingsClient.RankingScores rankingScores) {
                if(null != callback) {
                    // The reply type is RankingScores, so it goes through the same adapter as the
                    // top-scores queries, and callers get one entity shape for both.
                    callback.onSuccess(RankingScoresAdapter.getInstance().adapt(rankingScores));
                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result result;
                if(e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String rtnCodeText = "rtnCode:" + apiException.getStatusCode();
                    Logger.logError("Leaderboards module, getPlayerCenteredLeaderboardScores failed: "+rtnCodeText);
                    result = new Result(apiException.getStatusCode(),e.getMessage());
                } else {
                    result = new Result(-1);
                }

                if(null != callback) {
                    callback.onFailure(e, result);
                }
            }
        });
    }

    /**
     * Paged player-centered query. offsetPlayerRank and pageDirection replace realTime, and they
     * follow maxResults in the argument list.
     */
    @Override
    public void getPlayerCenteredLeaderboardScores(Activity activity, String rankingId, int timeDimension, int maxResults,
                                                       long offsetPlayerRank,int pageDirection,
                                                       final LeaderboardsCallback.OnGetLeaderboardScores callback) {

        Task<RankingsClient.RankingScores> task = HuaweiUdpGames.getRankingsClient(activity).getPlayerCenteredRankingScores(rankingId,
                timeDimension, maxResults,offsetPlayerRank, pageDirection);
        task.addOnSuccessListener(new OnSuccessListener<RankingsClient.RankingScores>() {
            @Override
            public void onSuccess(RankingsClient.RankingScores rankingScores) {
                if(null != callback) {
                    callback.onSuccess(RankingScoresAdapter.getInstance().adapt(rankingScores));
                }
            }
        });
        // Same failure mapping as the non-paged player-centered query, with the same log label.
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result result;
                if(e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String rtnCodeText = "rtnCode:" + apiException.getStatusCode();
                    Logger.logError("Leaderboards module, getPlayerCenteredLeaderboardScores failed: "+rtnCodeText);
                    result = new Result(apiException.getStatusCode(),e.getMessage());
                } else {
                    result = new Result(-1);
                }

                if(null != callback) {
                    callback.onFailure(e, result);
                }
            }
        });
    }

    /**
     * Loads another page of scores from a given rank. The parameter order differs from the other
     * paged methods: offsetPlayerRank comes before timeDimension, matching getMoreRankingScores,
     * so callers must not swap the two.
     */
    @Override
    public void getMoreLeaderboardScores(Activity activity, String rankingId,long offsetPlayerRank, int timeDimension,
                                                   int maxResults, int pageDirection, final LeaderboardsCallback.OnGetLeaderboardScores callback) {

        Task<RankingsClient.RankingScores> task = HuaweiUdpGames.getRankingsClient(activity).getMoreRankingScores(rankingId,
                offsetPlayerRank, timeDimension, maxResults, pageDirection);
        task.addOnSuccessListener(new OnSuccessListener<RankingsClient.RankingScores>() {
            @Override
            public void onSuccess(RankingsClient.RankingScores rankingScores) {
                if(null != callback) {
                    // The result is converted like every other scores query. A caller can repeat
                    // this with a new offset and the same pageDirection to step through a ranking.
                    callback.onSuccess(RankingScoresAdapter.getInstance().adapt(rankingScores));
                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result result;
                if(e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String rtnCodeText = "rtnCode:" + apiException.getStatusCode();
                    // This failure log reuses the getLeaderboardTopScores label. A log line with
                    // that label can therefore come from this method as well.
                    Logger.logError("Leaderboards module, getLeaderboardTopScores failed: "+rtnCodeText);
                    result = new Result(apiException.getStatusCode(),e.getMessage());
                } else {
                    result = new Result(-1);
                }

                if(null != callback) {
                    callback.onFailure(e, result);
                }
            }
        });
    }
}
