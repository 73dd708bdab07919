/*
 * Injection contract for LoginActivity, implemented by DaggerLoginComponent. Its Builder needs an
 * AppComponent and a LoginContract view, and build requires both.
 */
package com.rentetia.qingliu.user.mvp.di;

import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.user.mvp.contract.LoginContract;
import com.rentetia.qingliu.user.mvp.ui.LoginActivity;

public interface LoginComponent {

    void inject(LoginActivity activity);

    interface Builder {

        Builder setAppComponent(AppComponent appComponent);

        Builder setView(LoginContract.View2 view);

        LoginComponent build();
    }

}
