/*
 * Writes messages to the Android log as "[store] message" under one shared tag, e.g. store "UDP"
 * and message "ready" give "[UDP] ready" under "UDPExtension". Tag, store and the debug switch are
 * static, so changes apply to every later call.
 */
package com.zenbevio.udp.extension.sdk.utils;

import android.util.Log;

/**
 * Logging utility that prefixes each message with the store name.
 * Debug messages are only written when debug logging is enabled.
 */

public class Logger {
    private static String tag = "UDPExtension";
    private static boolean debugEnabled;
    private static String store = "UDP";

    private Logger() {
    }

    public static void logError(String msg) {
        Log.e(tag, String.format("[%s] %s", store, msg));
    }

    public static void logWarn(String msg) {
        Log.w(tag, String.format("[%s] %s", store, msg));
    }

    /**
     * Dropped unless enableDebugLog(true) was called; the other levels are always written.
     */
    public static void logDebug(String msg) {
        if (debugEnabled) {
            Log.d(tag, String.format("[%s] %s", store, msg));
        }
    }

    public static void logInfo(String msg) {
        Log.i(tag, String.format("[%s] %s", store, msg));
    }

    public static void enableDebugLog(boolean enable) {
        debugEnabled = enable;
    }

    /**
     * The new tag applies to all levels, not just debug.
     */
    public static void enableDebugLog(boolean enable, String tag) {
        debugEnabled = enable;
        Logger.tag = tag;
    }

    public static void setStore(String store) {
        Logger.store = store;
    }
}
