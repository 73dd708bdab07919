/*
 * Shared network pipelines: retry upstream failures, then unwrap or check the BaseResp, subscribe
 * on the io scheduler and deliver on the Android main thread.
 */
package com.rentetia.qingliu.core.http.handle;

import com.rentetia.qingliu.core.protocol.BaseResp;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {
    /**
     * 调度器,统一在IO线程中订阅,在主线程中观察(执行结果回调)
     */
    public static <T> ObservableTransformer<BaseResp<T>, T> schedulers() {
        // retryWhen sits before map, so only failures of the request itself are retried, up to
        // three times two seconds apart. A ServerException thrown by BaseFun arises downstream and
        // reaches the observer at once. Each application of the transformer creates its own
        // RetryWithDelay and so its own counter.
        return observable -> observable.retryWhen(
                new RetryWithDelay(3, 2))
                .map(new BaseFun<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Boolean> schedulersBoolean(Observable<BaseResp> observable) {
        // Same chain, but BaseFunBoolean emits true on success instead of unwrapping data.
        return observable.retryWhen(
                new RetryWithDelay(3, 2))
                .map(new BaseFunBoolean())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
