/*
 * Converts a Huawei RankingScore into the SDK's LeaderboardScoreEntity by copying each field
 * through the entity builder, and converts the score's owner with PlayerAdapter. listAdapt runs
 * the same conversion over a list. Callers reach both methods through the shared instance from
 * getInstance.
 */
package com.zenbevio.udp.huawei.extension.games.leaderboard;

import com.huawei.hms.jos.games.ranking.RankingScore;
import com.zenbevio.udp.extension.sdk.EntityAdapter;
import com.zenbevio.udp.extension.sdk.games.entity.LeaderboardScoreEntity;
import com.zenbevio.udp.huawei.extension.games.event.PlayerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RankingScoreAdapter implements EntityAdapter<RankingScore, LeaderboardScoreEntity> {

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static RankingScoreAdapter instance;

    private RankingScoreAdapter() {
    }

    public static RankingScoreAdapter getInstance() {
        if (instance == null) {
            instance = new RankingScoreAdapter();
        }
        return instance;
    }

    @Override
    public LeaderboardScoreEntity adapt(RankingScore rankingScore) {
        // A null score maps to null rather than to an empty entity.
        if (rankingScore == null) {
            return null;
        }
        // Several fields change name on the way: the ranking display score becomes the leaderboard
        // display score, score tips become the score tag, and the time dimension becomes the time
        // span.
        return new LeaderboardScoreEntity.Builder()
                .setDisplayRank(rankingScore.getDisplayRank())
                .setLeaderboardDisplayScore(rankingScore.getRankingDisplayScore())
                .setPlayerRank(rankingScore.getPlayerRank())
                .setPlayerRawScore(rankingScore.getPlayerRawScore())
                .setScoreOwnerPlayer(PlayerAdapter.getInstance().adapt(rankingScore.getScoreOwnerPlayer()))
                .setScoreTag(rankingScore.getScoreTips())
                .setTimeSpan(rankingScore.getTimeDimension())
                .setScoreTimestamp(rankingScore.getScoreTimestamp())
                .build();
    }

    /**
     * A null list returns null and an empty list returns an empty list. Order is kept, and a null
     * element becomes a null entry because adapt returns null for it.
     */
    public List<LeaderboardScoreEntity> listAdapt(List<RankingScore> rankingScores) {
        if (rankingScores == null) {
            return null;
        }
        List<LeaderboardScoreEntity> leaderboardScoreEntities = new ArrayList<>();
        for (RankingScore rankingScore : rankingScores) {
            leaderboardScoreEntities.add(getInstance().adapt(rankingScore));
        }
        return leaderboardScoreEntities;
    }
}
