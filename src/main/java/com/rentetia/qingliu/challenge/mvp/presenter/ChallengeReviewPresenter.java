/*
 * Loads the review for one challenge id with the user's current token. It passes only the
 * challenge list to a ChallengeListContract.View2, or shows the empty state when the request
 * fails.
 */
package com.rentetia.qingliu.challenge.mvp.presenter;

import com.rentetia.qingliu.challenge.api.ChallengeApi;
import com.rentetia.qingliu.challenge.mvp.contract.ChallengeListContract;
import com.rentetia.qingliu.challenge.protocol.ChallengeReviewResp;
import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.core.http.handle.AppException;
import com.rentetia.qingliu.core.http.handle.ErrorHandleSubscriber;
import com.rentetia.qingliu.core.http.handle.RxSchedulers;
import com.rentetia.qingliu.core.manager.UserManager;

import io.reactivex.disposables.Disposable;

public class ChallengeReviewPresenter extends BasePresenter<ChallengeListContract.View2>
        implements ChallengeListContract.Presenter {

    public ChallengeReviewPresenter(ChallengeListContract.View2 v, ServiceFactory sf) {
        super(v, sf);
    }

    /**
     * Makes the same getReview call as ChallengeRecordPresenter.loadChallengeReview but routes it
     * to this view's showChallenges and showEmpty. The inherited failure handler runs before
     * showEmpty. The token is read when the method is called, not when the presenter is built, so
     * it reflects the current login.
     */
    @Override
    public void loadReview(int id) {
        String token = UserManager.getInstance().getToken();

        Disposable disposable = getServiceFactory().createService(ChallengeApi.class)
                .getReview(token, id)
                .compose(RxSchedulers.schedulers())
                .subscribeWith(new ErrorHandleSubscriber<ChallengeReviewResp>() {

                    @Override
                    protected void onSuccess(ChallengeReviewResp challengeReviewResp) {
                        getView().showChallenges(challengeReviewResp.getChallenges());
                    }

                    @Override
                    protected void onFailure(AppException t) {
                        super.onFailure(t);
                        getView().showEmpty();
                    }

                });
        addSubscription(disposable);

    }
}
