/*
 * Injection contract for BindPhoneActivity, implemented by DaggerBindPhoneComponent. Its Builder
 * must receive both the AppComponent and the view, or build throws IllegalStateException.
 */
package com.rentetia.qingliu.user.mvp.di;

import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.user.mvp.contract.BindPhoneContract;
import com.rentetia.qingliu.user.mvp.ui.BindPhoneActivity;

public interface BindPhoneComponent {

    void inject(BindPhoneActivity activity);

    interface Builder {

        Builder setAppComponent(AppComponent appComponent);

        Builder setView(BindPhoneContract.View2 view);

        BindPhoneComponent build();
    }
}
