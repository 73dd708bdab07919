/*
 * Declares the injector for CourseListFragment: a Builder takes the app component and the course
 * view, build creates the component, and inject supplies the fragment.
 */
package com.rentetia.qingliu.video.mvp.component;

import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.video.mvp.contract.CourseContract;
import com.rentetia.qingliu.video.mvp.ui.fragment.CourseListFragment;

public interface CourseComponent {

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder courseView(CourseContract.View2 courseView);

        CourseComponent build();
    }

    void inject(CourseListFragment fragment);
}
