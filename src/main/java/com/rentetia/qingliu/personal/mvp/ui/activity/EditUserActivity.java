/*
 * Shows the user's editable profile as a list whose rows come from the presenter, and sends each
 * change back through it. Row clicks branch on item type: type 1 starts the avatar flow (storage
 * permission, then one cropped image, then upload), and type 2 opens an editor screen chosen by
 * row position. A province picked on another screen comes back through onActivityResult as a
 * one-entry update map. When the presenter reports the updated user through showUser, the list is
 * rebuilt and the user is saved and posted on EventBus.
 */
package com.rentetia.qingliu.personal.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.rentetia.qingliu.core.UserHolder;
import com.rentetia.qingliu.core.base.BaseMvpActivity;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.personal.R;
import com.rentetia.qingliu.personal.mvp.contract.UserContract;
import com.rentetia.qingliu.personal.mvp.di.DaggerEditUserComponent;
import com.rentetia.qingliu.personal.mvp.presenter.UserEditPresenter;
import com.rentetia.qingliu.personal.mvp.ui.adapter.EditUserAdapter;
import com.rentetia.qingliu.personal.protocol.UserEditEntity;
import com.rentetia.qingliu.personal.util.PersonalRouter;
import com.rentetia.qingliu.ui.media.PickerOptions;
import com.rentetia.qingliu.ui.media.PicturePickerActivity;
import com.rentetia.qingliu.ui.widgets.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 编辑用户信息
 */
@Route(path = "/personal/edit")
public class EditUserActivity extends BaseMvpActivity<UserEditPresenter> implements UserContract.EditView {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created in onCreate from presenter data; onStart and showUser later replace its rows.
     */
    private EditUserAdapter adapter;
    /**
     * Set from the header row's image view when that row is clicked.
     */
    private CircleImageView avatarView;

    /**
     * The component is built with the app component and this view, then injects this activity.
     * onCreate already calls presenter, so injection must have run before that point.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerEditUserComponent.builder()
                .appComponent(appComponent)
                .userView(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.personal_component_activity_edit_user;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 with a non-null intent carries a province. provinceId falls back to
        // 0 when the extra is missing. For example, an extra of 12 is sent as the map
        // {province=12}.
        if (resultCode == 100 && data != null) {
            int provinceId = data.getIntExtra("provinceId", 0);
            Map<String, Object> map = new HashMap<>();
            map.put("province", provinceId);
            presenter.updateUser(map);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Rebuilds the rows from the presenter on every start, so coming back to this screen shows
        // fresh items instead of the ones built in onCreate.
        adapter.setNewData(presenter.buildEditItems());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolBar.setNavigationOnClickListener(this::onNavigateBack);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // This sets the first rows. onStart runs after onCreate and replaces them right away.
        adapter = new EditUserAdapter(presenter.buildEditItems());
        adapter.setOnItemClickListener(this::onItemClick);
        recyclerView.setAdapter(adapter);
    }

    private void onNavigateBack(View view) {
        finish();
    }

    /**
     * Reads the row from this.adapter, not from the parameter of the same name; position indexes
     * the adapter's data list directly.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String title = ((UserEditEntity) this.adapter.getData().get(position)).getTitle();
        String content = ((UserEditEntity) this.adapter.getData().get(position)).getContent();
        int itemType = ((UserEditEntity) this.adapter.getData().get(position)).getItemType();
        // For type 2 rows, positions 3, 4, 7, 10, 11 and 13 open the upload editor with that row's
        // title, content and position. Position 9 opens the province picker with request code 100.
        // Any other position does nothing.
        if (itemType == 2) {
            switch (position) {
                case 3:
                case 4:
                case 7:
                case 10:
                case 11:
                case 13:
                    PersonalRouter.openUpload(title, content, position);
                    break;
                case 9:
                    ARouter.getInstance().build("/personal/province").navigation(this, 100);
                    break;
            }
        } else if (itemType == 1) {
            // For type 1, keeps the tapped row's header image view, then asks for storage
            // permission before picking an image.
            avatarView = view.findViewById(R.id.iv_user_header);
            EditUserPermissionsDispatcher.requestStoragePermissionWithCheck(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results to the permission dispatcher so the pending storage request can
        // finish.
        EditUserPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Opens the picker for one image, cropped to 700 by 700; the chosen paths are delivered to
     * uploadAvatar.
     */
    void openImagePicker() {
        PicturePickerActivity.start(this, new PickerOptions.Builder()
                .crop(true)
                .cropSize(700, 700)
                .maxCount(1)
                .callback(this::uploadAvatar)
                .build());
    }

    void showStoragePermissionTip() {
        ToastUtils.showShort("需要开启您手机的存储权限");
    }

    private void uploadAvatar(String[] paths) {
        // maxCount is 1, so only the first path is uploaded.
        presenter.uploadAvatar(paths[0]);
    }

    @Override
    public void showUser(UserResp user) {
        // The rows are rebuilt from the presenter first. Then the new user is saved to
        // UserManager, posted as a UserHolder event, and confirmed with a toast.
        adapter.setNewData(presenter.buildEditItems());
        UserManager.getInstance().saveUser(user);
        EventBus.getDefault().post(new UserHolder(user));
        ToastUtils.showShort("信息修改成功");
    }
}
