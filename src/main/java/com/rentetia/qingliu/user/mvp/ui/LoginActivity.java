/*
 * Signs a user in by phone number and password, by QQ or by WeChat, sending every login request
 * through presenter4. Password login reads the two fields on tap. QQ authorization comes back to
 * onComplete through onActivityResult; onComplete stores the token on tencentAuth, fetches the QQ
 * profile and then calls loginByCode with the openid and 1. WeChat success arrives as a
 * WechatHolder event on EventBus and calls loginByCode with the openid and 0. Successful responses
 * end in showUserInfo, which stores the user, starts an upload through a router-provided service,
 * and either completes the login or opens the personal-info page; showCountdown sends accounts
 * that need binding to the third-party route.
 */
package com.rentetia.qingliu.user.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.rentetia.qingliu.core.UserHolder;
import com.rentetia.qingliu.core.WechatHolder;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.base.BaseMvpActivity;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.core.util.ButtonEnabler;
import com.rentetia.qingliu.provider.IUploadProvider;
import com.rentetia.qingliu.ui.widgets.hub.KProgressHUD;
import com.rentetia.qingliu.user.R;
import com.rentetia.qingliu.user.R2;
import com.rentetia.qingliu.user.ThirdPartyLogin;
import com.rentetia.qingliu.user.helper.AgreementLinkHelper;
import com.rentetia.qingliu.user.helper.UserRouter;
import com.rentetia.qingliu.user.mvp.contract.LoginContract;
import com.rentetia.qingliu.user.mvp.di.DaggerLoginComponent;
import com.rentetia.qingliu.user.mvp.presenter.PhoneLoginPresenter;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/user/login")
public class LoginActivity extends BaseMvpActivity<PhoneLoginPresenter>
        implements LoginContract.View2, IUiListener {


    PhoneLoginPresenter presenter4;

    @BindView(R2.id.et_mobile)
    EditText etMobile;
    @BindView(R2.id.et_password)
    EditText etPassword;
    @BindView(R2.id.iv_hide)
    AppCompatImageView ivHide;
    @BindView(R2.id.bt_login)
    Button btLogin;
    @BindView(R2.id.tv_agree)
    TextView tvAgree;


    private KProgressHUD loadingHud;

    /**
     * Set when the QQ icon is tapped and read again in onComplete, so a QQ callback is only
     * handled after that tap.
     */
    private Tencent tencentAuth;

    /**
     * Read from the launching intent's flag extra, -2 when absent; only the value 1 makes closing
     * open the main screen with a cleared task.
     */
    private int loginFlag;


    @Override
    public void showProgress() {
        loadingHud  = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("正在登录")
                .setCancellable(false)
                .show();
    }

    @Override
    public void showCountdown(int termType) {

        // Shows a toast that an account must be bound, then routes to third-party login with the
        // same termType.
        ToastUtils.showShort("需要绑定账号");
        UserRouter.toThirdLogin(termType);

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerLoginComponent.builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public void showUserInfo(UserResp user) {

        // The user is saved on every response, before the state check decides whether the login is
        // complete.
        UserManager.getInstance().saveUser(user);

        IUploadProvider provider = (IUploadProvider) ARouter.getInstance().build("/app/upload")
                .navigation();
        Bundle adData = new Bundle();
        adData.putInt("type", 4);
        // The upload service is started with type 4 on every response, whether or not the login is
        // complete.
        provider.startUpload(context, adData);

        // State 2 finishes the login: the login state and token are stored and a UserHolder event
        // is posted. Any other state leaves the token unsaved and opens the personal-info page,
        // whose own showUserInfo stores the token from its response.
        if (user.getState() == 2) {
            UserManager.getInstance().setLoginState(1);
            UserManager.getInstance().saveToken(user.getToken());
            EventBus.getDefault().post(new UserHolder(user));
        } else {
            UserRouter.toPersonalInfo();
        }
        finish();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void hideProgress() {
        if (loadingHud.isShowing()) {
            loadingHud.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_component_activity_login;
    }

    @OnClick({R2.id.iv_close, R2.id.bt_register, R2.id.bt_forget_password, R2.id.bt_login,
            R2.id.iv_qq, R2.id.iv_wechat, R2.id.iv_hide})
    public void onViewClicked(View view) {
        final int id = view.getId();
        if (id == R.id.iv_close) {
            // With flag 1, closing opens the main screen in a cleared task; with any other flag it
            // only finishes.
            if (loginFlag == 1) {
                UserRouter.toMainClearTask();
            }
            finish();
        } else if (id == R.id.bt_register) {
            UserRouter.toRegister(-1,null,null);
        } else if (id == R.id.bt_forget_password) {
            UserRouter.toResetPassword();
        } else if (id == R.id.bt_login) {
            String mobile = etMobile.getText().toString();
            String password = etPassword.getText().toString();
            // Both fields are sent exactly as typed, without trimming.
            presenter4.loginByPassword(mobile, password);
        } else if (id == R.id.iv_qq) {

            // authorize returns the Tencent instance that onComplete later needs for setting the
            // openid and token.
            tencentAuth = ThirdPartyLogin.create(this)
                    .qqLogin("YOUR_QQ_APP_ID")
                    .authorize(this);

        } else if (id == R.id.iv_wechat) {

            ThirdPartyLogin.create(this)
                    .wechatLogin("YOUR_WECHAT_APP_ID")
                    .start(new ThirdPartyLogin.LoginCallback() {
                        // Nothing is sent here; a WeChat login request goes out only from
                        // onWechatLoginSuccessEvent when a WechatHolder event arrives.
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFailure() {
                            ToastUtils.showShort(R.string.user_component_login_hint);
                        }
                    });

        } else if (id == R.id.iv_hide) {
            // Selected means the password is currently shown: a tap while selected masks it again,
            // otherwise the tap reveals it.
            if (ivHide.isSelected()) {
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_PASSWORD);
                ivHide.setSelected(false);
            } else {
                ivHide.setSelected(true);
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            //设置光标位置在文新内容
            etPassword.setSelection(etPassword.getText().length());

        }
    }


    /**
     * Runs on the main thread, and only while the activity is registered between onCreate and
     * onDestroy; it sends the WeChat openid with type 0, where QQ uses 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatLoginSuccessEvent(WechatHolder wechatHolder){
        String openid = wechatHolder.getWechat().getOpenid();
        presenter4.loginByCode(openid, 0);
    }


    @Override
    public void showMobileInvalid() {
        ToastUtils.showLong(getString(R.string.user_component_mobile_error_invalid));
    }

    @Override
    public void showPasswordInvalid() {
        ToastUtils.showLong(getString(R.string.user_component_password_error_invalid));
    }

    @Override
    public void onCancel() {
        ToastUtils.showShort("取消登录");
    }

    @Override
    public void onError(UiError uiError) {
        ToastUtils.showShort("授权失败");
    }

    @Override
    public void onComplete(Object object) {
        // Expects the QQ authorization response as a JSONObject holding openid, access_token and
        // expires_in; a missing key throws JSONException, which is only printed, so no login is
        // attempted.
        JSONObject jsonObject = (JSONObject) object;

        try {
            final String openId = jsonObject.getString("openid");
            final String accessToken = jsonObject.getString("access_token");
            final String expires = jsonObject.getString("expires_in");

            tencentAuth.setOpenId(openId);
            // The openid and token are set before getQQToken is read, so the profile request below
            // carries them.
            tencentAuth.setAccessToken(accessToken, expires);

            UserInfo userInfo = new UserInfo(getApplicationContext(), tencentAuth.getQQToken());

            userInfo.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object response) {

                    Logger.e(response.toString());

                    // The profile response is only logged; the login uses the openid with type 1.
                    presenter4.loginByCode(openId, 1);


                }

                @Override
                public void onError(UiError uiError) {
                    Logger.e(uiError.toString());
                    ToastUtils.showShort("登录失败");
                }

                @Override
                public void onCancel() {
                    ToastUtils.showShort("取消登录");
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // hands the QQ authorization result back to this listener
        Tencent.onActivityResultData(requestCode, resultCode, data, this);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        tvAgree.setText(AgreementLinkHelper.applyAgreementLink(this, tvAgree));

        loginFlag = getIntent().getIntExtra("flag", -2);

        ButtonEnabler.getInstance().watchInputs(btLogin, etMobile, etPassword);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so EventBus stops delivering to this activity, and
        // stops holding it, once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
