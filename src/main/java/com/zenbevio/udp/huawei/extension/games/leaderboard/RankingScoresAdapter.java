/*
 * Builds one LeaderboardScoresEntity from a Huawei RankingScores result. The ranking goes through
 * RankingAdapter and the score list goes through RankingScoreAdapter.listAdapt.
 */
package com.zenbevio.udp.huawei.extension.games.leaderboard;

import com.huawei.hms.jos.games.RankingsClient;
import com.zenbevio.udp.extension.sdk.EntityAdapter;
import com.zenbevio.udp.extension.sdk.games.entity.LeaderboardScoresEntity;

public class RankingScoresAdapter implements EntityAdapter<RankingsClient.RankingScores, LeaderboardScoresEntity> {

    private static RankingScoresAdapter instance;

    private RankingScoresAdapter() {
    }

    public static RankingScoresAdapter getInstance() {
        if (instance == null) {
            instance = new RankingScoresAdapter();
        }
        return instance;
    }

    @Override
    public LeaderboardScoresEntity adapt(RankingsClient.RankingScores rankingScores) {
        // Null input gives null output, so neither nested adapter is called.
        if (rankingScores == null) {
            return null;
        }
        // A null score list inside the result reaches the entity as null, because listAdapt
        // returns null for null.
        return new LeaderboardScoresEntity(
                RankingAdapter.getInstance().adapt(rankingScores.getRanking()),
                RankingScoreAdapter.getInstance().listAdapt(rankingScores.getRankingScores())
        );
    }
}
