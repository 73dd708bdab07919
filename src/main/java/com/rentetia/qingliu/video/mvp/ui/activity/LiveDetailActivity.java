/*
 * Shows a live-room screen with a video player, the teacher's name and avatar, and a chat list fed
 * by IM messages. Route extras are injected in handleExtras, and Dagger supplies an
 * ImLoginPresenter. onCreate starts playback unless the device is on mobile data without
 * permission, calls presenter.login2(), mutes team notifications for the room and registers the
 * presenter's incoming-message observer with the NIM SDK. Presenter callbacks and sent comments
 * append text to one shared messages list and refresh the adapter. onDestroy logs out and
 * unregisters the observer, and rotation switches the video container between a 200dp strip and
 * full screen.
 */
package com.rentetia.qingliu.video.mvp.ui.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.util.ImageLoader;
import com.rentetia.qingliu.ui.base.activity.VideoActivity;
import com.rentetia.qingliu.ui.widgets.CircleImageView;
import com.rentetia.qingliu.video.R;
import com.rentetia.qingliu.video.R2;
import com.rentetia.qingliu.video.mvp.component.DaggerLiveDetailComponent;
import com.rentetia.qingliu.video.mvp.contract.LiveRoomContract;
import com.rentetia.qingliu.video.mvp.presenter.ImLoginPresenter;
import com.rentetia.qingliu.video.mvp.ui.adapter.LiveChatAdapter;
import com.rentetia.qingliu.video.mvp.ui.fragment.ChatCommentDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/video/live/detail")
public class LiveDetailActivity extends VideoActivity<ImLoginPresenter> implements
        LiveRoomContract.View2 {

    /**
     * 获取当前网络类型：0 为移动网络，1 为 WiFi，无网络或其他类型为 -1
     */
    public static int getNetworkType(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (networkInfo == null) {
            return -1;
        } else {
            int type = networkInfo.getType();
            if (type == ConnectivityManager.TYPE_MOBILE) {
                return 0;
            } else {
                return type == ConnectivityManager.TYPE_WIFI ? 1 : -1;
            }
        }
    }

    /**
     * Filled from the route extras by the generated ARouter injector when handleExtras runs.
     */
    @Autowired(name = "teacher_name")
    String teacherName;
    @Autowired(name = "teacher_avatar_url")
    String teacherAvatarUrl;
    @Autowired(name = "room_id")
    int roomId;
    /**
     * These view fields are assigned by LiveDetailActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R2.id.video_layout)
    FrameLayout videoLayout;
    @BindView(R2.id.iv_close)
    AppCompatImageView ivClose;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.iv_teacher)
    CircleImageView ivTeacher;
    @BindView(R2.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R2.id.tv_live_count)
    TextView tvLiveCount;
    @BindView(R2.id.ll_live_comment)
    LinearLayout llLiveComment;
    /**
     * messageObserver is kept so the same instance can be unregistered in onDestroy. messages is
     * the list LiveChatAdapter renders, so it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private Observer<List<IMMessage>> messageObserver;
    private List<String> messages;
    private LiveChatAdapter chatAdapter;

    @Override
    protected void handleExtras(@NonNull Bundle bundle) {
        super.handleExtras(bundle);
        // ARouter runs the generated LiveDetailActivity$$ARouter$$Autowired, which reads
        // teacher_name, teacher_avatar_url and room_id from the Intent.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Passes this activity to the Dagger module, then injects the component's dependencies
        // into it, including the presenter used in onCreate.
        DaggerLiveDetailComponent
                .builder()
                .appComponent(appComponent)
                .liveDetailModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoginInfo(LoginInfo info) {
        // Adds a status line to the chat list once the presenter reports login info.
        messages.add("弹幕连接成功");
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNotice(String notice) {
        ToastUtils.showShort(notice);
    }

    @Override
    public void showMessages(List<IMMessage> messages) {
        // Only each message's text content is kept, and the adapter is refreshed once after the
        // whole batch rather than once per message.
        for (IMMessage message : messages) {
            this.messages.add(message.getContent());
        }
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_component_activity_live_detail;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewGroup.LayoutParams layoutParams;
        // In portrait the comment bar and close button are shown and the video is 200dp high at
        // screen width (600px on a 3x screen). In any other orientation both are hidden and the
        // video takes the full screen size.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            llLiveComment.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.VISIBLE);
            layoutParams = videoLayout.getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenWidth();
            layoutParams.height = ConvertUtils.dp2px(200);
        } else {
            llLiveComment.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
            layoutParams = videoLayout.getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenWidth();
            layoutParams.height = ScreenUtils.getScreenHeight();
        }
        // Setting the params again is what applies the new size, because editing the returned
        // object alone does not request a new layout.
        videoLayout.setLayoutParams(layoutParams);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Configures the inherited player for on-demand media, with gestures and icons off, before
        // setting its source.
        videoPlayer.setMediaType("videoondemand")
                .setGestureEnabled(false)
                .setIconVisible(false)

                .setVideoPath(
                        "http://media.example/test/sample-20.mp4");

        // 移动网络下且未允许流量播放时只提示，不自动播放
        if (getNetworkType(this) == 0 && !UserManager.getInstance().isMobilePlayAllowed()) {
            ToastUtils.showShort("4g网会消耗流量");
        } else {
            // Reached on WiFi, with no network (-1), on any other network type, and on mobile data
            // when the user has allowed it.
            videoPlayer.play();
        }

        // Both values come from route extras and are null if the caller did not pass them.
        tvTeacherName.setText(teacherName);
        ImageLoader.loadHeader(this, teacherAvatarUrl, ivTeacher);

        messages = new ArrayList<>();

        presenter.login2();
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        messages = new ArrayList<>();
        // The adapter holds this list instance, so later additions to messages appear once
        // notifyDataSetChanged is called.
        chatAdapter = new LiveChatAdapter(messages);
        recyclerView.setAdapter(chatAdapter);

        // The same observer reference is registered here with true and removed in onDestroy with
        // false.
        messageObserver = presenter.incomingMessageObserver();
        // NIM team ids are strings, so the int room id becomes its decimal text, e.g. 42 becomes
        // "42".
        NIMClient.getService(TeamService.class).muteTeam("" + roomId,
                TeamMessageNotifyTypeEnum.Mute);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the screen ends the IM session as well as removing the observer registered in
        // onCreate.
        NIMClient.getService(AuthService.class).logout();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, false);
    }

    @OnClick({R2.id.iv_close, R2.id.ll_comment, R2.id.iv_expression})
    public void onViewClicked(View view) {
        // Ids are compared against R.id while the annotation uses R2.id, since ButterKnife needs
        // R2 constants in library modules.
        if (view.getId() == R.id.iv_close) {
            finish();
        } else if (view.getId() == R.id.ll_comment || view.getId() == R.id.iv_expression) {
            // The expression icon opens the dialog with expression set to true, and the comment
            // bar opens it with false.
            boolean expression = false;
            if (view.getId() == R.id.iv_expression) {
                expression = true;
            }
            showCommentDialog(expression, roomId);
        }
    }

    private void showCommentDialog(boolean expression, int roomId) {
        final ChatCommentDialog dialog = ChatCommentDialog.newInstance(expression, roomId);
        // The listener captures the dialog so onCommentSent can close it after the message is
        // added.
        dialog.setCommentListener(message -> onCommentSent(dialog, message));
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    private void onCommentSent(ChatCommentDialog dialog, IMMessage message) {
        messages.add(message.getContent());
        // Scrolls to the new last index, e.g. position 4 when there are 5 messages, then notifies
        // the adapter.
        recyclerView.scrollToPosition(messages.size() - 1);
        chatAdapter.notifyDataSetChanged();
        dialog.hideEmoticonAndKeyboard();
        dialog.dismiss();
    }
}
