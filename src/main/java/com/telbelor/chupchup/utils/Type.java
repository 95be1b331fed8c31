/*
 * Groups the game's enums for game mode, player side and music track.
 */
package com.telbelor.chupchup.utils;

public class Type {
    public static enum GameType {
        PvP, PvE;
        /**
         * Any unmatched name falls back to PvE, and a null name throws NullPointerException.
         */
        public static GameType getGameTypeByName(String name) {
            if (name.equals("PvP")) return PvP;
            else if (name.equals("PvE")) return PvE;
            else return PvE;
        }
    }
    public static enum Player {
        whitePlayer,
        redPlayer,
    }

    public static enum Music {
        mainMenuMusic,
        gameLoopMusic,
    }
}
