/*
 * Declares the injection component for SuccessActivity. Its builder takes the app-wide component
 * and an AchievementContract.View2, and build() returns the component that fills the activity.
 */
package com.rentetia.qingliu.personal.mvp.di;

import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.personal.mvp.contract.AchievementContract;
import com.rentetia.qingliu.personal.mvp.ui.activity.SuccessActivity;

public interface SuccessComponent {

    void inject(SuccessActivity activity);

    interface Builder {

        Builder setAppComponent(AppComponent appComponent);

        SuccessComponent build();

        /**
         * Takes the view that shows achievement statistics.
         */
        Builder setStatsModule(AchievementContract.View2 view);
    }

}
