/*
 * Writes log messages to logcat, to a log file and to a registered NELiveLogger listener. log
 * captures the time and the calling thread id, then queues the work on one background thread, so
 * logcat and file output keep their call order without blocking the caller. Logcat gets every
 * message, while the file and the listener get only messages whose priority is at least the stored
 * level. init sets the directory, the level and one file name, and all file writes go to that file
 * until init runs again. The level-specific overloads pass a null throwable when none is given.
 */
package com.netease.neliveplayer.util.log;

import android.text.TextUtils;

import com.netease.neliveplayer.NELiveLogger;
import com.netease.neliveplayer.util.storage.StorageManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

final class LogWriter {
    private static boolean forwardEnabled = true;
    private static boolean logEnabled = true;
    private static AtomicInteger level = new AtomicInteger(android.util.Log.DEBUG);
    private static String logDir;
    private static String currentFile;

    static String fileName() {
        return fileNameFormat.format(new Date()) + ".log";
    }

    public static void setLevel(int levelVal) {
        level.set(levelVal);
    }

    /**
     * Forwarding to the listener runs synchronously on the caller's thread. Logcat output runs on
     * the executor and ignores the level. Example: with level DEBUG (3), a VERBOSE (2) message
     * reaches logcat only, while a WARN (5) message also reaches the file and the listener.
     */
    public static void log(int priority, String tag, String msg, Throwable tr) {
        if (logEnabled) {
            long time = System.currentTimeMillis();
            long tid = Thread.currentThread().getId();

            executor.execute(new Runnable() {
                @Override
                public void run() {
                    String formattedTime = timeFormat.format(new Date(time));
                    // A null throwable adds an empty stack trace string after the newline.
                    android.util.Log.println(priority, tag, tid + "/" + msg + "\n" +
                            android.util.Log.getStackTraceString(tr));
                    if (level.intValue() <= priority) {
                        writeToFile(tag, formattedTime, msg, tr);
                    }
                }
            });
        }

        if (forwardEnabled) {
            if (NELiveLogger.getLogListener() != null && level.intValue() <= priority) {
                NELiveLogger.log(priority, tag, msg);
            }
        }
    }

    /**
     * Used only inside executor tasks, so only the single executor thread formats with it.
     */
    private static final DateFormat timeFormat =
        new SimpleDateFormat("", java.util.Locale.getDefault());
    private static final DateFormat fileNameFormat =
        new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", java.util.Locale.getDefault());
    /**
     * The file name is taken once, from the current time in the yyyy-MM-dd-HH-mm-ss pattern plus
     * ".log".
     */
    public static void init(String path, int levelVal) {
        logDir = path;
        level.set(levelVal);
        currentFile = fileName();
    }

    public static void info(String tag, String msg) {
        info(tag, msg, null);
    }

    public static void info(String tag, String msg, Throwable tr) {
        log(android.util.Log.INFO, tag, msg, tr);
    }

    /**
     * Creates the directory when it is missing, and adds a "/" only when logDir lacks a trailing
     * one.
     */
    public static String getLogFilePath() {
        File file = new File(logDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return logDir + ((logDir.endsWith("/")) ? "" : "/") + currentFile;
    }

    public static void verbose(String tag, String msg) {
        verbose(tag, msg, null);
    }

    /**
     * A single thread runs the queued entries one at a time, in the order they were submitted.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Returns silently when no directory has been set.
     */
    private static void writeToFile(String tag, String formattedTime, String msg, Throwable tr) {
        if (TextUtils.isEmpty(logDir)) {
            return;
        }
        appendToFile(formatEntry(tag, formattedTime, msg, tr), getLogFilePath());
    }

    public static void verbose(String tag, String msg, Throwable tr) {
        log(android.util.Log.VERBOSE, tag, msg, tr);
    }

    /**
     * Produces "time: tag: msg" on one line, followed by the stack trace when a throwable is
     * given.
     */
    private static String formatEntry(String tag, String formatterTime, String msg, Throwable tr) {
        StringBuilder entry = new StringBuilder();
        entry.append(formatterTime)
                .append(": ")
                .append(tag)
                .append(": ")
                .append(msg)
                .append("\n");
        if (tr != null) {
            entry.append(android.util.Log.getStackTraceString(tr))
                    .append("\n");
        }
        return entry.toString();
    }

    public static void error(String tag, String msg, Throwable tr) {
        log(android.util.Log.ERROR, tag, msg, tr);
    }

    public static void error(String tag, String msg) {
        error(tag, msg, null);
    }

    public static void debug(String tag, String msg, Throwable tr) {
        log(android.util.Log.DEBUG, tag, msg, tr);
    }

    public static void debug(String tag, String msg) {
        debug(tag, msg, null);
    }

    public static void warn(String tag, String msg) {
        warn(tag, msg, null);
    }

    public static void warn(String tag, String msg, Throwable tr) {
        log(android.util.Log.WARN, tag, msg, tr);
    }

    /**
     * Opens the file in append mode for each entry, and checks storage before every write. Returns
     * false for empty content or an empty path, or when writing throws.
     */
    private static boolean appendToFile(String content, String filePath) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }

        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        StorageManager.checkStorage();

        boolean res = true;

        try {
            BufferedWriter buf = new BufferedWriter(new FileWriter(filePath, true));
            buf.write(content);
            buf.flush();
            buf.close();
        } catch (Exception e) {
            e.printStackTrace();
            res = false;
        }

        return res;
    }
}
