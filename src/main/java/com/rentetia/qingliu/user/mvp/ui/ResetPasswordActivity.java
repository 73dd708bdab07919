/*
 * Password-reset screen, routed at "/user/reset", which collects a mobile number, an SMS captcha
 * and a new password. The send button asks the SmsCodePresenter for a code of type "2", and the
 * reset button passes the new password together with the captcha to verifySmsCode. The presenter
 * answers through AccountContract.View2 callbacks that show fixed toasts; showResetSuccess closes
 * the screen. The Dagger component built in injectComponent fills presenter6 through
 * ResetPasswordActivityInjector. The views must be bound by the time super.onCreate returns.
 */
package com.rentetia.qingliu.user.mvp.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.rentetia.qingliu.core.base.BaseMvpActivity;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.core.util.ButtonEnabler;
import com.rentetia.qingliu.user.R;
import com.rentetia.qingliu.user.mvp.di.DaggerResetPasswordComponent;
import com.rentetia.qingliu.user.mvp.contract.AccountContract;
import com.rentetia.qingliu.user.mvp.presenter.SmsCodePresenter;

@Route(path = "/user/reset")
public class ResetPasswordActivity extends BaseMvpActivity<SmsCodePresenter>
    implements AccountContract.View2 {

  @BindView(2131492912)
  EditText etMobile;
  @BindView(2131492972)
  EditText etCaptcha;
  @BindView(2131492998)
  EditText etPassword;
  @BindView(2131493029)
  AppCompatImageView ivHide;
  @BindView(2131493030)
  Button btResetPassword;
  @BindView(2131493131)
  Toolbar toolBar;
  @BindView(2131493005)
  Button btSend;

  /**
   * Package-private so ResetPasswordActivityInjector can assign it.
   */
  SmsCodePresenter presenter6;

  /**
   * Shows the invalid-mobile message as a toast, whereas RegisterActivity marks the field instead.
   */
  @Override public void showProgress() {
    ToastUtils.showLong(getString(R.string.user_component_mobile_error_invalid));
  }

  @Override protected void injectComponent(final AppComponent appComponent) {
    DaggerResetPasswordComponent.builder()
        .setAppComponent(appComponent)
        .setView(this)
        .build()
        .inject(this);
  }

  /**
   * Left empty; this screen does not handle a user-info result.
   */
  @Override public void showUserInfo(final UserResp resp) {

  }

  /**
   * Ignores the message it is given and always shows the fixed reset-failure text.
   */
  @Override public void showMessage(final String message) {
    ToastUtils.showLong(getString(R.string.user_component_reset_password_fail));
  }

  /**
   * Shows the invalid-captcha message.
   */
  @Override public void hideProgress() {
    ToastUtils.showLong(getString(R.string.user_component_capta_error_invalid));
  }

  @Override protected int getLayoutId() {
    return R.layout.user_component_activity_reset_password;
  }

  /**
   * Only shows the invalid-password message; the button countdown comes from
   * presenter6.startCountdown.
   */
  @Override public void startCountdown() {
    ToastUtils.showLong(getString(R.string.user_component_password_error_invalid));
  }

  @Override public void showCountdownFinished() {
    ToastUtils.showLong(getString(R.string.user_component_capta_send_success));
  }

  /**
   * Re-enables the send button disabled in onViewClicked.
   */
  @Override public void showSmsCodeSendError() {
    ToastUtils.showLong(getString(R.string.user_component_capta_send_error));
    btSend.setEnabled(true);
  }

  /**
   * finishAfterTransition plays the activity's exit transition where the platform supports it, and
   * otherwise simply finishes.
   */
  @Override public void showResetSuccess() {
    ToastUtils.showLong(getString(R.string.user_component_reset_password_success));
    ActivityCompat.finishAfterTransition(this);
  }

  @Override public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // btSend depends on the mobile field, while btResetPassword depends on all three inputs.
    ButtonEnabler.getInstance().watchInputs(btSend,etMobile);
    ButtonEnabler.getInstance().watchInputs(btResetPassword,etMobile,etPassword,etCaptcha);
    toolBar.setNavigationOnClickListener(this::onBackClick);
  }

  private void onBackClick(final View view) {
    finish();
  }

  /**
   * Handles send, reset and the visibility toggle through one method, choosing by view id.
   */
  @OnClick({ 2131493005, 2131493030, 2131493029 })
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.bt_send) {
      // Stays disabled until showSmsCodeSendError re-enables it, so the code isn't requested twice
      // meanwhile.
      btSend.setEnabled(false);
      String mobile = etMobile.getText().toString();
      // Code type "2", while registration sends "0".
      presenter6.sendSmsCode(mobile, "2");
      presenter6.startCountdown(this, btSend);
    } else if (id == R.id.bt_reset_password) {
      String mobile2 = etMobile.getText().toString();
      String password = etPassword.getText().toString();
      String captcha = etCaptcha.getText().toString();
      // The mobile, the new password and the captcha go to the presenter in a single call.
      presenter6.verifySmsCode(mobile2, password, captcha);
    } else if (id == R.id.iv_hide) {
      // Selected means the password is visible; each tap switches between the masked and the
      // plain-text input type.
      if (ivHide.isSelected()) {
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        ivHide.setSelected(false);
      } else {
        ivHide.setSelected(true);
        etPassword.setInputType(
            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

      }
    }
  }
}
