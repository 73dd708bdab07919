/*
 * Declares the injector for VideoCourseHistoryFragment, whose Builder takes an AppComponent and a
 * CourseContract view before build creates the component used by inject.
 */
package com.rentetia.qingliu.video.mvp.component;

import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.video.mvp.contract.CourseContract;
import com.rentetia.qingliu.video.mvp.ui.fragment.VideoCourseHistoryFragment;

public interface VideoCourseHistoryComponent {

    void inject(VideoCourseHistoryFragment fragment);


    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder courseView(CourseContract.View2 view);

        VideoCourseHistoryComponent build();

    }

}
