/*
 * Pairs a leaderboard with a list of its scores, set once in the constructor and read through
 * getters. Both references are stored as given, so a null list, or a list changed later, shows
 * through unchanged.
 */
package com.zenbevio.udp.extension.sdk.games.entity;

import java.util.List;

/**
 * A leaderboard together with a page of its scores.
 */
public class LeaderboardScoresEntity {
    private LeaderboardEntity leaderboard;
    private List<LeaderboardScoreEntity> leaderboardScores;

    public LeaderboardScoresEntity(LeaderboardEntity leaderboard, List<LeaderboardScoreEntity> leaderboardScores) {
        this.leaderboard = leaderboard;
        this.leaderboardScores = leaderboardScores;
    }

    public LeaderboardEntity getLeaderboard() {
        return leaderboard;
    }

    public List<LeaderboardScoreEntity> getLeaderboardScores() {
        return leaderboardScores;
    }
}
