/*
 * Loads one problem's full detail and moves the view through its loading, content and error
 * states. loadDetail sends the token, the user id (only when logged in) and the problem id to
 * ProblemApi.getProblemDetail. When the request is subscribed, the loading state is shown. On
 * success the AskResp goes to showDetail and then showContent; on failure the base error handling
 * runs and then showError.
 */
package com.rentetia.qingliu.ask.mvp.presenter;

import com.rentetia.qingliu.ask.api.ProblemApi;
import com.rentetia.qingliu.ask.mvp.contract.AskDetailContract;
import com.rentetia.qingliu.ask.protocol.AskResp;
import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.core.http.handle.AppException;
import com.rentetia.qingliu.core.http.handle.ErrorHandleSubscriber;
import com.rentetia.qingliu.core.http.handle.RxSchedulers;

import io.reactivex.disposables.Disposable;

public class AskDetailPresenter extends BasePresenter<AskDetailContract.View2> implements AskDetailContract.Presenter {


    public AskDetailPresenter(AskDetailContract.View2 view2, ServiceFactory serviceFactory) {
        super(view2, serviceFactory);
    }

    @Override
    public void loadDetail(int problemId) {
        // Login state 1 means logged in; getUser is only called in that case, and otherwise null
        // is sent as the user id.
        Integer userId = UserManager.getInstance().getLoginState() == 1
                ? Integer.valueOf(UserManager.getInstance().getUser().getUser_id())
                : null;

        addDisposable(getServiceFactory().createService(ProblemApi.class).getProblemDetail(UserManager.getInstance().getToken(),
                userId,
                problemId)
                .compose(RxSchedulers.schedulers())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeWith(new ErrorHandleSubscriber() {

                    @Override
                    protected void onSuccess(Object o) {
                        handleDetailResult((AskResp) o);
                    }

                    protected void onFailure(AppException e) {
                        super.onFailure(e);
                        getView().showError();
                    }

                    protected void handleDetailResult(AskResp resp) {
                        // The detail is bound before showContent, so the content state reveals
                        // views that are already filled.
                        getView().showDetail(resp);
                        getView().showContent();
                    }
                }));
    }

    private void showLoading(Disposable disposable) {
        getView().showLoading();
    }
}
