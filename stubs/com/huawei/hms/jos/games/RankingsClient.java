// Stand-in for the HMS game SDK, not the real SDK: see the README.
package com.huawei.hms.jos.games;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.ranking.Ranking;
import com.huawei.hms.jos.games.ranking.RankingScore;
import com.huawei.hms.jos.games.ranking.RankingVariant;
import com.huawei.hms.jos.games.ranking.ScoreSubmissionInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Leaderboards, kept in memory for this process. A leaderboard exists once a score is submitted
 * to its id, and each player's best score counts. The time dimensions (0 day, 1 week, 2 all time)
 * hold the same scores here.
 */
public class RankingsClient {
    /** Larger scores rank first. */
    public static final int SCORE_ORDER_LARGER_FIRST = 1;
    public static final String ACTION_SHOW_RANKINGS = "com.huawei.hms.jos.games.SHOW_RANKINGS";

    /** Per leaderboard id, each player's best score. */
    private static final Map<String, Map<String, RankingScore>> RANKINGS = new LinkedHashMap<>();

    private final Activity activity;

    RankingsClient(Activity activity) {
        this.activity = activity;
    }

    /**
     * A leaderboard and a page of its scores.
     */
    public static class RankingScores {
        private final Ranking ranking;
        private final List<RankingScore> rankingScores;

        private RankingScores(Ranking ranking, List<RankingScore> rankingScores) {
            this.ranking = ranking;
            this.rankingScores = rankingScores;
        }

        public Ranking getRanking() {
            return ranking;
        }

        public List<RankingScore> getRankingScores() {
            return rankingScores;
        }
    }

    static int rankingCount() {
        return RANKINGS.size();
    }

    public Task<Integer> getRankingSwitchStatus() {
        return GameServer.call(activity, data -> data.switchStatus);
    }

    public Task<Integer> setRankingSwitchStatus(final int switchStatus) {
        return GameServer.call(activity, data -> {
            if (switchStatus != 0 && switchStatus != 1) {
                throw GameServer.error(GameServer.INVALID_ARGUMENT, "the switch status must be 0 or 1: " + switchStatus);
            }
            data.switchStatus = switchStatus;
            return switchStatus;
        });
    }

    public void submitRankingScore(String rankingId, long score) {
        submitScoreWithResult(rankingId, score, null);
    }

    public void submitRankingScore(String rankingId, long score, String scoreTips) {
        submitScoreWithResult(rankingId, score, scoreTips);
    }

    public Task<ScoreSubmissionInfo> submitScoreWithResult(String rankingId, long score) {
        return submitScoreWithResult(rankingId, score, null);
    }

    /**
     * Fails while the player's switch is off. The answer holds the player's best score after it.
     */
    public Task<ScoreSubmissionInfo> submitScoreWithResult(final String rankingId, final long score, final String scoreTips) {
        return GameServer.call(activity, data -> {
            if (data.switchStatus != 1) {
                throw GameServer.error(GameServer.SWITCH_OFF, "the leaderboard switch is off");
            }
            String playerId = data.player.getPlayerId();
            Map<String, RankingScore> scores = RANKINGS.get(rankingId);
            if (scores == null) {
                scores = new HashMap<>();
                RANKINGS.put(rankingId, scores);
            }
            RankingScore best = scores.get(playerId);
            // Only a strictly higher score replaces the player's best here, and 545 always reports
            // larger-first order, whereas an HMS leaderboard can be set up to rank smaller scores
            // first.
            boolean isBest = best == null || score > best.getPlayerRawScore();
            if (isBest) {
                best = new RankingScore(0, score, data.player, scoreTips, 0, System.currentTimeMillis());
                scores.put(playerId, best);
            }
            return new ScoreSubmissionInfo(rankingId, playerId, new ScoreSubmissionInfo.Result(
                    best.getPlayerRawScore(), best.getRankingDisplayScore(), best.getScoreTips(), isBest));
        });
    }

    public Task<Intent> getTotalRankingsIntent() {
        return GameServer.call(activity, data -> new Intent(ACTION_SHOW_RANKINGS));
    }

    public Task<Intent> getRankingIntent(final String rankingId) {
        return GameServer.call(activity, data -> new Intent(ACTION_SHOW_RANKINGS).putExtra("rankingId", rankingId));
    }

    public Task<Intent> getRankingIntent(final String rankingId, final int rankingSwitchStatus) {
        return GameServer.call(activity, data -> new Intent(ACTION_SHOW_RANKINGS).putExtra("rankingId", rankingId)
                .putExtra("rankingSwitchStatus", rankingSwitchStatus));
    }

    public Task<List<Ranking>> getRankingSummary(boolean isRealTime) {
        return GameServer.call(activity, data -> {
            List<Ranking> rankings = new ArrayList<>();
            for (String rankingId : RANKINGS.keySet()) {
                rankings.add(ranking(data, rankingId));
            }
            return rankings;
        });
    }

    public Task<Ranking> getRankingSummary(final String rankingId, boolean isRealTime) {
        return GameServer.call(activity, data -> ranking(data, rankingId));
    }

