/* Stand-in for the key info the NetEase media engine reads from an HLS playlist. */
package com.netease.neliveplayer.misc;

public class HLSInfo {
    private String version;
    private String privateData;

    public String getVersion() {
        return version;
    }

    public String getPrivateData() {
        return privateData;
    }
}
