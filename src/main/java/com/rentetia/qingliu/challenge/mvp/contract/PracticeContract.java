package com.rentetia.qingliu.challenge.mvp.contract;

import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;
import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.core.base.mvp.BaseView;

/**
 * Tips and questions reach the view through separate callbacks; Presenter declares both loads.
 */
public interface PracticeContract {
    interface View2 extends BaseView{
        void showEmpty();
        void showTip(ChallengeStartResp.TipsBean tip);
        void showQuestion(ChallengeStartResp.QuestionsBean question);
    }

    interface Presenter extends BasePresenter2{

        void loadTips(int id);

        void loadQuestion(int id);
    }
}
