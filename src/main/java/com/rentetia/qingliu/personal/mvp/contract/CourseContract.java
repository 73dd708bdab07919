package com.rentetia.qingliu.personal.mvp.contract;

import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.ui.base.view.PagedListView;
import com.rentetia.qingliu.video.protocol.VideoResp;

/**
 * Contract for a paged course list. The presenter loads one page at a time.
 */
public interface CourseContract {

    public interface Presenter extends BasePresenter2 {

        void loadCourses(int category, boolean refresh);
    }

    public interface View2 extends PagedListView<VideoResp.CourseBean> {

    }

}
