/*
 * Joins a view that shows either an empty state or a list of ChallengeStartResp items with a
 * presenter whose single added request takes an int id.
 */
package com.rentetia.qingliu.challenge.mvp.contract;

import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;
import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.core.base.mvp.BaseView;

import java.util.List;

/**
 * Challenges arrive as one list; Presenter loads the review.
 */
public interface ChallengeListContract {

    interface View2 extends BaseView{

        void showEmpty();

        void showChallenges(List<ChallengeStartResp> challenges);

    }

    interface Presenter extends BasePresenter2{

        void loadReview(int id);
    }

}
