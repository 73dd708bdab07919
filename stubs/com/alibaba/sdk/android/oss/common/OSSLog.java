/* Stand-in for Aliyun OSS's OSSLog: writes to the Android log. */
package com.alibaba.sdk.android.oss.common;

import android.util.Log;

public final class OSSLog {
    private OSSLog() {
    }

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
