/*
 * Installs a process-wide uncaught exception handler that logs crashes through AppLog and then
 * hands each exception on to the handler that was the default when the singleton was created. Only
 * exceptions whose stack trace text contains the com.netease.neliveplayer package are logged.
 * uninstall puts the saved handler back and drops the singleton, so the next getInstance captures
 * whatever default exists at that point.
 */
package com.netease.neliveplayer.util.crash;

import android.content.Context;
import android.util.Log;

import com.netease.neliveplayer.util.log.AppLog;

public class CrashHandler {
    private static CrashHandler instance;
    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Captures the current default handler at construction; install chains to this saved handler,
     * not to whatever is installed later.
     */
    private CrashHandler() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * Creates the instance lazily on the first call and returns the same one afterwards.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    private final void reportCrash(Context context, Thread thread, Throwable ex, boolean forceCrash) {
        AppLog.error("APP", "************* crash *************\n** Thread: " + context.getPackageName() + "/" + thread.getName() + " **", ex);
    }
    public CrashHandler install(final Context context) {
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // Any error while building or logging the report is swallowed, so the saved
                // handler still receives the exception.
                try {
                    String exCon = Log.getStackTraceString(e);
                    if (exCon.contains("com.netease.neliveplayer")) {
                        reportCrash(context, t, e, true);
                    }
                } catch (Throwable ignored) {}
                defaultHandler.uncaughtException(t, e);
            }
        });
        // Returns the static instance.
        return instance;
    }

    public void uninstall() {
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        defaultHandler = null;
        instance = null;
    }
}
