/*
 * Injection contract for SubjectSelectActivity; its builder takes a CourseCategoryContract.View2
 * and an AppComponent, and build() yields a component whose inject fills in the activity.
 */
package com.rentetia.qingliu.challenge.mvp.component;

import com.rentetia.qingliu.challenge.mvp.contract.CourseCategoryContract;
import com.rentetia.qingliu.challenge.mvp.ui.activity.SubjectSelectActivity;
import com.rentetia.qingliu.core.di.AppComponent;

public interface SubjectSelectComponent {
    void inject(SubjectSelectActivity activity);

    interface Builder{
        Builder setModule(CourseCategoryContract.View2 module);

        Builder setAppComponent(AppComponent appComponent);

        SubjectSelectComponent build();
    }
}
