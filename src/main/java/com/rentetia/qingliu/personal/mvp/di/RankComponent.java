/*
 * Declares the injection component for RankActivity. Its builder takes the app-wide component and
 * a RankContract.View2, and build() returns the component that fills the activity.
 */
package com.rentetia.qingliu.personal.mvp.di;

import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.personal.mvp.contract.RankContract;
import com.rentetia.qingliu.personal.mvp.ui.activity.RankActivity;

public interface RankComponent {

    void inject(RankActivity activity);

    interface Builder {

        Builder setAppComponent(AppComponent appComponent);

        RankComponent build();

        /**
         * Takes the activity's view for the rank presenter.
         */
        Builder setRankModule(RankContract.View2 view);
    }

}
