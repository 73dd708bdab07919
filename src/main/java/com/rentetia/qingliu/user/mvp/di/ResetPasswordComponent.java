/*
 * Injection contract for ResetPasswordActivity, built from an AppComponent and an AccountContract
 * view, the same view contract RegisterComponent uses. DaggerResetPasswordComponent requires both
 * before build.
 */
package com.rentetia.qingliu.user.mvp.di;

import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.user.mvp.contract.AccountContract;
import com.rentetia.qingliu.user.mvp.ui.ResetPasswordActivity;

public interface ResetPasswordComponent {

    void inject(ResetPasswordActivity activity);

    interface Builder {

        Builder setAppComponent(AppComponent appComponent);

        Builder setView(AccountContract.View2 view);

        ResetPasswordComponent build();
    }
}
