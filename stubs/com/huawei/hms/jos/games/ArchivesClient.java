// Stand-in for the HMS game SDK, not the real SDK: see the README.
package com.huawei.hms.jos.games;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.archive.Archive;
import com.huawei.hms.jos.games.archive.ArchiveDetails;
import com.huawei.hms.jos.games.archive.ArchiveImpl;
import com.huawei.hms.jos.games.archive.ArchiveSummary;
import com.huawei.hms.jos.games.archive.ArchiveSummaryUpdate;
import com.huawei.hms.jos.games.archive.OperationResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The signed-in player's saved games, kept in memory. Every call fails until the Drive app-data
 * scope has been granted. There is no local cache, so a conflict policy has nothing to choose.
 */
public class ArchivesClient {
    /** The largest cover, in pixels. */
    public static final int THUMBNAIL_LIMIT = 512 * 512;
    /** The largest details, in bytes. */
    public static final int DETAILS_LIMIT = 1024 * 1024;
    public static final String ACTION_SHOW_ARCHIVE_LIST = "com.huawei.hms.jos.games.SHOW_ARCHIVE_LIST";

    private final Activity activity;

    ArchivesClient(Activity activity) {
        this.activity = activity;
    }

    private <T> Task<T> call(final GameServer.Call<T> call) {
        return GameServer.call(activity, data -> {
            if (!data.scopes.contains(GameScopes.DRIVE_APP_DATA.getScopeUri())) {
                throw GameServer.error(GameServer.SCOPE_NOT_GRANTED, "the Drive app-data scope is not granted");
            }
            return call.run(data);
        });
    }

    public Task<Integer> getLimitThumbnailSize() {
        return call(data -> THUMBNAIL_LIMIT);
    }

    public Task<Integer> getLimitDetailsSize() {
        return call(data -> DETAILS_LIMIT);
    }

    /**
     * isSupportCache is ignored in this stub, unlike the HMS SDK, where true lets the archive be
     * kept in a local cache and sent to the server later.
     */
    public Task<ArchiveSummary> addArchive(final ArchiveDetails details, final ArchiveSummaryUpdate update, boolean isSupportCache) {
        return call(data -> put(data, null, update.getDescInfo(), update.getActiveTime(),
                update.getCurrentProgress(), update.getThumbnail(), details).getSummary());
    }

    /**
     * isRealTime is ignored in this stub, unlike the HMS SDK, where false reads the list from the
     * local cache instead of the server.
     */
    public Task<List<ArchiveSummary>> getArchiveSummaryList(boolean isRealTime) {
        return call(data -> {
            List<ArchiveSummary> summaries = new ArrayList<>();
            for (Archive archive : data.archives.values()) {
                summaries.add(archive.getSummary());
            }
            return summaries;
        });
    }

    public Task<Intent> getShowArchiveListIntent(final String title, final boolean allowAddBtn, final boolean allowDeleteBtn, final int maxArchive) {
        return call(data -> new Intent(ACTION_SHOW_ARCHIVE_LIST).putExtra("title", title)
                .putExtra("allowAddBtn", allowAddBtn).putExtra("allowDeleteBtn", allowDeleteBtn)
                .putExtra("maxArchive", maxArchive));
    }

    public Task<Bitmap> getThumbnail(final String archiveId) {
        return call(data -> {
            find(data, archiveId);
            Bitmap cover = data.covers.get(archiveId);
            if (cover == null) {
                throw GameServer.error(GameServer.NOT_FOUND, "the archive has no cover: " + archiveId);
            }
            return cover;
        });
    }

    public Task<OperationResult> loadArchiveDetails(final String archiveId) {
        return call(data -> new OperationResult(find(data, archiveId), null));
    }

    public Task<OperationResult> loadArchiveDetails(String archiveId, int diffStrategy) {
        return loadArchiveDetails(archiveId);
    }

