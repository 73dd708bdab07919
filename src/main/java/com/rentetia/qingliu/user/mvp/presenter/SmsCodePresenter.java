/*
 * Handles SMS-code flows for an AccountContract view: sending a captcha, running a 60-second
 * button countdown, resetting a password with a code, and registering an account. Each network
 * method first checks the account against Patterns.PHONE and returns without a request when it
 * fails. sendSmsCode and verifySmsCode wrap their Boolean calls with
 * RxSchedulers.schedulersBoolean, while register applies RxSchedulers.schedulers to a UserResp
 * request. Each subscription, and the countdown, is registered through addDisposable.
 */
package com.rentetia.qingliu.user.mvp.presenter;

import android.content.Context;
import android.util.Patterns;
import android.widget.Button;

import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.core.http.handle.AppException;
import com.rentetia.qingliu.core.http.handle.ErrorHandleSubscriber;
import com.rentetia.qingliu.core.http.handle.RxSchedulers;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.user.R;
import com.rentetia.qingliu.user.api.UserApi;
import com.rentetia.qingliu.user.helper.CountdownTimer;
import com.rentetia.qingliu.user.mvp.contract.AccountContract;

public class SmsCodePresenter extends BasePresenter<AccountContract.View2>
    implements AccountContract.Presenter {
  public SmsCodePresenter(AccountContract.View2 rootView, ServiceFactory serviceFactory) {
    super(rootView, serviceFactory);
  }

  /**
   * The listener updates the given button directly. Each tick sets its text to the remaining
   * seconds with an "s" suffix, so 42 becomes "42s". On finish the button is enabled again and
   * shows the retry string from the context. Nothing here disables the button.
   */
  public void startCountdown(final Context context, Button currentView) {
    addDisposable(
        CountdownTimer.getInstance()
            .start(
                60,
                new CountdownTimer.TickListener() {
                  @Override
                  public void onFinished() {
                    currentView.setEnabled(true);
                    currentView.setText(context.getString(R.string.user_component_again_code));
                  }

                  @Override
                  public void onTick(long second) {
                    currentView.setText(new StringBuffer().append(second).append("s"));
                  }
                }));
  }

  /**
   * The type string is forwarded unchanged to getCaptcha. A successful send calls
   * showCountdownFinished and a failed one calls showSmsCodeSendError; neither touches progress.
   */
  public void sendSmsCode(String account, String type) {
    if (!Patterns.PHONE.matcher(account).matches()) {
      getView().showProgress();
      return;
    }

    addDisposable(
        RxSchedulers.schedulersBoolean(
                getServiceFactory().createService(UserApi.class).getCaptcha(account, type))
            .subscribeWith(
                new ErrorHandleSubscriber<Boolean>() {
                  @Override
                  protected void onFailure(AppException e) {
                    getView().showSmsCodeSendError();
                  }

                  @Override
                  protected void onSuccess(Boolean o) {
                    getView().showCountdownFinished();
                  }
                }));
  }

  /**
   * Checks run in a fixed order: phone format, then a code of exactly 6 characters, then a
   * password of at least 6. The first check that fails returns before any request, so a 5-digit
   * code stops at the second check even if the password is also short. Only success is overridden,
   * so failures get ErrorHandleSubscriber's own onFailure.
   */
  public void verifySmsCode(String account, String password, String code) {
    if (!Patterns.PHONE.matcher(account).matches()) {
      getView().showProgress();
      return;
    }

    if (code.length() != 6) {
      getView().hideProgress();
      return;
    }

    if (password.length() < 6) {
      getView().startCountdown();
      return;
    }

    addDisposable(
        RxSchedulers.schedulersBoolean(
                getServiceFactory().createService(UserApi.class).resetPassword(account, password, code))
            .subscribeWith(
                new ErrorHandleSubscriber<Boolean>() {
                  @Override
                  protected void onSuccess(Boolean resp) {
                    getView().showResetSuccess();
                  }
                }));
  }

  /**
   * Applies the same three checks in the same order as verifySmsCode. sex, nickname and tags are
   * passed through without checks, and sex is a boxed Integer, so it may be null. A failure shows
   * the throwable's message without calling the base onFailure.
   */
  public void register(
      String account,
      String password,
      String code,
      Integer sex,
      String nickname,
      String tags) {
    if (!Patterns.PHONE.matcher(account).matches()) {
      getView().showProgress();
      return;
    }

    if (code.length() != 6) {
      getView().hideProgress();
      return;
    }

    if (password.length() < 6) {
      getView().startCountdown();
      return;
    }

    addDisposable(
        getServiceFactory().createService(UserApi.class)
            .register(account, password, code, sex, nickname, tags)
            .compose(RxSchedulers.schedulers())
            .subscribeWith(
                new ErrorHandleSubscriber<UserResp>() {
                  @Override
                  protected void onSuccess(UserResp resp) {
                    getView().showUserInfo(resp);
                  }

                  @Override
                  protected void onFailure(AppException e) {
                    getView().showMessage(e.getThrowable().getMessage());
                  }
                }));
  }
}
