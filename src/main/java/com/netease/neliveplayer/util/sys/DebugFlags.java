package com.netease.neliveplayer.util.sys;

import android.util.Log;

/**
 * Debug logging of the player files is on when the "NELivePlayer" log tag is loggable at DEBUG
 * (adb shell setprop log.tag.NELivePlayer DEBUG).
 */
public class DebugFlags {
    public static boolean isDebug() {
        return Log.isLoggable("NELivePlayer", Log.DEBUG);
    }
}
