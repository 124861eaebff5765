/*
 * Turns a Huawei ScoreSubmissionInfo into a ScoreSubmissionEntity. It copies the leaderboard and
 * player ids, then gathers the per-key submission results into a map, converting each one with
 * ScoreSubmissionResultAdapter.
 */
package com.zenbevio.udp.huawei.extension.games.leaderboard;

import com.huawei.hms.jos.games.ranking.ScoreSubmissionInfo;
import com.zenbevio.udp.extension.sdk.EntityAdapter;
import com.zenbevio.udp.extension.sdk.games.entity.ScoreSubmissionEntity;

import java.util.HashMap;

public class ScoreSubmissionAdapter implements EntityAdapter<ScoreSubmissionInfo, ScoreSubmissionEntity> {

    private static ScoreSubmissionAdapter instance;

    private ScoreSubmissionAdapter() {

    }

    public static ScoreSubmissionAdapter getInstance() {
        if (instance == null) {
            instance = new ScoreSubmissionAdapter();
        }
        return instance;
    }

    @Override
    public ScoreSubmissionEntity adapt(ScoreSubmissionInfo scoreSubmissionInfo) {
        ScoreSubmissionEntity entity = new ScoreSubmissionEntity();
        entity.setLeaderboardId(scoreSubmissionInfo.getRankingId());
        entity.setPlayerId(scoreSubmissionInfo.getPlayerId());
        // The map always holds three keys, 0, 1 and 2, and each key is the same index passed to
        // getSubmissionScoreResult. If the info has no result for a key, that key's value is null,
        // because the result adapter returns null for null.
        HashMap<Integer, ScoreSubmissionEntity.Result> results = new HashMap<>();
        results.put(0, ScoreSubmissionResultAdapter.getInstance().adapt(scoreSubmissionInfo.getSubmissionScoreResult(0)));
        results.put(1, ScoreSubmissionResultAdapter.getInstance().adapt(scoreSubmissionInfo.getSubmissionScoreResult(1)));
        results.put(2, ScoreSubmissionResultAdapter.getInstance().adapt(scoreSubmissionInfo.getSubmissionScoreResult(2)));
        entity.setScoreResults(results);
        return entity;
    }
}
