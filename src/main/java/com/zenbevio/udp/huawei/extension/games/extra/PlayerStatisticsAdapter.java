/*
 * Converts HMS GamePlayerStatistics into the SDK's PlayerStatisticsEntity, returning null for null
 * input and otherwise copying five values into the entity builder.
 */
package com.zenbevio.udp.huawei.extension.games.extra;

import com.huawei.hms.jos.games.playerstats.GamePlayerStatistics;
import com.zenbevio.udp.extension.sdk.EntityAdapter;
import com.zenbevio.udp.extension.sdk.games.entity.PlayerStatisticsEntity;

public class PlayerStatisticsAdapter implements EntityAdapter<GamePlayerStatistics, PlayerStatisticsEntity> {

    /**
     * Lazily created shared instance returned by getInstance.
     */
    private static PlayerStatisticsAdapter instance = null;

    private PlayerStatisticsAdapter() {

    }

    public static PlayerStatisticsAdapter getInstance() {
        if (instance == null) {
            instance = new PlayerStatisticsAdapter();
        }
        return instance;
    }

    @Override
    public PlayerStatisticsEntity adapt(GamePlayerStatistics gamePlayerStatistics) {
        if (gamePlayerStatistics == null) {
            return null;
        }
        // Online minutes become the average session length, payment times the number of purchases
        // and online times the number of sessions; the purchase amount range is copied as is.
        return new PlayerStatisticsEntity.Builder()
                .setAverageSessionLength(gamePlayerStatistics.getAverageOnLineMinutes())
                .setDaysSinceLastPlayed(gamePlayerStatistics.getDaysFromLastGame())
                .setNumberOfPurchases(gamePlayerStatistics.getPaymentTimes())
                .setNumberOfSessions(gamePlayerStatistics.getOnlineTimes())
                .setTotalPurchasesAmountRange(gamePlayerStatistics.getTotalPurchasesAmountRange())
                .build();
    }
}
