/*
 * Converts HMS Ranking objects into the SDK's LeaderboardEntity through one lazily created shared
 * instance. Ranking variants are converted by RankingVariantsAdapter, and listAdapt applies adapt
 * to every element of a list.
 */
package com.zenbevio.udp.huawei.extension.games.leaderboard;

import com.huawei.hms.jos.games.ranking.Ranking;
import com.zenbevio.udp.extension.sdk.EntityAdapter;
import com.zenbevio.udp.extension.sdk.games.entity.LeaderboardEntity;

import java.util.ArrayList;
import java.util.List;

public class RankingAdapter implements EntityAdapter<Ranking, LeaderboardEntity> {

    private static RankingAdapter instance;

    private RankingAdapter() {

    }

    public static RankingAdapter getInstance() {
        // The instance is created on the first call and reused after that. No synchronization is
        // done.
        if( null == instance) {
            instance = new RankingAdapter();
        }

        return instance;
    }

    @Override
    public LeaderboardEntity adapt(Ranking ranking) {
        // A null Ranking gives null instead of an entity.
        if(null == ranking)
            return null;

        return new LeaderboardEntity.Builder()
                .setLeaderboardDisplayName(ranking.getRankingDisplayName())
                .setLeaderboardId(ranking.getRankingId())
                .setLeaderboardImageUri(ranking.getRankingImageUri())
                .setLeaderboardScoreOrder(ranking.getRankingScoreOrder())
                .setLeaderboardVariants(RankingVariantsAdapter.getInstance().listAdapt(ranking.getRankingVariants()))
                .build();
    }

    /**
     * Keeps the input order and size. A null element becomes a null entry, and a null list returns
     * null.
     */
    public List<LeaderboardEntity> listAdapt(List<Ranking> rankings) {
        if(null == rankings) {
            return null;
        }

        List<LeaderboardEntity> leaderboardEntities = new ArrayList<LeaderboardEntity>();
        for(Ranking ranking : rankings) {
            leaderboardEntities.add(adapt(ranking));
        }

        return leaderboardEntities;
    }
}
