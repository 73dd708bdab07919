/*
 * Stand-in for Aliyun OSS's ClientConfiguration (the cloud store cannot be had). The local store
 * has no connection to tune, so the settings are accepted and not used.
 */
package com.alibaba.sdk.android.oss;

public class ClientConfiguration {
    public void setConnectionTimeout(int connectionTimeout) {
    }

    public void setSocketTimeout(int socketTimeout) {
    }

    public void setMaxConcurrentRequest(int maxConcurrentRequest) {
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
    }
}
