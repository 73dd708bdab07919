/*
 * Static front end for LogWriter: each method forwards its tag, message and optional throwable to
 * the LogWriter call of the same level. The IfEnabled variants forward only while
 * DebugFlags.isDebug() is true, and the others always forward. Messages pass through identity,
 * which returns them unchanged. init and setLevel pass the file directory and the minimum level
 * straight through.
 */
package com.netease.neliveplayer.util.log;

import com.netease.neliveplayer.util.sys.DebugFlags;

public class AppLog {
    public static final void debugIfEnabled(String tag, String msg) {
        if (DebugFlags.isDebug()) {
            LogWriter.debug(tag, AppLog.identity(msg));
        }
    }

    public static final void info(String tag, String msg) {
        LogWriter.info(tag, AppLog.identity(msg));
    }

    public static final void infoIfEnabled(String tag, String msg) {
        if (DebugFlags.isDebug()) {
            LogWriter.info(tag, AppLog.identity(msg));
        }
    }

    public static final void warn(String tag, String msg) {
        LogWriter.warn(tag, AppLog.identity(msg));
    }

    public static final void error(String tag, String msg) {
        LogWriter.error(tag, AppLog.identity(msg));
    }

    public static final void error(String tag, String msg, Throwable throwable) {
        LogWriter.error(tag, AppLog.identity(msg), throwable);
    }

    public static final void debug(String tag, String msg) {
        LogWriter.debug(tag, AppLog.identity(msg));
    }

    /**
     * Logs at info level with an empty tag.
     */
    public static final void info(String msg) {
        LogWriter.info("", AppLog.identity(msg));
    }

    /**
     * Must be called before entries can be written to a file, because it sets the log directory
     * and chooses the file name.
     */
    public static final void init(String path, int level) {
        LogWriter.init(path, level);
    }

    public static String getLogFilePath() {
        return LogWriter.getLogFilePath();
    }

    public static void setLevel(int levelVal) {
        LogWriter.setLevel(levelVal);
    }

    public static final void warn(String tag, String msg, Throwable throwable) {
        LogWriter.warn(tag, AppLog.identity(msg), throwable);
    }

    private static String identity(String msg) {
        return msg;
    }

    public static final void verbose(String str, String msg) {
        LogWriter.verbose(str, identity(msg));
    }
}
