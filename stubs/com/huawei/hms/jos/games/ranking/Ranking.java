// Stand-in for the HMS game SDK, not the real SDK: see the README.
package com.huawei.hms.jos.games.ranking;

import java.util.ArrayList;

/**
 * A leaderboard, with a variant per time dimension.
 */
public class Ranking {
    private final String rankingId;
    private final String rankingDisplayName;
    private final int rankingScoreOrder;
    private final ArrayList<RankingVariant> rankingVariants;

    public Ranking(String rankingId, String rankingDisplayName, int rankingScoreOrder, ArrayList<RankingVariant> rankingVariants) {
        this.rankingId = rankingId;
        this.rankingDisplayName = rankingDisplayName;
        this.rankingScoreOrder = rankingScoreOrder;
        this.rankingVariants = rankingVariants;
    }

    public String getRankingId() {
        return rankingId;
    }

    public String getRankingDisplayName() {
        return rankingDisplayName;
    }

    /**
     * The stand-in keeps no images.
     */
    public String getRankingImageUri() {
        return null;
    }

    public int getRankingScoreOrder() {
        return rankingScoreOrder;
    }

    public ArrayList<RankingVariant> getRankingVariants() {
        return rankingVariants;
    }
}
