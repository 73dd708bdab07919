package com.rentetia.qingliu.core.activity;

import android.support.multidex.MultiDexApplication;

import com.a.a.f;
import com.a.a.h;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.blankj.utilcode.util.Utils;
import com.rentetia.qingliu.core.R;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.core.di.DaggerAppComponent;

/**
 * Extends MultiDexApplication so the app can start when it needs more than one dex file.
 */
public class App extends MultiDexApplication {

    private static AppComponent appComponent;

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Routing is set up first, before anything could try to navigate.
        ARouter.init(this);

        Utils.init(this);
        //反馈初始化
        FeedbackAPI.init(this, "YOUR_FEEDBACK_APP_KEY", "YOUR_FEEDBACK_APP_SECRET");
        FeedbackAPI.setBackIcon(R.mipmap.common_icon_back);

        // 日志输出配置
        h config = h.a()
                .a(false)
                .a(0)
                .b(7)
                .a("Qingliu")
                .a();

        f.a(new com.a.a.a_2(config) {
            // 不输出任何日志
            @Override
            public boolean a(int priority, String tag) {
                return false;
            }
        });

        // The component is built last, so getAppComponent returns null until onCreate finishes;
        // BaseMvpActivity reads it in its own onCreate.
        appComponent = DaggerAppComponent.builder().application(this).build();
        appComponent.inject(this);
    }


}