    public Task<OperationResult> loadArchiveDetails(ArchiveSummary archiveSummary) {
        return loadArchiveDetails(archiveSummary == null ? null : archiveSummary.getId());
    }

    public Task<OperationResult> loadArchiveDetails(ArchiveSummary archiveSummary, int diffStrategy) {
        return loadArchiveDetails(archiveSummary);
    }

    /**
     * A copy older than the stored one leaves the stored one and answers the difference (recent:
     * the copy sent; server: the stored one). Otherwise the copy is stored; its cover stays.
     */
    public Task<OperationResult> updateArchive(final Archive archive) {
        return call(data -> {
            ArchiveSummary sent = archive == null ? null : archive.getSummary();
            Archive stored = find(data, sent == null ? null : sent.getId());
            if (sent.getRecentUpdateTime() < stored.getSummary().getRecentUpdateTime()) {
                return new OperationResult(stored, new OperationResult.Difference(archive, stored));
            }
            return new OperationResult(put(data, stored.getSummary(), sent.getDescInfo(), sent.getActiveTime(),
                    sent.getCurrentProgress(), null, archive.getDetails()), null);
        });
    }

    public Task<OperationResult> updateArchive(final String archiveId, final ArchiveSummaryUpdate update, final ArchiveDetails details) {
        return call(data -> new OperationResult(put(data, find(data, archiveId).getSummary(), update.getDescInfo(),
                update.getActiveTime(), update.getCurrentProgress(), update.getThumbnail(), details), null));
    }

    public Task<String> removeArchive(final ArchiveSummary archiveSummary) {
        return call(data -> {
            String archiveId = archiveSummary == null ? null : archiveSummary.getId();
            find(data, archiveId);
            data.archives.remove(archiveId);
            data.covers.remove(archiveId);
            return archiveId;
        });
    }

    private static Archive find(GameServer.PlayerData data, String archiveId) throws ApiException {
        Archive archive = archiveId == null ? null : data.archives.get(archiveId);
        if (archive == null) {
            throw GameServer.error(GameServer.NOT_FOUND, "no such archive: " + archiveId);
        }
        return archive;
    }

    /**
     * Stores a new archive (old is null) or a new version of old, with a later update time. A null
     * cover keeps the stored one.
     */
    private Archive put(GameServer.PlayerData data, ArchiveSummary old, String descInfo, long activeTime,
                        long currentProgress, Bitmap cover, ArchiveDetails details) throws ApiException {
        byte[] content;
        try {
            content = details.get();
        } catch (IOException e) {
            throw GameServer.error(GameServer.INVALID_ARGUMENT, e.getMessage());
        }
        if (content != null && content.length > DETAILS_LIMIT) {
            throw GameServer.error(GameServer.PAST_LIMIT, "the details are past " + DETAILS_LIMIT + " bytes");
        }
        if (cover != null && cover.getWidth() * cover.getHeight() > THUMBNAIL_LIMIT) {
            throw GameServer.error(GameServer.PAST_LIMIT, "the cover is past " + THUMBNAIL_LIMIT + " pixels");
        }
        long now = System.currentTimeMillis();
        String id = old == null ? UUID.randomUUID().toString() : old.getId();
        if (cover == null) {
            cover = data.covers.get(id);
        } else {
            data.covers.put(id, cover);
        }
        ArchiveSummary summary = new ArchiveSummary(id, old == null ? "archive-" + id : old.getFileName(), descInfo,
                activeTime, currentProgress, data.player,
                cover == null ? 0f : (float) cover.getWidth() / cover.getHeight(), cover != null,
                old == null ? GameSummaryClient.summary(activity, RankingsClient.rankingCount()) : old.getGameSummary(),
                old == null ? now : Math.max(now, old.getRecentUpdateTime() + 1));
        Archive archive = new ArchiveImpl(summary, details);
        data.archives.put(id, archive);
        return archive;
    }
}
