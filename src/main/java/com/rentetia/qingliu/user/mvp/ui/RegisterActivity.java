/*
 * Registration screen, routed at "/user/register", where the user enters a mobile number, an SMS
 * captcha and a password. The send button asks the SmsCodePresenter for a code of type "0", and
 * the register button passes the three inputs along with the bind id, avatar URL and nickname read
 * from the intent. Results come back through the AccountContract.View2 callbacks, which mostly
 * show toasts. On success, showUserInfo stores the session and moves on to the personal-info
 * screen. The Dagger component built in injectComponent fills presenter5 through
 * RegisterActivityInjector, and the views must already be bound when super.onCreate returns,
 * because onCreate uses them right after.
 */
package com.rentetia.qingliu.user.mvp.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.rentetia.qingliu.core.base.BaseMvpActivity;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.core.util.ButtonEnabler;
import com.rentetia.qingliu.user.R;
import com.rentetia.qingliu.user.helper.AgreementLinkHelper;
import com.rentetia.qingliu.user.helper.UserRouter;
import com.rentetia.qingliu.user.mvp.contract.AccountContract;
import com.rentetia.qingliu.user.mvp.di.DaggerRegisterComponent;
import com.rentetia.qingliu.user.mvp.presenter.SmsCodePresenter;

@Route(path = "/user/register")
public class RegisterActivity extends BaseMvpActivity<SmsCodePresenter>
    implements AccountContract.View2 {

  @BindView(2131493029)
  AppCompatImageView ivHide;
  @BindView(2131492912)
  EditText etMobile;
  @BindView(2131492972)
  EditText etCaptcha;
  @BindView(2131492998)
  EditText etPassword;
  @BindView(2131493019)
  AppCompatButton btRegister;
  @BindView(2131493131)
  Toolbar toolBar;
  @BindView(2131493132)
  TextView tvAgree;
  @BindView(2131493005)
  Button btSend;
  /**
   * Filled by RegisterActivity$$ARouter$$Autowired from the "mobile" intent extra.
   */
  @Autowired
  public String mobile;


  /**
   * Package-private so RegisterActivityInjector can assign it; it is null until injection has run.
   */
  SmsCodePresenter presenter5;

  /**
   * Holds -1 when the intent has no "bind_id" extra; onViewClicked turns that into null for the
   * presenter.
   */
  private Integer bindId;
  private String avatarUrl;
  private String nikeName;

  /**
   * Reports an invalid mobile number as an error on the mobile field, not as a toast.
   */
  @Override public void showProgress() {
    etMobile.setError(getString(R.string.user_component_mobile_error_invalid));
  }

  @Override protected void injectComponent(final AppComponent appComponent) {
    DaggerRegisterComponent.builder()
        .setAppComponent(appComponent)
        .setView(this)
        .build()
        .inject(this);
  }

  /**
   * The token and user info are saved before routing to the personal-info screen, and this screen
   * is then closed.
   */
  @Override public void showUserInfo(final UserResp resp) {
    UserManager.getInstance().saveToken(resp.getToken());
    UserManager.getInstance().saveUserInfo(resp);
    ActivityCompat.finishAfterTransition(this);
    UserRouter.toPersonalInfo();
    finish();
  }

  @Override public void showMessage(final String message) {

    ToastUtils.showShort(message);
  }

  /**
   * Shows the invalid-captcha message.
   */
  @Override public void hideProgress() {
    ToastUtils.showLong(getString(R.string.user_component_capta_error_invalid));
  }

  @Override protected int getLayoutId() {
    return R.layout.user_component_activity_register;
  }

  /**
   * Only shows the invalid-password message; the send button's countdown is started by
   * presenter5.startCountdown in onViewClicked.
   */
  @Override public void startCountdown() {
     ToastUtils.showLong(getString(R.string.user_component_password_error_invalid));
  }

  @Override public void showCountdownFinished() {
    ToastUtils.showLong(getString(R.string.user_component_capta_send_success));
  }

  /**
   * Re-enables the send button that onViewClicked disabled, so the user can ask for a new code.
   */
  @Override public void showSmsCodeSendError() {
    ToastUtils.showLong(getString(R.string.user_component_capta_send_error));
    btSend.setEnabled(true);
  }

  /**
   * Left empty; the registration flow has nothing to do on a reset result.
   */
  @Override public void showResetSuccess() {

  }

  @Override public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // btSend is tied to the mobile field alone, while btRegister is tied to the mobile, password
    // and captcha fields together.
    ButtonEnabler.getInstance().watchInputs(btSend,etMobile);
    ButtonEnabler.getInstance().watchInputs(btRegister,etMobile,etPassword,etCaptcha);
    tvAgree.setText(AgreementLinkHelper.applyAgreementLink(this, tvAgree));
    toolBar.setNavigationOnClickListener(this::onBackClick);

    // Each of these extras is optional: the int defaults to -1, and the two strings become null
    // when missing.
    bindId = getIntent().getIntExtra("bind_id",-1);
    avatarUrl = getIntent().getStringExtra("avatar_url");
    nikeName = getIntent().getStringExtra("nike_name");
  }

  private void onBackClick(final View view) {
    finish();
  }

  /**
   * One handler serves send, register and the password-visibility toggle, branching on the clicked
   * view's id.
   */
  @OnClick({ 2131493005, 2131493019, 2131493029 })
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.bt_send) {
      // Stays disabled until showSmsCodeSendError runs, so a second tap can't request another code
      // meanwhile.
      btSend.setEnabled(false);
      String mobile = etMobile.getText().toString();
      // Sends code type "0"; the reset screen sends "2" for the same call.
      presenter5.sendSmsCode(mobile, "0");
      presenter5.startCountdown(this, btSend);
    } else if (id == R.id.bt_register) {
      String mobile2 = etMobile.getText().toString();
      String password = etPassword.getText().toString();
      String captcha = etCaptcha.getText().toString();
      // a bind id of -1 means there is no account to bind
      presenter5.register(mobile2, password, captcha,bindId == -1 ? null : bindId,avatarUrl,nikeName);
    } else if (id == R.id.iv_hide) {
      // Selected means the password is shown. Tapping while selected masks the text and clears the
      // selection, and tapping again selects the icon and shows the plain text.
      if (ivHide.isSelected()) {
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        ivHide.setSelected(false);
      } else {
        ivHide.setSelected(true);
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

      }
    }
  }
}
