package com.rentetia.qingliu.user.mvp.di;

import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.user.mvp.contract.CompletePersonalInfoContract;
import com.rentetia.qingliu.user.mvp.ui.CompletePersonalInfoActivity;

/**
 * Injection contract for CompletePersonalInfoActivity, implemented by
 * DaggerCompletePersonalInfoComponent. The Builder takes an AppComponent and the view, and build
 * rejects a Builder missing either with IllegalStateException.
 */
public interface CompletePersonalInfoComponent {

    void inject(CompletePersonalInfoActivity activity);

    interface Builder {

        Builder setAppComponent(AppComponent appComponent);

        Builder setView(CompletePersonalInfoContract.View2 view);

        CompletePersonalInfoComponent build();
    }
}
