/*
 * Declares the listeners that leaderboard operations report back through, one nested interface per
 * kind of result: the switch status, a score submission, a leaderboard screen Intent, a list of
 * leaderboards or one leaderboard, a page of scores, or a single score. Each pairs a typed
 * onSuccess with the same onFailure(Exception, Result) shape, so one object can implement many of
 * them at once, as Got does.
 */
package com.zenbevio.udp.extension.sdk.games.leaderboard;

import android.content.Intent;

import com.zenbevio.udp.extension.sdk.Result;
import com.zenbevio.udp.extension.sdk.games.entity.LeaderboardEntity;
import com.zenbevio.udp.extension.sdk.games.entity.LeaderboardScoreEntity;
import com.zenbevio.udp.extension.sdk.games.entity.LeaderboardScoresEntity;
import com.zenbevio.udp.extension.sdk.games.entity.ScoreSubmissionEntity;

import java.util.List;

/**
 * Callbacks of the leaderboards. Each gets the value on success, or the exception and its Result
 * on failure.
 */
public interface LeaderboardsCallback {

    /**
     * The status arrives boxed as an Integer, so a listener should allow for null before unboxing
     * it to an int.
     */
    interface OnLeaderboardSwitchStatus {
        void onSuccess(Integer switchStatus);

        void onFailure(Exception exception, Result result);
    }

    interface OnSubmitScore {
        void onSuccess(ScoreSubmissionEntity scoreSubmission);

        void onFailure(Exception exception, Result result);
    }

    interface OnGetLeaderboardIntent {
        void onSuccess(Intent intent);

        void onFailure(Exception exception, Result result);
    }

    interface OnGetLeaderboards {
        void onSuccess(List<LeaderboardEntity> leaderboards);

        void onFailure(Exception exception, Result result);
    }

    interface OnGetLeaderboard {
        void onSuccess(LeaderboardEntity leaderboard);

        void onFailure(Exception exception, Result result);
    }

    interface OnGetLeaderboardScores {
        void onSuccess(LeaderboardScoresEntity leaderboardScores);

        void onFailure(Exception exception, Result result);
    }

    interface OnGetLeaderboardScore {
        void onSuccess(LeaderboardScoreEntity leaderboardScore);

        void onFailure(Exception exception, Result result);
    }
}
