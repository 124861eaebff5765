/*
 * Turns HMS GameSummary data into the SDK's GameEntity, and serialises a GameEntity back into a
 * JSON string that ArchiveSummaryAdapter embeds when it rebuilds an ArchiveSummary.
 */
package com.zenbevio.udp.huawei.extension.games.extra;

import com.huawei.hms.jos.games.gamesummary.GameSummary;
import com.zenbevio.udp.extension.sdk.EntityAdapter;
import com.zenbevio.udp.extension.sdk.games.entity.GameEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class GameAdapter implements EntityAdapter<GameSummary, GameEntity> {

    /**
     * Lazily created shared instance returned by getInstance.
     */
    private static GameAdapter instance = null;

    private GameAdapter() {

    }

    public static GameAdapter getInstance() {
        if (instance == null) {
            instance = new GameAdapter();
        }
        return instance;
    }

    @Override
    public GameEntity adapt(GameSummary gameSummary) {
        if (gameSummary == null) {
            return null;
        }
        // The ranking count maps to the leaderboard count, and the first and second kinds map to
        // the primary and secondary categories.
        return new GameEntity.Builder()
                .setAchievementTotalCount( gameSummary.getAchievementCount() )
                .setApplicationId( gameSummary.getAppId() )
                .setDescription( gameSummary.getDescInfo() )
                .setDisplayName( gameSummary.getGameName() )
                .setHiResImageUri( gameSummary.getGameHdImgUri() )
                .setIconImageUri( gameSummary.getGameIconUri() )
                .setLeaderboardCount( gameSummary.getRankingCount() )
                .setPrimaryCategory( gameSummary.getFirstKind() )
                .setSecondaryCategory( gameSummary.getSecondKind() )
                .build();
    }

    /**
     * Returns an empty string, not an empty JSON object, for a null entity; otherwise returns the
     * JSON text of the entity's nine fields.
     */
    public String getJSONStr(GameEntity gameEntity) {
        if (gameEntity == null) {
            return "";
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("achievementTotalCount", gameEntity.getAchievementTotalCount());
            jsonObject.put("applicationId", gameEntity.getApplicationId());
            jsonObject.put("description", gameEntity.getDescription());
            jsonObject.put("displayName", gameEntity.getDisplayName());
            jsonObject.put("hiResImageUri", gameEntity.getHiResImageUri());
            jsonObject.put("iconImageUri", gameEntity.getIconImageUri());
            // The leaderboard count is written under the rankingCount key rather than under the
            // entity's own field name.
            jsonObject.put("rankingCount", gameEntity.getLeaderboardCount());
            jsonObject.put("primaryCategory", gameEntity.getPrimaryCategory());
            jsonObject.put("secondaryCategory", gameEntity.getSecondaryCategory());
        } catch (JSONException jsonEx) {
            jsonEx.printStackTrace();
        }
        return jsonObject.toString();
    }
}
