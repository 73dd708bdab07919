/* Stand-in for NetEase IM's pending request: the callback gets its result on the main thread. */
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
