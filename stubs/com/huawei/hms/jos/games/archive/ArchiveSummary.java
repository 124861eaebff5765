// Stand-in for the HMS game SDK, not the real SDK: see the README.
package com.huawei.hms.jos.games.archive;

import com.huawei.hms.jos.games.gamesummary.GameSummary;
import com.huawei.hms.jos.games.player.Player;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An archive's metadata.
 */
public class ArchiveSummary {
    private final String id;
    private final String fileName;
    private final String descInfo;
    private final long activeTime;
    private final long currentProgress;
    private final Player gamePlayer;
    private final float thumbnailRatio;
    private final boolean hasThumbnail;
    private final GameSummary gameSummary;
    private final long recentUpdateTime;

    public ArchiveSummary(String id, String fileName, String descInfo, long activeTime, long currentProgress,
                          Player gamePlayer, float thumbnailRatio, boolean hasThumbnail, GameSummary gameSummary,
                          long recentUpdateTime) {
        this.id = id;
        this.fileName = fileName;
        this.descInfo = descInfo;
        this.activeTime = activeTime;
        this.currentProgress = currentProgress;
        this.gamePlayer = gamePlayer;
        this.thumbnailRatio = thumbnailRatio;
        this.hasThumbnail = hasThumbnail;
        this.gameSummary = gameSummary;
        this.recentUpdateTime = recentUpdateTime;
    }

    /**
     * Reads a summary from JSON text; "player" and "game" hold JSON texts of their own, or "".
     */
    ArchiveSummary(String json) throws JSONException {
        this(new JSONObject(json));
    }

    private ArchiveSummary(JSONObject json) throws JSONException {
        this(json.optString("archiveId", null), json.optString("uniqueName", null),
                json.optString("description", null), json.getLong("playedTime"), json.getLong("progressValue"),
                player(json.optString("player")), (float) json.getDouble("coverImageAspectRatio"),
                json.getBoolean("hasThumbnail"), game(json.optString("game")), json.getLong("lastModifiedTimestamp"));
    }

    private static Player player(String json) throws JSONException {
        if (json.isEmpty()) {
            return null;
        }
        JSONObject player = new JSONObject(json);
        return new Player(player.optString("playerId", null), player.optString("displayName", null));
    }

    private static GameSummary game(String json) throws JSONException {
        if (json.isEmpty()) {
            return null;
        }
        JSONObject game = new JSONObject(json);
        return new GameSummary(game.optInt("achievementTotalCount"), game.optString("applicationId", null),
                game.optString("description", null), game.optString("displayName", null),
                game.optString("hiResImageUri", null), game.optString("iconImageUri", null),
                game.optInt("rankingCount"), game.optString("primaryCategory", null),
                game.optString("secondaryCategory", null));
    }

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public long getActiveTime() {
        return activeTime;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public Player getGamePlayer() {
        return gamePlayer;
    }

    public float getThumbnailRatio() {
        return thumbnailRatio;
    }

    public boolean hasThumbnail() {
        return hasThumbnail;
    }

    public GameSummary getGameSummary() {
        return gameSummary;
    }

    public long getRecentUpdateTime() {
        return recentUpdateTime;
    }
}
