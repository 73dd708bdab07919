/*
 * Pairs a paged course list view that can also show course categories with a presenter that loads
 * those categories and loads courses by a nullable categoryId with a refresh flag.
 */
package com.rentetia.qingliu.video.mvp.contract;

import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.ui.base.view.PagedListView;
import com.rentetia.qingliu.challenge.protocol.CourseCategoryResp;
import com.rentetia.qingliu.video.protocol.VideoResp;

import java.util.List;

public interface CourseContract {

    interface View2 extends PagedListView<VideoResp.CourseBean> {

        void showCourseCategories(List<CourseCategoryResp> categoryList);

    }

    interface Presenter extends BasePresenter2 {
        void loadCategories();
        void loadVideos(Integer categoryId, boolean refresh);
    }

}
