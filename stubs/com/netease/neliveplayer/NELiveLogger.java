/*
 * Stand-in for the NetEase player's log facade (part of the native player, not rebuilt here). The
 * app sets no log listener, so nothing is forwarded; the H.265 answer has no player to go to.
 */
package com.netease.neliveplayer;

public final class NELiveLogger {
    private NELiveLogger() {
    }

    public static Object getLogListener() {
        return null;
    }

    public static void log(int priority, String tag, String msg) {
    }

    public static void setH265Supported(boolean supported) {
    }
}
