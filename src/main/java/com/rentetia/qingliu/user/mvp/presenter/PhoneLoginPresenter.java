/*
 * Runs two login flows for a LoginContract view: account with a numeric code, and account with a
 * password. Each shows progress first and sends a UserApi request with RxSchedulers applied. Every
 * path, whether a local rejection, a success or a failure, ends by hiding progress. Results reach
 * the view through showUserInfo, showMessage or the invalid-input callbacks.
 */
package com.rentetia.qingliu.user.mvp.presenter;

import android.util.Patterns;

import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.core.http.handle.AppException;
import com.rentetia.qingliu.core.http.handle.ErrorHandleSubscriber;
import com.rentetia.qingliu.core.http.handle.RxSchedulers;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.user.LoginResult;
import com.rentetia.qingliu.user.api.UserApi;
import com.rentetia.qingliu.user.mvp.contract.LoginContract;

public class PhoneLoginPresenter extends BasePresenter<LoginContract.View2>
    implements LoginContract.Presenter {
  public PhoneLoginPresenter(LoginContract.View2 rootView, ServiceFactory serviceFactory) {
    super(rootView, serviceFactory);
  }

  public void loginByCode(String account, int code) {
    getView().showProgress();

    addDisposable(
        getServiceFactory().createService(UserApi.class)
            .exLogin(account, code)
            .compose(RxSchedulers.schedulers())
            .subscribeWith(
                new ErrorHandleSubscriber<LoginResult>() {
                  @Override
                  protected void onSuccess(LoginResult loginResult) {
                    // A LoginResult with no user counts as a failed login, so its source text is
                    // shown as a message and no user info is passed on.
                    if (loginResult.getUser() == null) {
                      getView().showMessage(loginResult.getSource());
                      getView().hideProgress();
                    } else {
                      getView().showUserInfo(loginResult.getUser());
                      getView().hideProgress();
                    }
                  }

                  @Override
                  protected void onFailure(AppException e) {
                    super.onFailure(e);
                    getView().hideProgress();
                  }
                }));
  }

  /**
   * Input is checked before any request. The account must match Android's Patterns.PHONE and the
   * password must have at least 6 characters, so a 5-character password stops here with
   * showPasswordInvalid.
   */
  public void loginByPassword(String account, String password) {
    getView().showProgress();

    if (!Patterns.PHONE.matcher(account).matches()) {
      getView().showMobileInvalid();
      getView().hideProgress();
      return;
    }
    if (password.length() < 6) {
      getView().showPasswordInvalid();
      getView().hideProgress();
      return;
    }

    addDisposable(
        getServiceFactory().createService(UserApi.class)
            .login(account, password)
            .compose(RxSchedulers.schedulers())
            .subscribeWith(
                new ErrorHandleSubscriber<UserResp>() {
                  @Override
                  protected void onSuccess(UserResp resp) {
                    getView().showUserInfo(resp);
                    getView().hideProgress();
                  }

                  // Unlike loginByCode, this path skips the base onFailure and shows the wrapped
                  // throwable's message directly.
                  @Override
                  protected void onFailure(AppException e) {
                    getView().showMessage(e.getThrowable().getMessage());
                    getView().hideProgress();
                  }
                }));
  }
}
