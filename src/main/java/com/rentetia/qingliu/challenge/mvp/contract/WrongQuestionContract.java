/*
 * The view has four callbacks: an empty state, a WrongResp page, a list of QuestionsBean
 * questions, and a single started ChallengeStartResp. The presenter pairs paging and question
 * loading with answer submission and the removal of one wrong entry by id.
 */
package com.rentetia.qingliu.challenge.mvp.contract;

import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;
import com.rentetia.qingliu.challenge.protocol.WrongResp;
import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.core.base.mvp.BaseView;

import java.util.List;

/**
 * showWrongList takes the whole WrongResp, while showQuestions takes a plain question list;
 * Presenter declares the requests the view triggers.
 */
public interface WrongQuestionContract {
    interface View2 extends BaseView{
        void showEmpty();
        void showWrongList(WrongResp wrongResp);
        void showQuestions(List<ChallengeStartResp.QuestionsBean> singleList);
        void showChallenge(ChallengeStartResp challenge);

    }

    interface Presenter extends BasePresenter2{

        void loadWrongRecords(String answers, int page);

        void loadWrongQuestions(String answers);

        /**
         * Carries seven values in one call: four int counts, timeUsed, the correctAnswers string
         * and an int action.
         */
        void submitAnswers(int id, int answerNum, int rightNum, int errorNum, int timeUsed, String correctAnswers, int action);

        void removeWrong(int id);
    }
}
