/*
 * Sends a phone number, password and bind id to the bindAccount endpoint and reports the result to
 * a BindPhoneContract view. A progress indicator is shown before the request and hidden on both
 * success and failure, and the subscription is registered through addDisposable.
 */
package com.rentetia.qingliu.user.mvp.presenter;

import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.core.http.handle.AppException;
import com.rentetia.qingliu.core.http.handle.ErrorHandleSubscriber;
import com.rentetia.qingliu.core.http.handle.RxSchedulers;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.user.api.UserApi;
import com.rentetia.qingliu.user.mvp.contract.BindPhoneContract;

public class BindPhonePresenter extends BasePresenter<BindPhoneContract.View2>
    implements BindPhoneContract.Presenter {
  public BindPhonePresenter(BindPhoneContract.View2 rootView, ServiceFactory serviceFactory) {
    super(rootView, serviceFactory);
  }

  /**
   * No input is checked here; phone, password and id all go straight to the request, with id
   * placed first in the bindAccount call. On failure the base ErrorHandleSubscriber.onFailure runs
   * before progress is hidden.
   */
  public void bindPhone(String phone, String password, int id) {
    getView().showProgress();

    addDisposable(
        getServiceFactory().createService(UserApi.class)
            .bindAccount(id, phone, password)
            .compose(RxSchedulers.schedulers())
            .subscribeWith(
                new ErrorHandleSubscriber<UserResp>() {
                  @Override
                  protected void onSuccess(UserResp resp) {
                    getView().showUserInfo(resp);
                    getView().hideProgress();
                  }

                  @Override
                  protected void onFailure(AppException e) {
                    super.onFailure(e);
                    getView().hideProgress();
                  }
                }));
  }
}
