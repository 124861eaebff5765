/*
 * Maps a Huawei RankingVariant onto the SDK's UdpLeaderboardVariant by filling a
 * LeaderboardVariantEntity builder. listAdapt applies that mapping to a whole ArrayList, and the
 * shared instance comes from getInstance.
 */
package com.zenbevio.udp.huawei.extension.games.leaderboard;

import com.huawei.hms.jos.games.ranking.RankingVariant;
import com.zenbevio.udp.extension.sdk.EntityAdapter;
import com.zenbevio.udp.extension.sdk.games.entity.LeaderboardVariantEntity;
import com.zenbevio.udp.extension.sdk.games.leaderboard.UdpLeaderboardVariant;

import java.util.ArrayList;

public class RankingVariantsAdapter implements EntityAdapter<RankingVariant, UdpLeaderboardVariant> {

    private static RankingVariantsAdapter instance;

    private RankingVariantsAdapter() {
    }

    public static RankingVariantsAdapter getInstance() {
        if (instance == null) {
            instance = new RankingVariantsAdapter();
        }
        return instance;
    }

    /**
     * Returns the concrete LeaderboardVariantEntity, typed as the UdpLeaderboardVariant interface.
     */
    @Override
    public UdpLeaderboardVariant adapt(RankingVariant rankingVariant) {
        if (rankingVariant == null) {
            return null;
        }
        // Field names differ between the two sides: the display ranking becomes the display player
        // rank, the total score count becomes numScores, and score tips become the player score
        // tag. hasPlayerInfo is copied as a flag, so the caller can tell whether the player fields
        // mean anything.
        return new LeaderboardVariantEntity.Builder()
                .setDisplayPlayerRank(rankingVariant.getDisplayRanking())
                .setDisplayPlayerScore(rankingVariant.getPlayerDisplayScore())
                .setNumScores(rankingVariant.getRankTotalScoreNum())
                .setPlayerRank(rankingVariant.getPlayerRank())
                .setPlayerScoreTag(rankingVariant.getPlayerScoreTips())
                .setRawPlayerScore(rankingVariant.getPlayerRawScore())
                .setTimeSpan(rankingVariant.timeDimension())
                .hasPlayerInfo(rankingVariant.hasPlayerInfo())
                .build();
    }

    /**
     * Takes and returns ArrayList rather than List. Null input gives null, empty input gives an
     * empty list, order is kept, and a null element becomes a null entry.
     */
    public ArrayList<UdpLeaderboardVariant> listAdapt(ArrayList<RankingVariant> rankingVariants) {
        if (rankingVariants == null) {
            return null;
        }
        ArrayList<UdpLeaderboardVariant> leaderboardVariantEntities = new ArrayList<>();
        for (RankingVariant rankingVariant : rankingVariants) {
            leaderboardVariantEntities.add(adapt(rankingVariant));
        }
        return leaderboardVariantEntities;
    }
}
