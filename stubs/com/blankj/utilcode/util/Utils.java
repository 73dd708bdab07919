/*
 * Stand-in for AndroidUtilCode's Utils (com.blankj:utilcode; the support-library 1.2x line is not
 * served). It keeps the application that the other util stand-ins work with.
 */
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private static Application app;

    private Utils() {
    }

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        if (app == null) {
            throw new IllegalStateException("Utils.init was not called");
        }
        return app;
    }
}
