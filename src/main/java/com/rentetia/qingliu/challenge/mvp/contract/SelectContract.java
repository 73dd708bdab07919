/*
 * The view pages ChallengeSelectResp rows through PagedListView and also accepts course
 * categories, a started challenge and an empty state. The presenter covers categories, starting a
 * level and paging.
 */
package com.rentetia.qingliu.challenge.mvp.contract;

import com.rentetia.qingliu.challenge.protocol.ChallengeSelectResp;
import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;
import com.rentetia.qingliu.challenge.protocol.CourseCategoryResp;
import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.ui.base.view.PagedListView;

import java.util.List;

/**
 * Presenter declares the requests the view triggers.
 */
public interface SelectContract {
    interface View2 extends PagedListView<ChallengeSelectResp>{
        void showCategories(List<CourseCategoryResp> categoryRespList);
        void showChallenge(ChallengeStartResp challenges);
        void showEmpty3();
    }

    interface Presenter extends BasePresenter2{

        void loadCourseCategories();

        void startSelectedChallenge(int levelId);

        /**
         * categoryId is a boxed Integer and may be null. refresh tells the presenter whether to
         * reload from the start or to append.
         */
        void loadSelectRecords(Integer categoryId, boolean refresh);
    }
}
