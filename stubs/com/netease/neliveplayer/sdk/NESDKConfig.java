/* Stand-in for the NetEase live player's SDK settings. */
package com.netease.neliveplayer.sdk;

public class NESDKConfig {
    public NEDynamicLoadingConfig dynamicLoadingConfig;
}
