/*
 * Declares the injection component for PersonalAskFragment. Its builder collects the app-wide
 * component and an AskContract.View2, then build() returns the component that fills the fragment.
 */
package com.rentetia.qingliu.personal.mvp.di;

import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.personal.mvp.contract.AskContract;
import com.rentetia.qingliu.personal.mvp.ui.fragment.PersonalAskFragment;

public interface ProblemFragmentComponent {

    void inject(PersonalAskFragment fragment);

    interface Builder {

        Builder setAppComponent(AppComponent appComponent);

        ProblemFragmentComponent build();

        /**
         * Takes the fragment's view for its question presenter.
         */
        Builder setProblemModule(AskContract.View2 view);
    }

}
