/*
 * Injection contract for SubjectActivity: the builder must receive a WrongQuestionContract.View2
 * and an AppComponent before build() returns a component that can inject the activity.
 */
package com.rentetia.qingliu.challenge.mvp.component;

import com.rentetia.qingliu.challenge.mvp.contract.WrongQuestionContract;
import com.rentetia.qingliu.challenge.mvp.ui.activity.SubjectActivity;
import com.rentetia.qingliu.core.di.AppComponent;

public interface SubjectComponent {
    void inject(SubjectActivity activity);

    interface Builder{
        Builder setModule(WrongQuestionContract.View2 module);

        Builder setAppComponent(AppComponent appComponent);

        SubjectComponent build();
    }
}
