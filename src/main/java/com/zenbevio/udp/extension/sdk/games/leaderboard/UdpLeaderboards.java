/*
 * Defines the leaderboard operations a store implementation provides, each taking the caller's
 * Activity. Reads and writes report asynchronously through the matching LeaderboardsCallback
 * listener, while the two submitScore overloads take no listener and so hand the caller neither
 * result nor error. Several reads come in pairs: one overload takes an isRealTime flag, the other
 * pages from an offsetPlayerRank in a pageDirection.
 */
package com.zenbevio.udp.extension.sdk.games.leaderboard;

import android.app.Activity;

/**
 * Leaderboards of a store.
 */
public interface UdpLeaderboards {

    void getLeaderboardSwitchStatus(Activity activity, LeaderboardsCallback.OnLeaderboardSwitchStatus callback);

    void setLeaderboardSwitchStatus(Activity activity, int switchStatus, LeaderboardsCallback.OnLeaderboardSwitchStatus callback);

    /**
     * Gives no callback, so a failed submission cannot reach the caller; asyncSubmitScore is the
     * form that reports the outcome.
     */
    void submitScore(Activity activity, String leaderboardId, int value);

    void asyncSubmitScore(Activity activity, String leaderboardId, int value, LeaderboardsCallback.OnSubmitScore callback);

    void submitScore(Activity activity, String leaderboardId, int value, String scoreTips);

    void asyncSubmitScore(Activity activity, String leaderboardId, int value, String scoreTips, LeaderboardsCallback.OnSubmitScore callback);

    void getAllLeaderboardsIntent(Activity activity, LeaderboardsCallback.OnGetLeaderboardIntent callback);

    void getLeaderboardIntent(Activity activity, String rankingId, LeaderboardsCallback.OnGetLeaderboardIntent callback);

    void getLeaderboardIntent(Activity activity, String rankingId, int rankingSwitchStatus, LeaderboardsCallback.OnGetLeaderboardIntent callback);

    void getLeaderboardsData(Activity activity, boolean isRealTime, LeaderboardsCallback.OnGetLeaderboards callback);

    void getLeaderboardData(Activity activity, String rankingId, boolean isRealTime, LeaderboardsCallback.OnGetLeaderboard callback);

    /**
     * HostExample calls this with timeDimension 2, maxResult 10 and isRealTime true.
     */
    void getLeaderboardTopScores(Activity activity, String rankingId, int timeDimension, int maxResult, boolean isRealTime, LeaderboardsCallback.OnGetLeaderboardScores callback);

    /**
     * The paging overload: instead of the isRealTime flag it starts from offsetPlayerRank and
     * moves in pageDirection.
     */
    void getLeaderboardTopScores(Activity activity, String rankingId, int timeDimension, int maxResults, long offsetPlayerRank, int pageDirection, LeaderboardsCallback.OnGetLeaderboardScores callback);

    void getCurrentPlayerLeaderboardScore(Activity activity, String rankingId, int timeDimension, LeaderboardsCallback.OnGetLeaderboardScore callback);

    void getPlayerCenteredLeaderboardScores(Activity activity, String rankingId, int timeDimension, int maxResults, boolean realTime, LeaderboardsCallback.OnGetLeaderboardScores callback);

    /**
     * Paging overload of the player-centred read, with the same offsetPlayerRank and pageDirection
     * pair as the paged getLeaderboardTopScores.
     */
    void getPlayerCenteredLeaderboardScores(Activity activity, String rankingId, int timeDimension, int maxResults, long offsetPlayerRank, int pageDirection, LeaderboardsCallback.OnGetLeaderboardScores callback);

    /**
     * Mind the argument order: offsetPlayerRank comes before timeDimension here, unlike the paged
     * getLeaderboardTopScores and getPlayerCenteredLeaderboardScores, where it follows maxResults.
     */
    void getMoreLeaderboardScores(Activity activity, String rankingId, long offsetPlayerRank, int timeDimension, int maxResults, int pageDirection, LeaderboardsCallback.OnGetLeaderboardScores callback);
}
