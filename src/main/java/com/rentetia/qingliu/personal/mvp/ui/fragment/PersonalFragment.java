/*
 * Personal-center entry screen, reached by the /personal/entry route. It shows the logged-in
 * user's nickname, studio and avatar, or a login prompt, and sends taps to other screens through
 * PersonalRouter. Login state comes from UserManager, where only 1 means logged in. EventBus
 * events refresh the header when the user logs in or out elsewhere. The fragment registers in
 * onViewCreated and unregisters in onDestroyView, so it only gets events while the bound views its
 * handlers touch exist.
 */
package com.rentetia.qingliu.personal.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.rentetia.qingliu.core.IntHolder;
import com.rentetia.qingliu.core.UserHolder;
import com.rentetia.qingliu.core.base.fragment.BaseFragment;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.core.util.ImageLoader;
import com.rentetia.qingliu.personal.R;
import com.rentetia.qingliu.personal.R2;
import com.rentetia.qingliu.personal.util.PersonalRouter;
import com.rentetia.qingliu.ui.widgets.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/personal/entry")
public class PersonalFragment extends BaseFragment {


    /**
     * PersonalFragment_ViewBinding sets these fields and nulls them on unbind, so they are valid
     * only while the view exists.
     */
    @BindView(R2.id.setting)
    ImageView setting;
    @BindView(R2.id.name)
    TextView name;
    @BindView(R2.id.position)
    TextView position;
    @BindView(R2.id.header_view)
    CircleImageView headerView;

    /**
     * Only a login state of exactly 1 counts as logged in. Any other value is treated as logged
     * out.
     */
    private boolean isLoggedIn() {
        return UserManager.getInstance().getLoginState() == 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.personal_component_fragment_personal1;
    }



    @OnClick({R2.id.setting, R2.id.header_view, R2.id.collect, R2.id.success, R2.id.rank, R2.id.feedback, R2.id.score, R2.id.about})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Settings opens for everyone. Every other tap goes to login while logged out, so this
        // check must stay ahead of the rest.
        if (id == R.id.setting) {
            PersonalRouter.openSetting();
        } else if (!isLoggedIn()) {
            PersonalRouter.openLogin();
        } else if (id == R.id.collect) {
            PersonalRouter.openCollect();
        } else if (id == R.id.success) {
            PersonalRouter.openSuccess();
        } else if (id == R.id.header_view) {
            PersonalRouter.openEditProfile();
        } else if (id == R.id.rank) {
            PersonalRouter.openRank();
        } else if (id == R.id.feedback) {
            FeedbackAPI.openFeedbackActivity();
        } else if (id == R.id.score) {
            // no action for score
        } else if (id == R.id.about) {
            PersonalRouter.openAbout();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header is filled from stored state each time the view is created, because events
        // posted while the fragment was unregistered never reach it.
        if (isLoggedIn()) {
            UserResp user = UserManager.getInstance().getUser();
            position.setVisibility(View.VISIBLE);
            position.setText(user.getStudio());
            ImageLoader.loadHeader(getContext(), user.getAvatar_url(), headerView);
            name.setText(user.getNick_name());
        } else {
            name.setText("点击登录");
            position.setVisibility(View.GONE);
        }
        // This pairs with the unregister in onDestroyView. EventBus throws on a second register of
        // the same subscriber, so the pair must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // The view is bound again in onViewCreated, which registers once more.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * 注销请求接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutSuccessEvent(IntHolder event) {
        // The event's code becomes the new login state. Any code other than 1 makes isLoggedIn
        // false, so taps go to login again.
        UserManager.getInstance().setLoginState(event.getCode());
        // The avatar goes back to the default image and the studio line hides.
        headerView.setImageResource(R.mipmap.personal_component_icon_default_head);
        position.setVisibility(View.GONE);
        name.setText("点击登录");
    }

    /**
     * 登录后接收信息刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(UserHolder event) {
        // The shown fields come straight from the event user, and only its token is stored into
        // UserManager here.
        UserResp user = event.getUser();
        position.setVisibility(View.VISIBLE);
        position.setText(user.getStudio());
        ImageLoader.loadHeader(getContext(), user.getAvatar_url(), headerView);
        name.setText(user.getNick_name());
        UserManager.getInstance().setToken(user.getToken());
    }
}
