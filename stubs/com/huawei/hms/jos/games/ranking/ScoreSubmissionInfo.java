// Stand-in for the HMS game SDK, not the real SDK: see the README.
package com.huawei.hms.jos.games.ranking;

/**
 * The outcome of a submitted score. The time dimensions hold the same scores here, so each has
 * the same result.
 */
public class ScoreSubmissionInfo {
    private final String rankingId;
    private final String playerId;
    private final Result result;

    public ScoreSubmissionInfo(String rankingId, String playerId, Result result) {
        this.rankingId = rankingId;
        this.playerId = playerId;
        this.result = result;
    }

    public String getRankingId() {
        return rankingId;
    }

    public String getPlayerId() {
        return playerId;
    }

    public Result getSubmissionScoreResult(int timeDimension) {
        return timeDimension >= 0 && timeDimension <= 2 ? result : null;
    }

    /**
     * The player's best score after the submission, and whether the submitted one is it.
     */
    public static class Result {
        public final long playerRawScore;
        public final String displayScore;
        public final String scoreTips;
        public final boolean isBest;

        public Result(long playerRawScore, String displayScore, String scoreTips, boolean isBest) {
            this.playerRawScore = playerRawScore;
            this.displayScore = displayScore;
            this.scoreTips = scoreTips;
            this.isBest = isBest;
        }
    }
}
