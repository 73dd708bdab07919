/*
 * The view accepts the same List<CourseCategoryResp> type that ChallengeApi.getCourseCategories
 * returns. Both sides extend shared base MVP types and add one method each.
 */
package com.rentetia.qingliu.challenge.mvp.contract;

import com.rentetia.qingliu.challenge.protocol.CourseCategoryResp;
import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.core.base.mvp.BaseView;

import java.util.List;

/**
 * Categories arrive as one list; Presenter declares the load.
 */
public interface CourseCategoryContract {
    interface View2 extends BaseView{
        void showCategories(List<CourseCategoryResp> categories);
    }
    interface Presenter extends BasePresenter2{
        void loadCategories();
    }
}
