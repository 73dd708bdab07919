/*
 * Counts down from a given number of seconds and reports each step on the Android main thread.
 * onTick gets the seconds left and onFinished follows the last tick. The singleton keeps no state,
 * so each start call runs its own independent countdown.
 */
package com.rentetia.qingliu.user.helper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class CountdownTimer {

    public interface TickListener {

        void onTick(long timeLeft);

        void onFinished();
    }

    private static final class SingletonHolder {

        private static final CountdownTimer instance = new CountdownTimer();
    }

    public static CountdownTimer getInstance() {
        return SingletonHolder.instance;
    }

    public Disposable start(long second, TickListener listener) {
        // The first tick fires at once, e.g. 3 gives onTick 3, 2, 1, 0 a second apart, then
        // onFinished; -1 finishes with no tick. Disposing the result stops it early, and
        // onFinished then never fires.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(second + 1)
                .map(aLong -> subtract(second, aLong))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(listener::onFinished)
                .subscribe(listener::onTick);
    }

    private static Long subtract(long second, Long n) {
        return second - n;
    }
}
