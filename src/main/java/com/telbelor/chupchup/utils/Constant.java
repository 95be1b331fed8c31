/*
 * Shared static game settings, left mutable: the per-player checker limit and a border size.
 */
package com.telbelor.chupchup.utils;

public class Constant {
    public static int PLAYER_CHECKERS_MAX_COUNT = 8;
    public static float BORDER = 20f;
}
