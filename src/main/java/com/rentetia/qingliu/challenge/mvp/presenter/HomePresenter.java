/*
 * Feeds the home screen two independent requests: quotes, which need no token, and index data,
 * which needs the token and user id from UserManager. Results go to showQuotes and showIndex on a
 * HomeContract.View2. Neither request overrides onFailure, so this presenter does not tell the
 * view about failures.
 */
package com.rentetia.qingliu.challenge.mvp.presenter;

import com.rentetia.qingliu.challenge.api.ChallengeApi;
import com.rentetia.qingliu.challenge.mvp.contract.HomeContract;
import com.rentetia.qingliu.challenge.protocol.IndexResp;
import com.rentetia.qingliu.challenge.protocol.QuotesResp;
import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.core.http.handle.ErrorHandleSubscriber;
import com.rentetia.qingliu.core.http.handle.RxSchedulers;
import com.rentetia.qingliu.core.manager.UserManager;

import io.reactivex.disposables.Disposable;

public class HomePresenter extends BasePresenter<HomeContract.View2> implements HomeContract.Presenter {

    public HomePresenter(HomeContract.View2 v, ServiceFactory sf) {
        super(v, sf);
    }

    @Override
    public void loadQuotes() {

        Disposable disposable = getServiceFactory().createService(ChallengeApi.class)
                .getQuotes()
                .compose(RxSchedulers.schedulers())
                .subscribeWith(new ErrorHandleSubscriber<QuotesResp>() {

                    @Override
                    protected void onSuccess(QuotesResp quotesResp) {
                        getView().showQuotes(quotesResp);
                    }
                });
        addSubscription(disposable);
    }

    /**
     * The user id is read synchronously before the request is built, so UserManager must already
     * hold user info when this runs. getUserInfo() is dereferenced without a check.
     */
    @Override
    public void loadIndex() {
        String token = UserManager.getInstance().getToken();
        int userId = UserManager.getInstance().getUserInfo().getUser_id();

        Disposable disposable = getServiceFactory().createService(ChallengeApi.class)
                .getIndex(token, userId)
                .compose(RxSchedulers.schedulers())
                .subscribeWith(new ErrorHandleSubscriber<IndexResp>() {

                    @Override
                    protected void onSuccess(IndexResp indexResp) {
                        getView().showIndex(indexResp);
                    }

                });
        addSubscription(disposable);
    }
}
