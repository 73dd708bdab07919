/*
 * Stand-in for the NetEase live player (a native video renderer, not rebuilt here). init keeps the
 * SDK settings.
 */
package com.netease.neliveplayer.sdk;

import android.content.Context;

public abstract class NELivePlayer {
    private static NESDKConfig sdkConfig;

    public interface OnDynamicLoadingListener {
        void onDynamicLoading(NEDynamicLoadingConfig.ArchitectureType type, boolean isCompleted);
    }

    public static void init(Context context, NESDKConfig config) {
        sdkConfig = config;
    }
}
