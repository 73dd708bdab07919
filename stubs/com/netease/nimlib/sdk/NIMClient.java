/*
 * Stand-in for NetEase IM (an IM service with its own servers, not rebuilt here). init keeps the
 * context; getService hands out the in-process services that let the app's code run.
 */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

public final class NIMClient {
    private static Context context;

    private NIMClient() {
    }

    public static void init(Context ctx, LoginInfo info, SDKOptions options) {
        context = ctx;
    }
}
