/*
 * Identifies a player by id and display name, set once through a chained Builder and read through
 * getters. Either field stays null if the builder never sets it, and each build() yields a new
 * Player.
 */
package com.zenbevio.udp.extension.sdk.games.entity;

/**
 * A player of the game, as a store reports it.
 */
public class Player {
    private String playerId;
    private String displayName;

    public Player(Builder builder) {
        this.playerId = builder.playerId;
        this.displayName = builder.displayName;
    }

    public static class Builder {
        String playerId;
        String displayName;

        public Builder setPlayerId(String playerId) {
            this.playerId = playerId;
            return this;
        }

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Player build() {
            return new Player(this);
        }
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getDisplayName() {
        return displayName;
    }
}
