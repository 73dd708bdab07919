/*
 * Collects a user's avatar, nickname, province, gender and invite code after login and sends them
 * to the profile presenter. Tapping the avatar goes through a storage-permission check to a picker
 * for one image cropped to 700 by 700. The picked path goes to presenter.uploadAvatar, and the
 * returned key arrives in showMessage, which builds headerUrl and redraws the avatar. The province
 * row is opened for a result that fills provinceId, and the radio group keeps gender current.
 * Tapping complete shows a spinner and calls updateProfile; showUserInfo then stores the user and
 * token, opens the main screen or posts the user as an event, and closes both this screen and the
 * login screen.
 */
package com.rentetia.qingliu.user.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.rentetia.qingliu.core.UserHolder;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.activity.ActivityStack;
import com.rentetia.qingliu.core.base.BaseMvpActivity;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.core.util.ImageLoader;
import com.rentetia.qingliu.ui.media.PicturePickerActivity;
import com.rentetia.qingliu.ui.media.PickerOptions;
import com.rentetia.qingliu.ui.widgets.CircleImageView;
import com.rentetia.qingliu.ui.widgets.hub.KProgressHUD;
import com.rentetia.qingliu.user.R;
import com.rentetia.qingliu.user.R2;
import com.rentetia.qingliu.user.helper.UserRouter;
import com.rentetia.qingliu.user.mvp.contract.CompletePersonalInfoContract;
import com.rentetia.qingliu.user.mvp.di.DaggerCompletePersonalInfoComponent;
import com.rentetia.qingliu.user.mvp.presenter.ProfilePresenter;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user/personal/info")
public class CompletePersonalInfoActivity extends BaseMvpActivity<ProfilePresenter>
        implements CompletePersonalInfoContract.View2 {

    @BindView(R2.id.tool_bar)
    Toolbar toolBar;
    @BindView(R2.id.et_name)
    EditText etName;
    @BindView(R2.id.et_invite)
    EditText etInvite;
    @BindView(R2.id.bt_complete)
    AppCompatButton btComplete;
    @BindView(R2.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R2.id.header_view)
    CircleImageView headerView;
    @BindView(R2.id.tv_province)
    TextView tvProvince;
    @BindView(R2.id.rl_province)
    RelativeLayout rlProvince;

    /**
     * 0 when the rb_boy button is checked and 1 for any other checked button; it stays 0 until the
     * group changes, so an untouched form sends 0.
     */
    private int gender = 0;

    /**
     * Stays 0 until a province result arrives in onActivityResult, so completing without picking a
     * province sends 0.
     */
    private int provinceId;

    private KProgressHUD progressHud;

    /**
     * Empty until an avatar upload reports back through showMessage, so completing without a new
     * avatar sends an empty string.
     */
    private String headerUrl = "";


    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerCompletePersonalInfoComponent.builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public void showUserInfo(UserResp user) {
        // The login state, user and token are all stored before any navigation, so they are in
        // place before this screen goes away.
        UserManager.getInstance().setLoginState(1);
        UserManager.getInstance().saveUser(user);
        UserManager.getInstance().saveToken(user.getToken());

        // With no other activity in the stack there is nothing to return to, so the main screen is
        // opened; otherwise a UserHolder event is posted for subscribers instead.
        if (ActivityStack.getInstance().isOnlyOneActivity()) {
            UserRouter.toMain();
        } else {
            EventBus.getDefault().post(new UserHolder(user));
        }

        hideLoading();
        // The login screen is finished as well, so going back from the next screen does not land
        // on the login form.
        ActivityStack.getInstance().finishActivityByClass(LoginActivity.class);
        finish();
    }

    @Override
    public void showMessage(String msg) {

        // the uploaded file key becomes the full avatar URL
        headerUrl = System.getProperty("qingliu.bucket.base", "https://bucket.example/") + msg;
        // The image load is posted to the UI thread and reads the field when it runs, so the
        // latest headerUrl is the one drawn.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageLoader.loadHeader(context, headerUrl, headerView);
            }
        });

    }

    void showStoragePermissionHint() {
        ToastUtils.showShort("需要开启您手机的存储权限");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_component_activity_complete_personal;
    }

    @OnClick({R2.id.header_view, R2.id.bt_complete})
    public void onViewClicked(View view) {

        if (view.getId() == R.id.header_view) {
            // The picker is opened only through the dispatcher's permission check, never by
            // calling openPicturePicker directly from the click.
            CompletePersonalInfoActivityPermissionsDispatcher.openPicturePickerWithPermissionCheck(this);
        } else if (view.getId() == R.id.bt_complete){
            String name = etName.getText().toString().trim();
            String invite = etInvite.getText().toString().trim();
            // Expects UserManager to hold a user at this point, because its id identifies whose
            // profile is updated.
            int userId = UserManager.getInstance().getUser().getUser_id();

            // The spinner stays up until showUserInfo or hideProgress dismisses it.
            showLoading();
            presenter.updateProfile(userId, headerUrl, name, provinceId, gender, invite);
        }
    }


    void openPicturePicker() {
        PicturePickerActivity.start(this, new PickerOptions.Builder()
                .crop(true)
                .cropSize(700, 700)
                .maxCount(1)
                .callback(this::onPicturesPicked)
                .build()
        );
    }


    /**
     * Relies on maxCount(1) in openPicturePicker: only pictures[0] is uploaded, and an empty array
     * would throw ArrayIndexOutOfBoundsException.
     */
    private void onPicturesPicked(String[] pictures) {
        presenter.uploadAvatar(pictures[0]);
    }


    /**
     * Takes a View only so it fits the toolbar's navigation click listener that onCreate sets.
     */
    private void closePage(View v) {
        finish();
    }

    public void showLoading() {
        progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("正在登录")
                .setCancellable(false)
                .show();
    }

    public void hideLoading() {
        if (progressHud.isShowing()) {
            progressHud.dismiss();
        }
    }



    @OnClick(R2.id.rl_province)
    public void onViewClicked() {
        // Opens the province screen with request code 100; its answer is read in onActivityResult.
        ARouter.getInstance()
                .build("/personal/province")
                .navigation(CompletePersonalInfoActivity.this, 100);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The check is on resultCode 100, not requestCode, so the province screen has to finish
        // with result code 100; a missing provinceId extra falls back to 0.
        if (resultCode == 100 && data != null) {

            provinceId = data.getIntExtra("provinceId", 0);
            String provinceName = data.getStringExtra("provinceName");

            tvProvince.setText(provinceName);

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolBar.setNavigationOnClickListener(this::closePage);

        btComplete.setSelected(true);

        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                if (radioGroup.getCheckedRadioButtonId() == R.id.rb_boy) {
                    gender = 0;
                } else {
                    gender = 1;
                }

            }
        });

        // Prefills the avatar and nickname from the stored user when one exists; headerUrl stays
        // empty, so the existing avatar is not resent unless a new one is uploaded.
        if (UserManager.getInstance().getUser() != null) {

            UserResp userResp = UserManager.getInstance().getUser();

            ImageLoader.loadHeader(context, userResp.getAvatar_url(), headerView);
            etName.setText(userResp.getNick_name());
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to the same dispatcher that started the permission check in
        // onViewClicked.
        CompletePersonalInfoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
