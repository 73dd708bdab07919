/*
 * Declares the injector for PersonalCourseFragment. Its ComponentBuilder collects an AppComponent
 * and a CourseContract.View2, and each setter returns the builder so the calls can be chained
 * before build().
 */
package com.rentetia.qingliu.personal.mvp.di;

import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.personal.mvp.contract.CourseContract;
import com.rentetia.qingliu.personal.mvp.ui.fragment.PersonalCourseFragment;

public interface PersonalComponent {
    void inject(PersonalCourseFragment personalCollectFragment);

    interface ComponentBuilder {
        PersonalComponent build();

        ComponentBuilder appComponent(AppComponent appComponent);

        ComponentBuilder courseView(CourseContract.View2 courseView);

    }
}
