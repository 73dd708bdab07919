/*
 * Sends collect and uncollect requests for one problem to ProblemApi, using the current user's
 * token, and reports the outcome to the view. Each request is put on schedulers through
 * RxSchedulers.schedulers() and subscribed with an ErrorHandleSubscriber, and the resulting
 * subscription is handed to addDisposable. On success the response is cast to AskCollectResp and
 * passed to onCollectResult or onUncollectResult. On failure the shared error handling runs first,
 * and then onCollectFailure or onUncollectFailure lets the view undo the selection it flipped
 * before sending.
 */
package com.rentetia.qingliu.ask.mvp.presenter;

import com.rentetia.qingliu.ask.api.ProblemApi;
import com.rentetia.qingliu.ask.mvp.contract.AskCollectContract;
import com.rentetia.qingliu.ask.protocol.AskCollectResp;
import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.core.http.handle.AppException;
import com.rentetia.qingliu.core.http.handle.ErrorHandleSubscriber;
import com.rentetia.qingliu.core.http.handle.RxSchedulers;

public class AskCollectPresenter extends BasePresenter<AskCollectContract.AskCollectView>
        implements AskCollectContract.Presenter {

    public AskCollectPresenter(AskCollectContract.AskCollectView askCollectView, ServiceFactory serviceFactory) {
        super(askCollectView, serviceFactory);
    }

    @Override
    public void collect(int problemId) {
        addDisposable(getServiceFactory().createService(ProblemApi.class)
                .collectProblem(UserManager.getInstance().getToken(), problemId)
                .compose(RxSchedulers.schedulers())
                .subscribeWith(new ErrorHandleSubscriber() {
                    @Override
                    protected void onSuccess(Object o) {
                        // The subscriber delivers a plain Object, so this cast relies on
                        // collectProblem emitting an AskCollectResp; any other type would throw
                        // ClassCastException here.
                        handleCollectResult((AskCollectResp) o);
                    }

                    protected void onFailure(AppException e) {
                        // The base handling runs before the view is told, so the view's rollback
                        // comes after the common error reaction.
                        super.onFailure(e);
                        getView().onCollectFailure();
                    }

                    protected void handleCollectResult(AskCollectResp resp) {
                        getView().onCollectResult(resp);
                    }
                })
        );
    }

    @Override
    public void uncollect(int problemId) {
        addDisposable(getServiceFactory().createService(ProblemApi.class)
                .uncollectProblem(UserManager.getInstance().getToken(), problemId)
                .compose(RxSchedulers.schedulers())
                .subscribeWith(new ErrorHandleSubscriber() {
                    @Override
                    protected void onSuccess(Object o) {
                        // Same cast as in collect: uncollectProblem is expected to emit an
                        // AskCollectResp.
                        handleUncollectResult((AskCollectResp) o);
                    }

                    protected void onFailure(AppException e) {
                        super.onFailure(e);
                        // The view restores its collected selection because the uncollect did not
                        // go through.
                        getView().onUncollectFailure();
                    }

                    protected void handleUncollectResult(AskCollectResp resp) {
                        getView().onUncollectResult(resp);
                    }
                }));
    }
}
