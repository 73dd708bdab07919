/*
 * Settings screen. onCreate wires the toolbar back arrow, seeds the mobile-data icon from
 * UserManager, shows the logout button only for a logged-in user and fills the cache-size label.
 * Clicks routed through onViewClicked either toggle icons or open confirmation dialogs. One dialog
 * logs out and leaves for the login route; the other deletes the cache dirs and measures them
 * again with updateCacheSize.
 */
package com.rentetia.qingliu.personal.mvp.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.rentetia.qingliu.core.IntHolder;
import com.rentetia.qingliu.core.base.BaseActivity;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.personal.R;
import com.rentetia.qingliu.personal.util.FileUtils2;
import com.rentetia.qingliu.personal.util.PersonalRouter;
import com.rentetia.qingliu.ui.dialog.CommonDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明:      设置页
 */
@Route(path = "/personal/setting")
public class SettingActivity extends BaseActivity {


    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.setting_message)
    AppCompatImageView settingMessage;
    @BindView(R.id.setting_wifi)
    AppCompatImageView wifi;
    @BindView(R.id.exit)
    Button exit;
    @BindView(R.id.clear)
    TextView clear;

    @Override
    protected int getLayoutId() {
        return R.layout.personal_component_activity_setting;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolBar.setNavigationOnClickListener(this::onBackClick);
        // The icon's selected state is the negation of isMobilePlayAllowed. The setting_wifi
        // branch in onViewClicked writes the new selected value back through setWifiEnabled.
        wifi.setSelected(!UserManager.getInstance().isMobilePlayAllowed());
        if (isLoggedIn()) {
            exit.setVisibility(View.VISIBLE);
        } else {
            exit.setVisibility(View.GONE);
        }
        updateCacheSize();
    }

    private void onBackClick(View view) {
        finish();
    }

    private boolean isLoggedIn() {
        // Only a status of exactly 1 counts as logged in; any other value hides the logout button.
        return UserManager.getInstance().getLoginStatus() == 1;
    }

    private void updateCacheSize() {
        // Sums the files dir and the internal cache dir. The external cache dir is added only
        // while external storage reports MEDIA_MOUNTED, so an unavailable store is left out of the
        // total before formatSize renders it.
        long cacheSize = FileUtils2.calculateSize(getFilesDir()) + FileUtils2.calculateSize(getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            cacheSize += FileUtils2.calculateSize(SettingActivity.this.getExternalCacheDir());
        }
        clear.setText(FileUtils2.formatSize(cacheSize));
    }

    /**
     * Deletes the internal cache dir and, when external storage is mounted, the external cache
     * dir. The files dir that updateCacheSize also counts is not touched.
     */
    public void clearCache(Context context) {
        FileUtils.deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            FileUtils.deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Branches on the clicked view's id. setting_message only flips its icon's selected state and
     * stores nothing, while setting_wifi also passes the choice to UserManager.
     */
    @OnClick({R.id.setting_message, R.id.setting_wifi, R.id.feedback, R.id.score, R.id.about, R.id.exit, R.id.clear, R.id.rl_clear})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.setting_message) {
            if (settingMessage.isSelected()) {
                settingMessage.setSelected(false);
            } else {
                settingMessage.setSelected(true);
            }
        } else if (id == R.id.setting_wifi) {
            if (wifi.isSelected()) {
                wifi.setSelected(false);
                UserManager.getInstance().setWifiEnabled(false);
            } else {
                wifi.setSelected(true);
                UserManager.getInstance().setWifiEnabled(true);
            }
        } else if (id == R.id.exit) {
            // On confirm, these steps run in order: hide the logout button, post IntHolder(0) on
            // the default EventBus, dismiss the dialog, route to the login screen with flag 1 and
            // close this screen.
            new CommonDialog(this, "确定退出登录？", "确定", new CommonDialog.OnDialogClickListener() {
                @Override
                public void onClick(Dialog dialog) {
                    exit.setVisibility(View.GONE);
                    EventBus.getDefault().post(new IntHolder(0));
                    dialog.dismiss();
                    PersonalRouter.openLoginWithFlag(1);
                    finish();
                }
            }).show();
        } else if (id == R.id.rl_clear) {
            // Opened from the rl_clear row rather than the clear label. Confirming deletes the
            // dirs through clearCache before the label is refreshed, so the new size reflects the
            // deletion.
            new CommonDialog(this, "确定清空缓存？", "确定", new CommonDialog.OnDialogClickListener() {
                @Override
                public void onClick(Dialog dialog) {
                    clearCache(getApplicationContext());
                    ToastUtils.showShort("清除缓存成功！");
                    // The label is refreshed by measuring the dirs again.
                    updateCacheSize();
                    dialog.dismiss();
                }
            }).show();
        }
    }

}
