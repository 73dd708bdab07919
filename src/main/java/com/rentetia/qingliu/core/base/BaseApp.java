/*
 * Application class that initialises routing, the utility library, feedback and logging at
 * startup. It then builds the Dagger AppComponent and stores it in a static field for activities
 * to fetch. getAppComponent returns null until onCreate reaches its last lines.
 */
package com.rentetia.qingliu.core.base;

import android.support.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.blankj.utilcode.util.Utils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.rentetia.qingliu.core.R;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.core.di.DaggerAppComponent;

public class BaseApp extends MultiDexApplication {

    private static AppComponent appComponent;

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);

        Utils.init(this);
        //反馈初始化
        FeedbackAPI.init(this, "YOUR_FEEDBACK_APP_KEY", "YOUR_FEEDBACK_APP_SECRET");
        FeedbackAPI.setBackIcon(R.mipmap.common_icon_back);

        // 日志输出配置
        PrettyFormatStrategy config = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .tag("Qingliu")
                .build();

        Logger.addLogAdapter(new AndroidLogAdapter(config) {
            // 不输出任何日志
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });

        // Built last, after the libraries above are initialised, and then injected into the
        // application itself.
        appComponent = DaggerAppComponent.builder().setApplication(this).build();
        appComponent.inject(this);
    }


}
