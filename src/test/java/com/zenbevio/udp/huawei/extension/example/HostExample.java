/*
 * Runs one scripted session against the Huawei extension classes under Robolectric, showing the
 * setup a host needs first: a HUAWEI ID account of type com.huawei.hwid on the device and the
 * activity handed to HuaweiSignInAccount. It then looks up the current player and, inside that
 * success, sends a session-begin event; saves a snapshot and lists the saved ones; sets the
 * leaderboard switch to 1, submits a score and reads the top scores. Every listener prints its
 * value, or the Result's code and message through failed.
 */
package com.zenbevio.udp.huawei.extension.example;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;

import com.zenbevio.udp.extension.sdk.Result;
import com.zenbevio.udp.extension.sdk.games.entity.LeaderboardScoreEntity;
import com.zenbevio.udp.extension.sdk.games.entity.LeaderboardScoresEntity;
import com.zenbevio.udp.extension.sdk.games.entity.Player;
import com.zenbevio.udp.extension.sdk.games.entity.ScoreSubmissionEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotChangeEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotContentEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotDataEntity;
import com.zenbevio.udp.extension.sdk.games.extra.ExtrasCallback;
import com.zenbevio.udp.extension.sdk.games.leaderboard.LeaderboardsCallback;
import com.zenbevio.udp.huawei.extension.games.HuaweiSignInAccount;
import com.zenbevio.udp.huawei.extension.games.extra.HuaweiExtras;
import com.zenbevio.udp.huawei.extension.games.leaderboard.HuaweiLeaderboards;
import com.zenbevio.udp.huawei.extension.games.player.HuaweiPlayers;
import com.zenbevio.udp.huawei.extension.games.player.PlayersCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The host's part: a game's activity, a HUAWEI ID on the device, and a few calls of each class,
 * printing what each callback got. Not part of the test run; the README says how to start it.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    /**
     * Prints only the Result's code and message and ignores the exception, so it needs a non-null
     * Result.
     */
    private static void failed(String call, Result result) {
        System.out.println(call + " failed: " + result.getCode() + " " + result.getMessage());
    }

    @Test
    public void playTheGame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Adds the device account that HUAWEI ID calls sign in with; without one, getCurrentPlayer
        // fails with GameServer.NOT_SIGNED_IN, as PlayerAndGameTest shows.
        shadowOf(AccountManager.get(activity)).addAccount(new Account("Example Player", "com.huawei.hwid"));
        // The shared sign-in state must hold an activity before anything reads it;
        // HuaweiSignInAccount.openSnapshots, for one, only logs an error and returns when none was
        // set.
        HuaweiSignInAccount.getInstance().setActivity(activity);
        HuaweiExtras extras = new HuaweiExtras();
        HuaweiLeaderboards leaderboards = new HuaweiLeaderboards();
        final HuaweiPlayers players = new HuaweiPlayers();
        // game is the final local that the nested listener below uses to reach the activity.
        final Activity game = activity;

        extras.getCurrentPlayer(activity, new ExtrasCallback.OnGetPlayer() {
            public void onSuccess(Player player) {
                System.out.println("player: " + player.getDisplayName() + " (" + player.getPlayerId() + ")");
                // The event is sent from inside onSuccess because it needs the player's id, so it
                // only runs once the player lookup has succeeded.
                players.submitPlayerEvent(game, player.getPlayerId(), "session", "GAMEBEGIN", new PlayersCallback.OnSubmitPlayerEvent() {
                    public void onSuccess(String event) {
                        System.out.println("player event: " + event);
                    }

                    public void onFailure(Exception exception, Result result) {
                        failed("submitPlayerEvent", result);
                    }
                });
            }

            public void onFailure(Exception exception, Result result) {
                failed("getCurrentPlayer", result);
            }
        });

        // Called before the snapshot calls below, which work on saved games.
        extras.grantDriveAccess();
        SnapshotChangeEntity change = new SnapshotChangeEntity.Builder()
                .setDescription("Level 3, castle gate").setPlayedTimeMillis(754000).setCurrentProgress(30).build();
        // The save content is raw bytes, so the JSON text is encoded as UTF-8 and must be decoded
        // with the same charset to get the same string back.
        byte[] content = "{\"level\":3,\"gold\":120}".getBytes(StandardCharsets.UTF_8);
        extras.addSnapshot(activity, new SnapshotContentEntity(content), change, false, new ExtrasCallback.OnGetSnapshotData() {
            public void onSuccess(SnapshotDataEntity snapshot) {
                System.out.println("saved snapshot: " + snapshot.getSnapshotId() + " \"" + snapshot.getDescription()
                        + "\" played " + snapshot.getPlayedTime() + " ms, progress " + snapshot.getProgressValue());
            }

            public void onFailure(Exception exception, Result result) {
                failed("addSnapshot", result);
            }
        });
        extras.getSnapshotDataList(activity, true, new ExtrasCallback.OnGetAllSnapshotData() {
            public void onSuccess(List<SnapshotDataEntity> snapshots) {
                for (SnapshotDataEntity snapshot : snapshots) {
                    System.out.println("listed snapshot: " + snapshot.getSnapshotId() + " \"" + snapshot.getDescription() + "\"");
                }
            }

            public void onFailure(Exception exception, Result result) {
                failed("getSnapshotDataList", result);
            }
        });

        // Sets the switch to 1 before the score calls that follow, as PlayerAndGameTest also does
        // before it submits.
        leaderboards.setLeaderboardSwitchStatus(activity, 1, new LeaderboardsCallback.OnLeaderboardSwitchStatus() {
            public void onSuccess(Integer status) {
                System.out.println("leaderboard switch: " + status);
            }

            public void onFailure(Exception exception, Result result) {
                failed("setLeaderboardSwitchStatus", result);
            }
        });
        // Uses the async overload with a tip because, unlike submitScore, it reports the outcome
        // to a listener.
        leaderboards.asyncSubmitScore(activity, "castle_run", 4200, "no hits", new LeaderboardsCallback.OnSubmitScore() {
            public void onSuccess(ScoreSubmissionEntity submission) {
                // Takes the third entry of the submission's score results; a list with fewer than
                // three entries would throw IndexOutOfBoundsException here.
                ScoreSubmissionEntity.Result allTime = submission.getScoreResults().get(2);
                System.out.println("submitted score: " + allTime.getPlayerRawScore() + " to " + submission.getLeaderboardId()
                        + ", best: " + allTime.isBest());
            }

            public void onFailure(Exception exception, Result result) {
                failed("asyncSubmitScore", result);
            }
        });
        // Reads at most ten scores (maxResult 10) for timeDimension 2 with isRealTime true,
        // printing each rank, owner, display score and tag.
        leaderboards.getLeaderboardTopScores(activity, "castle_run", 2, 10, true, new LeaderboardsCallback.OnGetLeaderboardScores() {
            public void onSuccess(LeaderboardScoresEntity scores) {
                for (LeaderboardScoreEntity score : scores.getLeaderboardScores()) {
                    System.out.println("top score: #" + score.getDisplayRank() + " " + score.getScoreOwnerPlayer().getDisplayName()
                            + " " + score.getLeaderboardDisplayScore() + " (" + score.getScoreTag() + ")");
                }
            }

            public void onFailure(Exception exception, Result result) {
                failed("getLeaderboardTopScores", result);
            }
        });
    }
}
