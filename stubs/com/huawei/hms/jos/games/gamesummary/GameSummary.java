// Stand-in for the HMS game SDK, not the real SDK: see the README.
package com.huawei.hms.jos.games.gamesummary;

public class GameSummary {
    private final int achievementCount;
    private final String appId;
    private final String descInfo;
    private final String gameName;
    private final String gameHdImgUri;
    private final String gameIconUri;
    private final int rankingCount;
    private final String firstKind;
    private final String secondKind;

    public GameSummary(int achievementCount, String appId, String descInfo, String gameName, String gameHdImgUri,
                       String gameIconUri, int rankingCount, String firstKind, String secondKind) {
        this.achievementCount = achievementCount;
        this.appId = appId;
        this.descInfo = descInfo;
        this.gameName = gameName;
        this.gameHdImgUri = gameHdImgUri;
        this.gameIconUri = gameIconUri;
        this.rankingCount = rankingCount;
        this.firstKind = firstKind;
        this.secondKind = secondKind;
    }

    public int getAchievementCount() {
        return achievementCount;
    }

    public String getAppId() {
        return appId;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameHdImgUri() {
        return gameHdImgUri;
    }

    public String getGameIconUri() {
        return gameIconUri;
    }

    public int getRankingCount() {
        return rankingCount;
    }

    public String getFirstKind() {
        return firstKind;
    }

    public String getSecondKind() {
        return secondKind;
    }
}
