/*
 * Declares the injector for EditUserActivity and a builder that must receive both an AppComponent
 * and a UserContract.View2 before build() returns a component.
 */
package com.rentetia.qingliu.personal.mvp.di;

import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.personal.mvp.contract.UserContract;
import com.rentetia.qingliu.personal.mvp.ui.activity.EditUserActivity;

public interface EditUserComponent {

    void inject(EditUserActivity editUserActivity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder userView(UserContract.View2 userView);

        EditUserComponent build();
    }

}
