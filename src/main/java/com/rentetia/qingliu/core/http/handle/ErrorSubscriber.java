/*
 * Turns every stream error into an AppException for onFailure. A ServerException gets UNKNOWN
 * (10000) and anything else NETWORK_ERROR (10002); the original throwable is kept as the cause and
 * no message is set.
 */
package com.rentetia.qingliu.core.http.handle;

import io.reactivex.observers.DisposableObserver;

/**
 * description:错误处理方法
 */
public abstract class ErrorSubscriber<T> extends DisposableObserver<T> {

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        AppException ex;
        if (e instanceof ServerException) {
            ex = new AppException(e, ErrorHandle.ERROR.UNKNOWN);
        } else {
            ex = new AppException(e, ErrorHandle.ERROR.NETWORK_ERROR);
        }
        onFailure(ex);
    }

    protected abstract void onFailure(AppException ex);
}
