/*
 * Declares the injection component for NormalUploadActivity. Its builder collects the app-wide
 * component and a UserContract.View2, then build() returns the component that fills the activity.
 */
package com.rentetia.qingliu.personal.mvp.di;

import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.personal.mvp.contract.UserContract;
import com.rentetia.qingliu.personal.mvp.ui.activity.NormalUploadActivity;

public interface NormalUploadComponent {

    void inject(NormalUploadActivity activity);

    interface Builder {

        Builder setAppComponent(AppComponent appComponent);

        NormalUploadComponent build();

        /**
         * Takes the view passed to the presenter that edits user data.
         */
        Builder setUserEditModule(UserContract.View2 view);
    }

}
