/*
 * Shows the launch layout and runs a two-second RxJava timer. When it fires, the timer opens
 * MainActivity on the main thread and finishes this activity, so back does not return here. The
 * timer's Disposable is kept so that onDestroy can cancel it if the activity goes first.
 */
package com.rentetia.qingliu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rentetia.qingliu.R;
import com.rentetia.qingliu.core.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 启动页
 */
public class LauncherActivity extends BaseActivity {

    private Disposable timerDisposable; // 倒数关闭对象


    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The timer emits on a background scheduler; observeOn moves its single emission to the
        // main thread, where startActivity is called.
        timerDisposable = Observable
                .timer(2000, TimeUnit.MILLISECONDS)  // 2000毫秒后开始执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::navigateToMain);
    }

    // 跳转到MainActivity中
    private void navigateToMain(Long aLong) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止timer
        if (timerDisposable != null && !timerDisposable.isDisposed())
            timerDisposable.dispose();
    }

}
