/*
 * Tests the saved-game calls of HuaweiExtras, using the activity and signInAs of SignedInTest.
 * Most tests store snapshots through add, then load, list, update or delete them, and check what
 * comes back, including the limits and error codes that ArchivesClient defines. Each call reports
 * into a Got. A test reads the success value through value() and a failure code through result,
 * and takes a new Got for almost every call so each assertion reads the outcome of one call only.
 */
package com.zenbevio.udp.huawei.extension.games.extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;

import com.huawei.hms.jos.games.ArchivesClient;
import com.huawei.hms.jos.games.GameServer;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotChangeEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotContentEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotDataEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotResult;
import com.zenbevio.udp.huawei.extension.games.Got;
import com.zenbevio.udp.huawei.extension.games.SignedInTest;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class SavedGamesTest extends SignedInTest {
    private final HuaweiExtras extras = new HuaweiExtras();

    private static SnapshotContentEntity content(String text) {
        return new SnapshotContentEntity(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Played time 60000 and progress 40 are fixed here, and
     * addedSnapshotCarriesWhatWasSavedWithThePlayerAndGame expects them back unchanged.
     */
    private static SnapshotChangeEntity change(String description, Bitmap cover) {
        return new SnapshotChangeEntity.Builder().setDescription(description).setPlayedTimeMillis(60000)
                .setCurrentProgress(40).setCoverImage(cover).setImageMimeType("png").build();
    }

    /**
     * Grants Drive access first, so every test that stores through add passes the scope check. It
     * returns the stored entity, whose description becomes "save " plus text, for example "save
     * level 2".
     */
    private SnapshotDataEntity add(String text, Bitmap cover) {
        extras.grantDriveAccess();
        Got got = new Got();
        extras.addSnapshot(activity, content(text), change("save " + text, cover), false, got);
        return got.value();
    }

    private static String content(SnapshotEntity snapshot) {
        return new String(snapshot.getSnapshotContent().getContent(), StandardCharsets.UTF_8);
    }

    private static SnapshotResult result(Got got) {
        return got.value();
    }

    private List<SnapshotDataEntity> list() {
        Got got = new Got();
        extras.getSnapshotDataList(activity, true, got.snapshots());
        return got.value();
    }

    @Test
    public void archiveCallsFailUntilDriveAccessIsGranted() {
        // Drive access is not granted yet, so the call fails with SCOPE_NOT_GRANTED, and the
        // failure result must carry the same message as the exception.
        Got got = new Got();
        extras.getLimitThumbnailSize(activity, got);
        assertEquals(GameServer.SCOPE_NOT_GRANTED, got.result.getCode());
        assertEquals(got.exception.getMessage(), got.result.getMessage());

        extras.grantDriveAccess();
        // Once access is granted, the limit is ArchivesClient.THUMBNAIL_LIMIT, 512 * 512 = 262144
        // pixels.
        extras.getLimitThumbnailSize(activity, got = new Got());
        assertEquals(ArchivesClient.THUMBNAIL_LIMIT, (int) got.<Integer>value());
    }

    @Test
    public void detailsPastTheLimitAreRefused() {
        extras.grantDriveAccess();
        Got got = new Got();
        extras.getLimitDetailsSize(activity, got);
        int limit = got.<Integer>value();

        // Content of limit + 1 bytes, one past the reported limit, is refused with PAST_LIMIT. The
        // empty list then shows that the size check ran before anything was stored.
        extras.addSnapshot(activity, new SnapshotContentEntity(new byte[limit + 1]), change("big", null), false, got = new Got());
        assertEquals(GameServer.PAST_LIMIT, got.result.getCode());
        assertTrue(list().isEmpty());
    }

    @Test
    public void addedSnapshotCarriesWhatWasSavedWithThePlayerAndGame() {
        signInAs("Ann");
        // A 40 by 20 cover gives an aspect ratio of 40 / 20 = 2, and signing in as Ann just before
        // add makes her the snapshot's player.
        SnapshotDataEntity snapshot = add("level 2", Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
        assertEquals("save level 2", snapshot.getDescription());
        assertEquals(60000, snapshot.getPlayedTime());
        assertEquals(40, snapshot.getProgressValue());
        assertTrue(snapshot.isHasCoverImage());
        assertEquals(2f, snapshot.getCoverImageAspectRatio(), 0f);
        assertEquals("Ann", snapshot.getPlayer().getDisplayName());
        assertEquals(activity.getPackageName(), snapshot.getGame().getApplicationId());
    }

    @Test
    public void listHoldsTheSnapshotsInTheOrderAddedAndTheIntentItsArguments() {
        // Both are added without a cover, and the list must give the two ids back in the order
        // they were added.
        String first = add("one", null).getSnapshotId();
        String second = add("two", null).getSnapshotId();
        List<SnapshotDataEntity> snapshots = list();
        assertEquals(2, snapshots.size());
        assertEquals(first, snapshots.get(0).getSnapshotId());
        assertEquals(second, snapshots.get(1).getSnapshotId());

        Got got = new Got();
        // The defaults passed to getBooleanExtra are the opposite of the expected values, so a
        // missing extra would fail the check rather than pass by default.
        extras.getShowSnapshotListIntent(activity, "Saves", true, false, 5, got);
        Intent intent = got.value();
        assertEquals("Saves", intent.getStringExtra("title"));
        assertTrue(intent.getBooleanExtra("allowAddBtn", false));
        assertFalse(intent.getBooleanExtra("allowDeleteBtn", true));
        assertEquals(5, intent.getIntExtra("maxArchive", 0));
    }

    @Test
    public void coverComesBackByEntityAndByIdAndNoCoverFails() {
        // assertSame requires the very Bitmap object that was saved to come back, both through the
        // entity and through its id.
        Bitmap cover = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        SnapshotDataEntity snapshot = add("covered", cover);
        Got got = new Got();
        extras.loadCoverImage(activity, snapshot, got);
        assertSame(cover, got.value());
        extras.getThumbnail(activity, snapshot.getSnapshotId(), got = new Got());
        assertSame(cover, got.value());

        SnapshotDataEntity bare = add("bare", null);
        // A snapshot stored without a cover fails loadCoverImage with code -1, while getThumbnail
        // on its id below fails with NOT_FOUND.
        extras.loadCoverImage(activity, bare, got = new Got());
        assertEquals(-1, got.result.getCode());
        // A null entity must record neither a success nor an exception, which is why the same Got
        // can take the getThumbnail call that follows.
        extras.loadSnapshotContents(activity, (SnapshotDataEntity) null, got = new Got());
        assertEquals(0, got.successes);
        assertNull(got.exception);
        extras.getThumbnail(activity, bare.getSnapshotId(), got);
        assertEquals(GameServer.NOT_FOUND, got.result.getCode());
    }

    @Test
    public void contentsLoadByIdAndByEntityWithAndWithoutPolicy() {
        SnapshotDataEntity snapshot = add("level 7", null);
        String id = snapshot.getSnapshotId();
        // These five calls cover every overload: by id, by id with policies -1 and 1, by entity,
        // and by entity with policy 1. Each must give the same content and no conflict.
        Got[] loads = {new Got(), new Got(), new Got(), new Got(), new Got()};
        extras.loadSnapshotContents(activity, id, loads[0]);
        extras.loadSnapshotContents(activity, id, -1, loads[1]);
        extras.loadSnapshotContents(activity, id, 1, loads[2]);
        extras.loadSnapshotContents(activity, snapshot, loads[3]);
        extras.loadSnapshotContents(activity, snapshot, 1, loads[4]);
        for (Got load : loads) {
            assertEquals("level 7", content(result(load).getSnapshot()));
            assertNull(result(load).getSnapshotConflict());
        }

        Got got = new Got();
        extras.loadSnapshotContents(activity, "no such id", got);
        assertEquals(GameServer.NOT_FOUND, got.result.getCode());
    }

    @Test
    public void updateByIdReplacesTheContentAndDescription() {
        String id = add("old", null).getSnapshotId();
        Got got = new Got();
        // The update result already holds the new content, and the reload below proves that the
        // content was stored together with the new description.
        extras.updateSnapshot(activity, id, change("renamed", null), content("new"), got);
        assertEquals("new", content(result(got).getSnapshot()));

        extras.loadSnapshotContents(activity, id, got = new Got());
        assertEquals("new", content(result(got).getSnapshot()));
        assertEquals("renamed", result(got).getSnapshot().getSnapshotData().getDescription());
    }

    @Test
    public void updateOfTheWholeSnapshotStoresItAndAStaleCopyComesBackAsAConflict() {
        String id = add("first", null).getSnapshotId();
        Got got = new Got();
        extras.loadSnapshotContents(activity, id, got);
        SnapshotEntity copy = result(got).getSnapshot();
        // If the stored update time is t, the loaded copy also carries t. Since t is not less than
        // t, ArchivesClient stores the copy and gives the new version a time of at least t + 1.
        copy.setSnapshotContent(content("second"));
        extras.updateSnapshot(activity, copy, got = new Got());
        assertNull(result(got).getSnapshotConflict());
        assertEquals("second", content(result(got).getSnapshot()));

        // The copy still carries t, which is now older than the stored time, so this update
        // becomes a conflict. The copy sent comes back as the conflict snapshot, the stored
        // "second" comes back as the server snapshot, and the reload shows that "second" was kept.
        copy.setSnapshotContent(content("stale"));
        extras.updateSnapshot(activity, copy, got = new Got());
        SnapshotResult.SnapshotConflict conflict = result(got).getSnapshotConflict();
        assertEquals("stale", content(conflict.getConflictSnapshot()));
        assertEquals("second", content(conflict.getServerSnapshot()));
        extras.loadSnapshotContents(activity, id, got = new Got());
        assertEquals("second", content(result(got).getSnapshot()));
    }

    @Test
    public void deleteAnswersTheIdAndTheSnapshotIsGone() {
        SnapshotDataEntity snapshot = add("doomed", null);
        Got got = new Got();
        // A delete answers the deleted id, and after it the list is empty; a second delete of the
        // same snapshot fails with NOT_FOUND.
        extras.deleteSnapshot(activity, snapshot, got);
        assertEquals(snapshot.getSnapshotId(), got.value());
        assertTrue(list().isEmpty());

        extras.deleteSnapshot(activity, snapshot, got = new Got());
        assertEquals(GameServer.NOT_FOUND, got.result.getCode());
    }
}
