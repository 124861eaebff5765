/*
 * Maps HMS ArchiveSummary metadata to the SDK's SnapshotDataEntity and back, with a list helper
 * for batches. The forward direction copies getters into the entity builder and hands the player
 * to PlayerAdapter and the game to GameAdapter. The reverse direction serialises the entity into a
 * JSON string and feeds it to ArchiveSummary's String constructor, reached by reflection.
 * ArchiveAdapter calls both directions for the summary half of an archive.
 */
package com.zenbevio.udp.huawei.extension.games.extra;

import com.huawei.hms.jos.games.archive.ArchiveSummary;
import com.zenbevio.udp.extension.sdk.EntityAdapter;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotDataEntity;
import com.zenbevio.udp.extension.sdk.utils.Logger;
import com.zenbevio.udp.huawei.extension.games.event.PlayerAdapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ArchiveSummaryAdapter implements EntityAdapter<ArchiveSummary, SnapshotDataEntity> {

    /**
     * Lazily created shared instance returned by getInstance.
     */
    private static ArchiveSummaryAdapter instance = null;

    private ArchiveSummaryAdapter() {

    }

    public static ArchiveSummaryAdapter getInstance() {
        if (instance == null) {
            instance = new ArchiveSummaryAdapter();
        }
        return instance;
    }

    @Override
    public SnapshotDataEntity adapt(ArchiveSummary archiveSummary) {
        if (archiveSummary == null) {
            return null;
        }
        // Field names differ between the two models: for example, getFileName becomes the unique
        // name, getActiveTime the played time, getThumbnailRatio the cover image aspect ratio and
        // getRecentUpdateTime the last-modified timestamp.
        return new SnapshotDataEntity.Builder()
                .setSnapshotId(archiveSummary.getId())
                .setUniqueName(archiveSummary.getFileName())
                .setDescription(archiveSummary.getDescInfo())
                .setPlayedTime(archiveSummary.getActiveTime())
                .setProgressValue(archiveSummary.getCurrentProgress())
                .setPlayer(PlayerAdapter.getInstance().adapt(archiveSummary.getGamePlayer()))
                .setCoverImageAspectRatio(archiveSummary.getThumbnailRatio())
                .setHasCoverImage(archiveSummary.hasThumbnail())
                .setGame(GameAdapter.getInstance().adapt(archiveSummary.getGameSummary()))
                .setLastModifiedTimestamp(archiveSummary.getRecentUpdateTime())
                .build();
    }

    public ArchiveSummary reverseAdapt(SnapshotDataEntity snapshotDataEntity) {
        if (snapshotDataEntity == null) {
            return null;
        }
        ArchiveSummary archiveSummary = null;
        try {

            // ArchiveSummary is built from a single JSON string through its String constructor,
            // found by reflection and made accessible for the call.
            Constructor<ArchiveSummary> declaredConstructor = ArchiveSummary.class.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);

            // The keys below form the string handed to the constructor. The id goes under
            // archiveId and the cover-image flag under hasThumbnail, while the other keys follow
            // the entity's own field names.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("archiveId", snapshotDataEntity.getSnapshotId());
            jsonObject.put("uniqueName", snapshotDataEntity.getUniqueName());
            jsonObject.put("description", snapshotDataEntity.getDescription());
            jsonObject.put("coverImageAspectRatio", snapshotDataEntity.getCoverImageAspectRatio());
            jsonObject.put("playedTime", snapshotDataEntity.getPlayedTime());
            jsonObject.put("progressValue", snapshotDataEntity.getProgressValue());
            jsonObject.put("lastModifiedTimestamp", snapshotDataEntity.getLastModifiedTimestamp());
            jsonObject.put("hasThumbnail", snapshotDataEntity.isHasCoverImage());
            // Player and game are stored as JSON text strings rather than nested objects;
            // GameAdapter.getJSONStr yields an empty string for a null game.
            jsonObject.put("player", PlayerAdapter.getInstance().getJSONStr(snapshotDataEntity.getPlayer()));
            jsonObject.put("game", GameAdapter.getInstance().getJSONStr(snapshotDataEntity.getGame()));

            archiveSummary = declaredConstructor.newInstance(jsonObject.toString());

        } catch (NoSuchMethodException noSuchMethodException) {
            noSuchMethodException.printStackTrace();
            Logger.logError("ArchiveSummary reverseAdapt: NoSuchMethodException");
        } catch (JSONException jsonEx) {
            jsonEx.printStackTrace();
            Logger.logError("ArchiveSummary reverseAdapt: JSONException");
        } catch (IllegalAccessException illegalAccessException) {
            illegalAccessException.printStackTrace();
            Logger.logError("ArchiveSummary reverseAdapt: IllegalAccessException");
        } catch (InstantiationException instantiationException) {
            instantiationException.printStackTrace();
            Logger.logError("ArchiveSummary reverseAdapt: InstantiationException");
        } catch (InvocationTargetException invocationTargetException) {
            invocationTargetException.printStackTrace();
            Logger.logError("ArchiveSummary reverseAdapt: InvocationTargetException");
        }
        return archiveSummary;
    }

    /**
     * Returns null for a null list and an empty list for an empty one. A null element maps to a
     * null entry, so the output keeps the input's size and order.
     */
    public List<SnapshotDataEntity> listAdapt(List<ArchiveSummary> archiveSummaryList) {
        if (archiveSummaryList == null) {
            return null;
        }
        List<SnapshotDataEntity> snapshotDataEntityList = new ArrayList<SnapshotDataEntity>();
        for (ArchiveSummary archiveSummary : archiveSummaryList) {
            snapshotDataEntityList.add(adapt(archiveSummary));
        }
        return snapshotDataEntityList;
    }
}
