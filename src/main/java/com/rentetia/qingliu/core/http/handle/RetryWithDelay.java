/*
 * Meant for retryWhen: each upstream error pushed into the handler is mapped in flatMap. While
 * retries remain, a timer resubscribes to the source after retryDelaySecond seconds. After that,
 * the stream ends with the AppException built by ErrorHandle.handleErrorProcess.
 */
package com.rentetia.qingliu.core.http.handle;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 出错时延时重试,超过最大次数后转换为 AppException
 */
public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {

    /**
     * 最大重试次数
     */
    private final int maxRetries;
    /**
     * 重试等待时间
     */
    private final int retryDelaySecond;
    /**
     * retryCount is never reset, so every subscription that uses this instance shares the same
     * count.
     */
    private int retryCount;

    RetryWithDelay(int maxRetries, int retryDelaySecond) {
        this.maxRetries = maxRetries;
        this.retryDelaySecond = retryDelaySecond;
    }

    @Override
    public ObservableSource<?> apply(@NonNull Observable<Throwable> observable) {
        return observable.flatMap((Function<Throwable, ObservableSource<?>>) throwable -> {

            // Pre-increment, so errors 1 through maxRetries each wait. With (3, 2), the source is
            // resubscribed three times, each after 2 seconds, and the fourth error ends the
            // stream.
            if (++retryCount <= maxRetries) {

                return Observable.timer(retryDelaySecond,
                        TimeUnit.SECONDS);
            }
            return Observable.error(ErrorHandle.handleErrorProcess(throwable));

        });
    }
}
