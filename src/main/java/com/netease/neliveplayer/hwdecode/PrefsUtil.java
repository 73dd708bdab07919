/*
 * Static helpers that read and write typed values in a single private preferences file named
 * "ksy_white_list", which HwDecodeChecker uses to cache the query answer between runs. Each call
 * fetches the preferences anew, and each write commits at once.
 */
package com.netease.neliveplayer.hwdecode;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @brief Used to access the SharePreference.
 */
public class PrefsUtil {
    public static long getLong(Context context, String key, long defaultValue) {
        if (null == context) {
            // A null context returns -1 rather than the caller's default, so a cached interval
            // read this way fails the greater-than-zero check in init.
            return -1;
        }

        SharedPreferences prefs = context.getSharedPreferences("ksy_white_list", Context.MODE_PRIVATE);
        if (null != prefs) {
            return prefs.getLong(key, defaultValue);
        }

        return -1;
    }

    public static void putString(Context context, String key, String value) {

        if (null == context) {
            // A null context drops the write without any signal to the caller.
            return;
        }

        SharedPreferences prefs = context.getSharedPreferences("ksy_white_list", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString(key, value);
        // commit writes to storage synchronously before it returns, so the value is stored by the
        // time the next call reads it.
        editor.commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        if (null == context) {
            // A null context returns false regardless of the default passed in.
            return false;
        }

        SharedPreferences prefs = context.getSharedPreferences("ksy_white_list", Context.MODE_PRIVATE);
        if (null != prefs) {
            return prefs.getBoolean(key, defaultValue);
        }

        return false;
    }

    public static void putLong(Context context, String key, long value) {
        if (null == context) {
            return;
        }

        SharedPreferences prefs = context.getSharedPreferences("ksy_white_list", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putLong(key, value);
        editor.commit();
    }

    public static void putBoolean(Context context, String key, boolean value) {

        if (null == context) {
            return;
        }

        SharedPreferences prefs = context.getSharedPreferences("ksy_white_list", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean(key, value);
        editor.commit();
    }
}
