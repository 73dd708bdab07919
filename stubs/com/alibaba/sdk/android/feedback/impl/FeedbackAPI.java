/*
 * Stand-in for Alibaba's feedback SDK (a hosted feedback service, not rebuilt here). It keeps
 * what init is given and records that the feedback page was asked for; it opens no page.
 */
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.util.Log;

public final class FeedbackAPI {
    private static Application application;
    private static int backIcon;

    private FeedbackAPI() {
    }

    public static void init(Application app, String appKey, String appSecret) {
        application = app;
    }

    public static void setBackIcon(int resId) {
        backIcon = resId;
    }

    public static void openFeedbackActivity() {
        if (application == null) {
            throw new IllegalStateException("FeedbackAPI.init was not called");
        }
        Log.i("FeedbackAPI", "feedback service not available here");
    }
}
