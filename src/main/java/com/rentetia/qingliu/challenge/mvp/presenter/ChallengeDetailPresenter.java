/*
 * Fetches a single tip or a single question by id from ChallengeApi and hands the result to a
 * PracticeContract.View2. Each load builds the API service through the ServiceFactory passed to
 * the constructor and applies the shared RxSchedulers transformer. It then registers the resulting
 * Disposable with the base presenter through addSubscription. Neither request sends a user token.
 */
package com.rentetia.qingliu.challenge.mvp.presenter;

import com.rentetia.qingliu.challenge.api.ChallengeApi;
import com.rentetia.qingliu.challenge.mvp.contract.PracticeContract;
import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;
import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.core.http.handle.AppException;
import com.rentetia.qingliu.core.http.handle.ErrorHandleSubscriber;
import com.rentetia.qingliu.core.http.handle.RxSchedulers;

import io.reactivex.disposables.Disposable;

public class ChallengeDetailPresenter extends BasePresenter<PracticeContract.View2>
        implements PracticeContract.Presenter {

    public ChallengeDetailPresenter(PracticeContract.View2 v, ServiceFactory sf) {
        super(v, sf);
    }

    /**
     * On success the tip goes to showTip. On failure the inherited handler runs first and then
     * showEmpty, so the view gets an empty page instead of content.
     */
    @Override
    public void loadTips(int id) {
        Disposable disposable = getServiceFactory().createService(ChallengeApi.class)
                .getTipDetail(id)
                .compose(RxSchedulers.schedulers())
                .subscribeWith(new ErrorHandleSubscriber<ChallengeStartResp.TipsBean>() {

                    @Override
                    protected void onSuccess(ChallengeStartResp.TipsBean tipsBean) {
                        getView().showTip(tipsBean);
                    }

                    @Override
                    protected void onFailure(AppException t) {
                        super.onFailure(t);
                        getView().showEmpty();
                    }

                });
        addSubscription(disposable);
    }

    @Override
    public void loadQuestion(int id) {
        Disposable disposable = getServiceFactory().createService(ChallengeApi.class)
                .getQuestionDetail(id)
                .compose(RxSchedulers.schedulers())
                .subscribeWith(new ErrorHandleSubscriber<ChallengeStartResp.QuestionsBean>() {

                    @Override
                    protected void onSuccess(ChallengeStartResp.QuestionsBean questionsBean) {
                        getView().showQuestion(questionsBean);
                    }

                    // Only the inherited failure handling runs here. Unlike loadTips, the view
                    // gets no showEmpty call, so this presenter leaves the screen unchanged when a
                    // question load fails.
                    @Override
                    protected void onFailure(AppException t) {
                        super.onFailure(t);
                    }

                });
        addSubscription(disposable);
    }
}