    public Task<RankingScores> getRankingTopScores(String rankingId, int timeDimension, int maxResults, boolean isRealTime) {
        // isRealTime is ignored here and in the other methods that take it: the scores always come
        // from the in-memory map, whereas the HMS SDK reads the game server when it is true and
        // its local cache when it is false.
        return page(rankingId, timeDimension, maxResults, 0, 0);
    }

    public Task<RankingScores> getRankingTopScores(String rankingId, int timeDimension, int maxResults, long offsetPlayerRank, int pageDirection) {
        return page(rankingId, timeDimension, maxResults, offsetPlayerRank, pageDirection);
    }

    /**
     * Up to maxResults scores around the player's; fails when the player has none.
     */
    public Task<RankingScores> getPlayerCenteredRankingScores(final String rankingId, final int timeDimension, final int maxResults, boolean isRealTime) {
        return GameServer.call(activity, data -> {
            long from = Math.max(0, currentScore(data, rankingId, timeDimension).getPlayerRank() - 1 - maxResults / 2);
            return scores(data, rankingId, timeDimension, from, from + maxResults);
        });
    }

    public Task<RankingScores> getPlayerCenteredRankingScores(String rankingId, int timeDimension, int maxResults, long offsetPlayerRank, int pageDirection) {
        return page(rankingId, timeDimension, maxResults, offsetPlayerRank, pageDirection);
    }

    public Task<RankingScores> getMoreRankingScores(String rankingId, long offsetPlayerRank, int timeDimension, int maxResults, int pageDirection) {
        return page(rankingId, timeDimension, maxResults, offsetPlayerRank, pageDirection);
    }

    public Task<RankingScore> getCurrentPlayerRankingScore(final String rankingId, final int timeDimension) {
        return GameServer.call(activity, data -> currentScore(data, rankingId, timeDimension));
    }

    /**
     * The scores after offsetPlayerRank (pageDirection 0), or the ones before it (1).
     */
    private Task<RankingScores> page(final String rankingId, final int timeDimension, final int maxResults,
                                     long offsetPlayerRank, int pageDirection) {
        final long from = pageDirection == 1 ? offsetPlayerRank - 1 - maxResults : offsetPlayerRank;
        final long to = pageDirection == 1 ? offsetPlayerRank - 1 : offsetPlayerRank + maxResults;
        return GameServer.call(activity, data -> scores(data, rankingId, timeDimension, from, to));
    }

    /**
     * The leaderboard and its scores from index from up to index to, as far as there are any.
     */
    private static RankingScores scores(GameServer.PlayerData data, String rankingId, int timeDimension,
                                        long from, long to) throws ApiException {
        List<RankingScore> ranked = ranked(rankingId, timeDimension);
        int start = (int) Math.min(Math.max(from, 0), ranked.size());
        int end = (int) Math.min(Math.max(to, start), ranked.size());
        return new RankingScores(ranking(data, rankingId), new ArrayList<>(ranked.subList(start, end)));
    }

    private static Ranking ranking(GameServer.PlayerData data, String rankingId) throws ApiException {
        ArrayList<RankingVariant> variants = new ArrayList<>();
        for (int timeDimension = 0; timeDimension <= 2; timeDimension++) {
            List<RankingScore> ranked = ranked(rankingId, timeDimension);
            variants.add(new RankingVariant(timeDimension, ranked.size(), playerScore(data, ranked)));
        }
        return new Ranking(rankingId, rankingId, SCORE_ORDER_LARGER_FIRST, variants);
    }

    /**
     * The leaderboard's best scores, best first (the earlier of two equal ones first), ranked from 1.
     */
    private static List<RankingScore> ranked(String rankingId, int timeDimension) throws ApiException {
        Map<String, RankingScore> scores = RANKINGS.get(rankingId);
        if (scores == null) {
            throw GameServer.error(GameServer.NOT_FOUND, "no such leaderboard: " + rankingId);
        }
        List<RankingScore> best = new ArrayList<>(scores.values());
        best.sort(Comparator.comparingLong((RankingScore score) -> -score.getPlayerRawScore())
                .thenComparingLong(RankingScore::getScoreTimestamp));
        List<RankingScore> ranked = new ArrayList<>();
        for (RankingScore score : best) {
            ranked.add(new RankingScore(ranked.size() + 1, score.getPlayerRawScore(), score.getScoreOwnerPlayer(),
                    score.getScoreTips(), timeDimension, score.getScoreTimestamp()));
        }
        return ranked;
    }

    private static RankingScore playerScore(GameServer.PlayerData data, List<RankingScore> ranked) {
        for (RankingScore score : ranked) {
            if (score.getScoreOwnerPlayer().getPlayerId().equals(data.player.getPlayerId())) {
                return score;
            }
        }
        return null;
    }

    private static RankingScore currentScore(GameServer.PlayerData data, String rankingId, int timeDimension) throws ApiException {
        RankingScore score = playerScore(data, ranked(rankingId, timeDimension));
        if (score == null) {
            throw GameServer.error(GameServer.NOT_FOUND, "the player has no score on " + rankingId);
        }
        return score;
    }
}
