// Stand-in for the HMS game SDK, not the real SDK: see the README.
package com.huawei.hms.jos.games.ranking;

/**
 * One time dimension of a leaderboard: the number of scores, and the player's score (null when
 * the player has none).
 */
public class RankingVariant {
    private final int timeDimension;
    private final long rankTotalScoreNum;
    private final RankingScore playerScore;

    public RankingVariant(int timeDimension, long rankTotalScoreNum, RankingScore playerScore) {
        this.timeDimension = timeDimension;
        this.rankTotalScoreNum = rankTotalScoreNum;
        this.playerScore = playerScore;
    }

    public int timeDimension() {
        return timeDimension;
    }

    public long getRankTotalScoreNum() {
        return rankTotalScoreNum;
    }

    public boolean hasPlayerInfo() {
        return playerScore != null;
    }

    public String getDisplayRanking() {
        return playerScore == null ? null : playerScore.getDisplayRank();
    }

    public String getPlayerDisplayScore() {
        return playerScore == null ? null : playerScore.getRankingDisplayScore();
    }

    public long getPlayerRank() {
        return playerScore == null ? -1 : playerScore.getPlayerRank();
    }

    public String getPlayerScoreTips() {
        return playerScore == null ? null : playerScore.getScoreTips();
    }

    public long getPlayerRawScore() {
        return playerScore == null ? -1 : playerScore.getPlayerRawScore();
    }
}
