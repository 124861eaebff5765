// Stand-in for the HMS game SDK, not the real SDK: see the README.
package com.huawei.hms.jos.games;

/**
 * The game's own information on the player, saved with PlayersClient.savePlayerInfo.
 */
public class AppPlayerInfo {
}
