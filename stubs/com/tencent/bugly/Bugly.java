/* Stand-in for Tencent Bugly, a crash-reporting service: it keeps the settings and reports nowhere. */
package com.tencent.bugly;

import android.content.Context;

public final class Bugly {
    private static String appId;

    private Bugly() {
    }

    public static void init(Context context, String id, boolean debug) {
        appId = id;
    }
}
