/*
 * Tests HuaweiLeaderboards: the submission switch, score submission and best-score keeping, the
 * ranking intents, leaderboard data per time span, and paged and player-centred score lists. Each
 * test scores its own randomly named board. fivePlayers fills that board with five players so that
 * ranks and pages have known answers. Each call's outcome is read from a Got: the value on success
 * and the result code on failure.
 */
package com.zenbevio.udp.huawei.extension.games.leaderboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.huawei.hms.jos.games.GameServer;
import com.huawei.hms.jos.games.RankingsClient;
import com.zenbevio.udp.extension.sdk.games.entity.LeaderboardEntity;
import com.zenbevio.udp.extension.sdk.games.entity.LeaderboardScoreEntity;
import com.zenbevio.udp.extension.sdk.games.entity.LeaderboardScoresEntity;
import com.zenbevio.udp.extension.sdk.games.entity.LeaderboardVariantEntity;
import com.zenbevio.udp.extension.sdk.games.entity.ScoreSubmissionEntity;
import com.zenbevio.udp.huawei.extension.games.Got;
import com.zenbevio.udp.huawei.extension.games.SignedInTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class LeaderboardsTest extends SignedInTest {
    private final HuaweiLeaderboards leaderboards = new HuaweiLeaderboards();
    /**
     * This is a fresh random id for each test instance, so the board starts without scores from
     * any other test.
     */
    private final String board = UUID.randomUUID().toString();

    private void switchOn() {
        leaderboards.setLeaderboardSwitchStatus(activity, 1, null);
    }

    /**
     * Five players score 10 to 50 on the board; the last signed in is the one with 30, third.
     */
    private void fivePlayers() {
        // switchOn follows every signInAs so that no player's score is sent with the switch off,
        // which would drop it. Sorted best first, the board then reads 50, 40, 30, 20, 10.
        for (int score : new int[]{10, 20, 40, 50, 30}) {
            signInAs("player " + score);
            switchOn();
            leaderboards.submitScore(activity, board, score);
        }
    }

    /**
     * Collects the raw scores in the order the result lists them, so the paging checks can compare
     * whole sequences.
     */
    private static List<Long> scores(Got got) {
        List<Long> scores = new ArrayList<>();
        for (LeaderboardScoreEntity score : got.<LeaderboardScoresEntity>value().getLeaderboardScores()) {
            scores.add(score.getPlayerRawScore());
        }
        return scores;
    }

    @Test
    public void switchIsOffAtFirstAndScoresSentWhileOffAreDropped() {
        // The switch starts at 0, which is off, so asyncSubmitScore fails with SWITCH_OFF.
        Got got = new Got();
        leaderboards.getLeaderboardSwitchStatus(activity, got);
        assertEquals(0, (int) got.<Integer>value());
        leaderboards.asyncSubmitScore(activity, board, 10, got = new Got());
        assertEquals(GameServer.SWITCH_OFF, got.result.getCode());
        // This score is sent with the switch off and no callback. The NOT_FOUND from
        // getLeaderboardData at the end of the test shows that it never created the board.
        leaderboards.submitScore(activity, board, 10);
        // Status 2 fails with INVALID_ARGUMENT, while status 1 below is accepted and then read
        // back.
        leaderboards.setLeaderboardSwitchStatus(activity, 2, got = new Got());
        assertEquals(GameServer.INVALID_ARGUMENT, got.result.getCode());

        leaderboards.setLeaderboardSwitchStatus(activity, 1, got = new Got());
        assertEquals(1, (int) got.<Integer>value());
        leaderboards.getLeaderboardSwitchStatus(activity, got = new Got());
        assertEquals(1, (int) got.<Integer>value());
        leaderboards.getLeaderboardData(activity, board, true, got = new Got());
        assertEquals(GameServer.NOT_FOUND, got.result.getCode());
    }

    @Test
    public void submittedScoresKeepThePlayersBestWithItsTips() {
        switchOn();
        Got got = new Got();
        // 100 is the player's first score, so it is best in all three time spans 0 to 2. The later
        // 50 is not best, and its results still report 100, the best that was kept.
        leaderboards.asyncSubmitScore(activity, board, 100, got);
        ScoreSubmissionEntity first = got.value();
        leaderboards.asyncSubmitScore(activity, board, 50, "slow", got = new Got());
        ScoreSubmissionEntity second = got.value();
        assertEquals(board, second.getLeaderboardId());
        for (int timeSpan = 0; timeSpan <= 2; timeSpan++) {
            assertTrue(first.getScoreResults().get(timeSpan).isBest());
            assertFalse(second.getScoreResults().get(timeSpan).isBest());
            assertEquals(100, second.getScoreResults().get(timeSpan).getPlayerRawScore());
        }
        leaderboards.getCurrentPlayerLeaderboardScore(activity, board, 2, got = new Got());
        assertEquals(first.getPlayerId(), got.<LeaderboardScoreEntity>value().getScoreOwnerPlayer().getPlayerId());

        // Scores sent without a callback still count once the switch is on. 400 becomes the best,
        // with its tag "fast" and the display text "400".
        leaderboards.submitScore(activity, board, 300);
        leaderboards.submitScore(activity, board, 400, "fast");
        leaderboards.getCurrentPlayerLeaderboardScore(activity, board, 2, got = new Got());
        LeaderboardScoreEntity best = got.value();
        assertEquals(400, best.getPlayerRawScore());
        assertEquals("fast", best.getScoreTag());
        assertEquals("400", best.getLeaderboardDisplayScore());
    }

    @Test
    public void intentsCarryTheirArguments() {
        Got got = new Got();
        leaderboards.getAllLeaderboardsIntent(activity, got);
        // Each intent carries its arguments: the all-rankings action, the board id under
        // rankingId, and, in the three-argument form, 1 under rankingSwitchStatus.
        assertEquals(RankingsClient.ACTION_SHOW_RANKINGS, got.<Intent>value().getAction());
        leaderboards.getLeaderboardIntent(activity, board, got = new Got());
        assertEquals(board, got.<Intent>value().getStringExtra("rankingId"));
        leaderboards.getLeaderboardIntent(activity, board, 1, got = new Got());
        assertEquals(board, got.<Intent>value().getStringExtra("rankingId"));
        assertEquals(1, got.<Intent>value().getIntExtra("rankingSwitchStatus", 0));
    }

    @Test
    public void leaderboardDataHoldsAVariantPerTimeSpanWithThePlayersPlace() {
        fivePlayers();
        Got got = new Got();
        // The list of all leaderboards only has to include this board, since other boards may be
        // listed as well.
        leaderboards.getLeaderboardsData(activity, true, got.leaderboards());
        List<String> ids = new ArrayList<>();
        for (LeaderboardEntity leaderboard : got.<List<LeaderboardEntity>>value()) {
            ids.add(leaderboard.getLeaderboardId());
        }
        assertTrue(ids.contains(board));

        leaderboards.getLeaderboardData(activity, board, true, got = new Got());
        LeaderboardEntity leaderboard = got.value();
        // There is one variant per time span 0, 1 and 2. Each variant counts the five scores and
        // places the last signed-in player, who scored 30, third.
        assertEquals(3, leaderboard.getLeaderboardVariants().size());
        for (int timeSpan = 0; timeSpan <= 2; timeSpan++) {
            LeaderboardVariantEntity variant = (LeaderboardVariantEntity) leaderboard.getLeaderboardVariants().get(timeSpan);
            assertEquals(timeSpan, variant.getTimeSpan());
            assertEquals(5, variant.getNumScores());
            assertEquals(3, variant.getPlayerRank());
            assertEquals(30, variant.getRawPlayerScore());
            assertTrue(variant.isHasPlayerInfo());
        }
        leaderboards.getLeaderboardData(activity, "no such board", true, got = new Got());
        assertEquals(GameServer.NOT_FOUND, got.result.getCode());
    }

    @Test
    public void scoresComeBestFirstPagedAndCentredOnThePlayer() {
        fivePlayers();
        Got got = new Got();
        // Best first the board reads 50, 40, 30, 20, 10, so the top three are 50, 40, 30, and the
        // first of them has display rank "1".
        leaderboards.getLeaderboardTopScores(activity, board, 2, 3, true, got);
        assertEquals(List.of(50L, 40L, 30L), scores(got));
        assertEquals("1", got.<LeaderboardScoresEntity>value().getLeaderboardScores().get(0).getDisplayRank());
        // Each following page must match a fixed slice of that order: 30, 20 are ranks 3 and 4;
        // 40, 30 are ranks 2 and 3; and 20, 10 are ranks 4 and 5.
        leaderboards.getLeaderboardTopScores(activity, board, 2, 2, 2, 0, got = new Got());
        assertEquals(List.of(30L, 20L), scores(got));
        leaderboards.getLeaderboardTopScores(activity, board, 2, 2, 4, 1, got = new Got());
        assertEquals(List.of(40L, 30L), scores(got));
        leaderboards.getMoreLeaderboardScores(activity, board, 3, 2, 5, 0, got = new Got());
        assertEquals(List.of(20L, 10L), scores(got));
        // Centred on the signed-in player at rank 3, three scores give ranks 2 to 4, which are 40,
        // 30, 20. The last call gets the single score 40, at rank 2.
        leaderboards.getPlayerCenteredLeaderboardScores(activity, board, 2, 3, true, got = new Got());
        assertEquals(List.of(40L, 30L, 20L), scores(got));
        leaderboards.getPlayerCenteredLeaderboardScores(activity, board, 2, 1, 1, 0, got = new Got());
        assertEquals(List.of(40L), scores(got));
    }

    @Test
    public void currentPlayersScoreIsTheirBestAndWithNoneFails() {
        fivePlayers();
        Got got = new Got();
        // The last signed-in player scored 30, which is rank 3 in time span 0.
        leaderboards.getCurrentPlayerLeaderboardScore(activity, board, 0, got);
        assertEquals(30, got.<LeaderboardScoreEntity>value().getPlayerRawScore());
        assertEquals(3, got.<LeaderboardScoreEntity>value().getPlayerRank());

        // A player who has submitted nothing gets NOT_FOUND from both the own-score call and the
        // player-centred call.
        signInAs("no score yet");
        leaderboards.getCurrentPlayerLeaderboardScore(activity, board, 0, got = new Got());
        assertEquals(GameServer.NOT_FOUND, got.result.getCode());
        leaderboards.getPlayerCenteredLeaderboardScores(activity, board, 0, 3, true, got = new Got());
        assertEquals(GameServer.NOT_FOUND, got.result.getCode());
    }
}
