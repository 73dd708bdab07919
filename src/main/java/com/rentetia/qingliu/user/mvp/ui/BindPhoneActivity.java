/*
 * Lets a user attach a phone account to a bind id at route /user/third/login, or go to
 * registration with that id. The login button sends the typed mobile and password to
 * BindPhonePresenter, which calls back showProgress, hideProgress and showUserInfo. On success the
 * user is saved and an upload is started through a routed provider. The screen then either posts a
 * login event or opens personal-info completion, and finally closes itself and any LoginActivity.
 */
package com.rentetia.qingliu.user.mvp.ui;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rentetia.qingliu.core.UserHolder;
import com.rentetia.qingliu.core.activity.ActivityStack;
import com.rentetia.qingliu.core.base.BaseMvpActivity;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.util.ButtonEnabler;
import com.rentetia.qingliu.provider.IUploadProvider;
import com.rentetia.qingliu.ui.widgets.hub.KProgressHUD;
import com.rentetia.qingliu.user.R;
import com.rentetia.qingliu.user.R2;
import com.rentetia.qingliu.user.helper.UserRouter;
import com.rentetia.qingliu.user.mvp.contract.BindPhoneContract;
import com.rentetia.qingliu.user.mvp.di.DaggerBindPhoneComponent;
import com.rentetia.qingliu.user.mvp.presenter.BindPhonePresenter;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user/third/login")
public class BindPhoneActivity extends BaseMvpActivity<BindPhonePresenter>
    implements BindPhoneContract.View2 {
  @BindView(R2.id.tool_bar)
  Toolbar toolBar;

  @BindView(R2.id.iv_mobile)
  AppCompatImageView ivMobile;

  @BindView(R2.id.et_mobile)
  EditText etMobile;

  @BindView(R2.id.iv_password)
  AppCompatImageView ivPassword;

  @BindView(R2.id.et_password)
  EditText etPassword;

  @BindView(R2.id.iv_hide)
  AppCompatImageView ivHide;

  @BindView(R2.id.bt_login)
  AppCompatButton btLogin;

  /**
   * Read from the bind_id extra in onCreate, with -1 when the extra is missing. It is passed both
   * to bindPhone and to the register route.
   */
  private int bindId;

  private KProgressHUD progressHud;

  @Override
  protected int getLayoutId() {
    return R.layout.user_component_activity_bind;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    bindId = getIntent().getIntExtra("bind_id", -1);
    ButtonEnabler.getInstance().watchInputs(btLogin, etMobile, etPassword);
    toolBar.setNavigationOnClickListener(this::onBackClicked);
  }

  /**
   * Both clicks share this handler and branch on the view id. Register passes only the bind id,
   * with nulls for the other two arguments, then finishes this screen so back navigation does not
   * return here.
   */
  @OnClick({R2.id.bt_login, R2.id.tv_register})
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.bt_login) {
      String mobile = etMobile.getText().toString();
      String password = etPassword.getText().toString();
      presenter.bindPhone(mobile, password, bindId);
    } else if (id == R.id.tv_register) {
      UserRouter.toRegister(bindId, null, null);
      finish();
    }
  }

  /**
   * The user is saved first, before the upload provider at /app/upload is started with type 4. A
   * state of 2 sets the login state to 1, saves the token and posts a UserHolder event; any other
   * state opens personal-info completion. Both branches then finish LoginActivity and this
   * activity.
   */
  @Override
  public void showUserInfo(UserResp resp) {
    UserManager.getInstance().saveUser(resp);

    IUploadProvider uploadProvider =
        (IUploadProvider)
            ARouter.getInstance().build("/app/upload").navigation();

    Bundle bundle = new Bundle();
    bundle.putInt("type", 4);

    uploadProvider.startUpload(context, bundle);

    if (resp.getState() == 2) {
      UserManager.getInstance().setLoginState(1);
      UserManager.getInstance().saveToken(resp.getToken());
      EventBus.getDefault().post(new UserHolder(resp));
    } else {
      // 完善个人信息
      UserRouter.toPersonalInfo();
    }

    ActivityStack.getInstance().finishActivityByClass(LoginActivity.class);

    finish();
  }

  /**
   * A new HUD is created and shown on each call and replaces the stored reference. The user cannot
   * cancel it, so only hideProgress or onStart dismisses it.
   */
  @Override
  public void showProgress() {
    progressHud =
        KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel("正在登录")
            .setCancellable(false)
            .show();
  }

  @Override
  public void hideProgress() {
    if (progressHud.isShowing()) {
      progressHud.dismiss();
    }
  }

  /** 退出 */
  private void onBackClicked(View v) {
    finish();
  }

  @Override
  protected void injectComponent(AppComponent appComponent) {
    DaggerBindPhoneComponent.builder()
        .setAppComponent(appComponent)
        .setView(this)
        .build()
        .inject(this);
  }

  /**
   * Coming back to this screen dismisses any HUD still showing. The null check covers a start
   * before showProgress has ever run.
   */
  @Override
  protected void onStart() {
    super.onStart();
    if (null != progressHud && progressHud.isShowing()) {
      progressHud.dismiss();
    }
  }
}
