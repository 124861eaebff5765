// Stand-in for the HMS game SDK, not the real SDK: see the README.
package com.huawei.hms.jos.games.ranking;

import com.huawei.hms.jos.games.player.Player;

/**
 * A player's score on a leaderboard, with its rank in one time dimension.
 */
public class RankingScore {
    private final long playerRank;
    private final long playerRawScore;
    private final Player scoreOwnerPlayer;
    private final String scoreTips;
    private final int timeDimension;
    private final long scoreTimestamp;

    public RankingScore(long playerRank, long playerRawScore, Player scoreOwnerPlayer, String scoreTips,
                        int timeDimension, long scoreTimestamp) {
        this.playerRank = playerRank;
        this.playerRawScore = playerRawScore;
        this.scoreOwnerPlayer = scoreOwnerPlayer;
        this.scoreTips = scoreTips;
        this.timeDimension = timeDimension;
        this.scoreTimestamp = scoreTimestamp;
    }

    public String getDisplayRank() {
        return String.valueOf(playerRank);
    }

    /**
     * This stub gives the raw score as plain decimal text, while the real SDK formats the display
     * score by the leaderboard's configured score format, such as time or currency.
     */
    public String getRankingDisplayScore() {
        return String.valueOf(playerRawScore);
    }

    public long getPlayerRank() {
        return playerRank;
    }

    public long getPlayerRawScore() {
        return playerRawScore;
    }

    public Player getScoreOwnerPlayer() {
        return scoreOwnerPlayer;
    }

    public String getScoreTips() {
        return scoreTips;
    }

    public int getTimeDimension() {
        return timeDimension;
    }

    public long getScoreTimestamp() {
        return scoreTimestamp;
    }
}
