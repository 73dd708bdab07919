/*
 * Serves the wrong-question feature: lists past wrong answers page by page, loads them as practice
 * questions, submits a practice result, and removes a question. Every call reads the token from
 * UserManager. Unlike the record presenters, this class keeps no paging state; the caller passes
 * the page number in.
 */
package com.rentetia.qingliu.challenge.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.rentetia.qingliu.challenge.api.ChallengeApi;
import com.rentetia.qingliu.challenge.mvp.contract.WrongQuestionContract;
import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;
import com.rentetia.qingliu.challenge.protocol.WrongResp;
import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.core.http.handle.AppException;
import com.rentetia.qingliu.core.http.handle.ErrorHandleSubscriber;
import com.rentetia.qingliu.core.http.handle.RxSchedulers;
import com.rentetia.qingliu.core.manager.UserManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WrongQuestionPresenter extends BasePresenter<WrongQuestionContract.View2>
        implements WrongQuestionContract.Presenter {

    public WrongQuestionPresenter(WrongQuestionContract.View2 v, ServiceFactory sf) {
        super(v, sf);
    }

    /**
     * page is sent unchanged with a page size of 10, so the caller decides where paging starts and
     * how it advances. answers is passed through as given. Only success reaches the view, through
     * showWrongList.
     */
    @Override
    public void loadWrongRecords(String answers, int page) {
        String token = UserManager.getInstance().getToken();

        Disposable disposable = getServiceFactory().createService(ChallengeApi.class)
                .getWrongLists(token, page, 10, answers)
                .compose(RxSchedulers.schedulers())
                .subscribeWith(new ErrorHandleSubscriber<WrongResp>() {

                    @Override
                    protected void onSuccess(WrongResp wrongResp) {
                        getView().showWrongList(wrongResp);
                    }

                });
        addSubscription(disposable);
    }

    /**
     * Takes the same answers string as loadWrongRecords and requests the practice questions with
     * no page or size arguments.
     */
    @Override
    public void loadWrongQuestions(String answers) {
        String token = UserManager.getInstance().getToken();

        Disposable disposable = getServiceFactory().createService(ChallengeApi.class)
                .getPracticeList(token, answers)
                .compose(RxSchedulers.schedulers())
                .subscribeWith(new ErrorHandleSubscriber<List<ChallengeStartResp.QuestionsBean>>() {

                    @Override
                    protected void onSuccess(List<ChallengeStartResp.QuestionsBean> questionsBeans) {
                        getView().showQuestions(questionsBeans);
                    }

                });
        addSubscription(disposable);
    }

    /**
     * All seven values are forwarded to submitScore in this order. The ChallengeStartResp reply is
     * shown through showChallenge, the same view method the other presenters use to start a
     * challenge.
     */
    @Override
    public void submitAnswers(int id, int answerNum, int rightNum, int errorNum,
                              int timeUsed, String correctAnswers, int action) {
        String token = UserManager.getInstance().getToken();

        Disposable disposable = getServiceFactory().createService(ChallengeApi.class)
                .submitScore(token, id, answerNum, rightNum, errorNum, timeUsed, correctAnswers, action)
                .compose(RxSchedulers.schedulers())
                .subscribeWith(new ErrorHandleSubscriber<ChallengeStartResp>() {

                    @Override
                    protected void onSuccess(ChallengeStartResp challengeStartResp) {
                        getView().showChallenge(challengeStartResp);
                    }

                    // Does not call super, so only showEmpty runs when the submit fails.
                    @Override
                    protected void onFailure(AppException t) {
                        getView().showEmpty();
                    }

                });
        addSubscription(disposable);
    }

    /**
     * Uses subscribeOn(Schedulers.io()) instead of the shared RxSchedulers transformer, so this
     * chain sets no observing scheduler. The only feedback is a short success toast, and there is
     * no failure override here.
     */
    @Override
    public void removeWrong(int id) {
        String token = UserManager.getInstance().getToken();

        Disposable disposable = getServiceFactory().createService(ChallengeApi.class)
                .deleteWrongQuestion(token, id)
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ErrorHandleSubscriber<Object>() {

                    @Override
                    protected void onSuccess(Object o) {
                        ToastUtils.showShort("移除成功");
                    }

                });
        addSubscription(disposable);
    }
}
