/*
 * Declares the injection component for ProvinceActivity. Its builder takes the app-wide component
 * and a UserContract.View2, then build() returns the component that fills the activity.
 */
package com.rentetia.qingliu.personal.mvp.di;

import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.personal.mvp.contract.UserContract;
import com.rentetia.qingliu.personal.mvp.ui.activity.ProvinceActivity;

public interface ProvinceComponent {

    void inject(ProvinceActivity activity);

    interface Builder {

        Builder setAppComponent(AppComponent appComponent);

        ProvinceComponent build();

        /**
         * Takes the same view type as the user-edit flow.
         */
        Builder setUserEditModule(UserContract.View2 view);
    }

}
