/* Stand-in for the NetEase player's asynchronous result callback. */
package com.netease.neliveplayer.sdk;

public interface NECallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable throwable);
}
