/* Stand-in for com.logging.core.Logger (no known library has this package): writes to the Android log. */
package com.logging.core;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        Log.d("Logger", message);
    }
}
