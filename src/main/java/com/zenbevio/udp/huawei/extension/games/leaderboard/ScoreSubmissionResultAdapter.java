/*
 * Copies one Huawei submission result into the SDK's ScoreSubmissionEntity.Result, and returns
 * null for null input.
 */
package com.zenbevio.udp.huawei.extension.games.leaderboard;

import com.huawei.hms.jos.games.ranking.ScoreSubmissionInfo;
import com.zenbevio.udp.extension.sdk.EntityAdapter;
import com.zenbevio.udp.extension.sdk.games.entity.ScoreSubmissionEntity;

public class ScoreSubmissionResultAdapter implements
        EntityAdapter<ScoreSubmissionInfo.Result, ScoreSubmissionEntity.Result> {

    private static ScoreSubmissionResultAdapter instance;

    private ScoreSubmissionResultAdapter() {
    }

    public static ScoreSubmissionResultAdapter getInstance() {
        if (instance == null) {
            instance = new ScoreSubmissionResultAdapter();
        }
        return instance;
    }

    @Override
    public ScoreSubmissionEntity.Result adapt(ScoreSubmissionInfo.Result result) {
        if (result == null) {
            return null;
        }
        // Reads the public fields directly and passes them in constructor order: raw score,
        // display score, score tips, isBest.
        return new ScoreSubmissionEntity.Result(result.playerRawScore, result.displayScore, result.scoreTips, result.isBest);
    }
}
