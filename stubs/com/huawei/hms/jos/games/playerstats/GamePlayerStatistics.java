// Stand-in for the HMS game SDK, not the real SDK: see the README.
package com.huawei.hms.jos.games.playerstats;

public class GamePlayerStatistics {
    private final float averageOnLineMinutes;
    private final int daysFromLastGame;
    private final int onlineTimes;

    /**
     * There is no billing here, so payments and their amount range are 0.
     */
    public GamePlayerStatistics(float averageOnLineMinutes, int daysFromLastGame, int onlineTimes) {
        this.averageOnLineMinutes = averageOnLineMinutes;
        this.daysFromLastGame = daysFromLastGame;
        this.onlineTimes = onlineTimes;
    }

    public float getAverageOnLineMinutes() {
        return averageOnLineMinutes;
    }

    public int getDaysFromLastGame() {
        return daysFromLastGame;
    }

    public int getPaymentTimes() {
        return 0;
    }

    public int getOnlineTimes() {
        return onlineTimes;
    }

    public int getTotalPurchasesAmountRange() {
        return 0;
    }
}
