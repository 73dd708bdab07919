/*
 * Shows one video: a player area with a cover image and a play button, above a two-page pager that
 * a tab strip keeps in step. The first page is VideoDetailFragment and the second is
 * DiscussListFragment. The video id comes from ARouter injection in handleExtras, and the
 * "video_type", "video_progress" and "image_url" extras decide whether playback starts at once and
 * from what time. Like, emoji and comment clicks need a logged-in user; otherwise the login screen
 * opens. Leaving through back reports the play position to the "/app/upload" provider.
 */
package com.rentetia.qingliu.video.mvp.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.rentetia.qingliu.core.UserHolder;
import com.rentetia.qingliu.core.base.adapter.FragmentPagerAdapter;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.util.ImageLoader;
import com.rentetia.qingliu.provider.IUploadProvider;
import com.rentetia.qingliu.ui.base.activity.VideoActivity;
import com.rentetia.qingliu.ui.tab.TabEntity;
import com.rentetia.qingliu.ui.video.player.VideoControllerView;
import com.rentetia.qingliu.video.R;
import com.rentetia.qingliu.video.R2;
import com.rentetia.qingliu.video.mvp.component.DaggerVideoDetailComponent;
import com.rentetia.qingliu.video.mvp.contract.VideoActionContract;
import com.rentetia.qingliu.video.mvp.presenter.VideoInteractPresenter;
import com.rentetia.qingliu.video.mvp.ui.fragment.DiscussListFragment;
import com.rentetia.qingliu.video.mvp.ui.fragment.VideoCommentDialog;
import com.rentetia.qingliu.video.mvp.ui.fragment.VideoDetailFragment;
import com.rentetia.qingliu.video.model.VideoDiscussWrapper;
import com.rentetia.qingliu.video.protocol.VideoDiscussResp;
import com.rentetia.qingliu.video.router.VideoNavigator;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/video/detail")
public class VideoDetailActivity extends VideoActivity<VideoInteractPresenter> implements VideoControllerView.TryCallBack, VideoActionContract.View2 {

    /**
     * onCreate reads this to build both pages, and every click and exit path reads it too; it
     * stays 0 if the extra is absent.
     */
    @Autowired(name = "video_id")
    int videoId;

    @BindView(R2.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    @BindView(R2.id.iv_download)
    AppCompatImageView ivDownload;
    @BindView(R2.id.iv_like)
    AppCompatImageView ivLike;
    @BindView(R2.id.iv_cover)
    AppCompatImageView ivCover;
    @BindView(R2.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R2.id.iv_play)
    AppCompatImageView ivPlay;
    @BindView(R2.id.ll_discuss_comment)
    LinearLayout llDiscussComment;
    @BindView(R2.id.fl_video)
    FrameLayout flVideo;
    /**
     * Tab titles and pages share indexes: 0 is the detail page and 1 is the discussion list, which
     * onDiscussSubmitted relies on.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * isEmoji is passed to the dialog; a successful submit comes back through the listener to
     * onDiscussSubmitted with the same dialog.
     */
    private void showDiscussDialog(int videoId, boolean isEmoji) {
        VideoCommentDialog dialog = VideoCommentDialog.newInstance(videoId, isEmoji);
        dialog.setCommentListener(resp -> onDiscussSubmitted(dialog, resp));
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    private void onDiscussSubmitted(VideoCommentDialog dialog, VideoDiscussResp resp) {
        // Index 1 is the DiscussListFragment that onCreate adds second.
        viewPager.setCurrentItem(1);
        // The event is posted sticky, so the discussion list still receives the new comment if it
        // subscribes after the post.
        EventBus.getDefault().postSticky(new VideoDiscussWrapper(resp));
        dialog.clearInput();
        dialog.dismiss();
    }

    private void setupVideoView() {
        // Example: VideoHistoryActivity passes type 3 with its saved progress, so playback starts
        // here and jumps to that time. VideoStudioActivity passes 0 and 0, so the cover and play
        // button stay until the user taps play.
        int videoType = getIntent().getIntExtra("video_type", 0);
        int videoProgress = getIntent().getIntExtra("video_progress", 0);
        if (videoType == 3) {
            ivCover.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);

            videoPlayer.setVisibility(View.VISIBLE);
            videoPlayer.play();
            videoPlayer.setCurrentTime(videoProgress);

        }
        // The cover is loaded in every case, even when the branch above has just hidden it.
        ImageLoader.loadImage(this, getIntent().getStringExtra("image_url"), ivCover);
    }

    /**
     * Only login state 1 counts as logged in; any other value makes onViewClicked open the login
     * screen.
     */
    private boolean isLoggedIn() {
        return UserManager.getInstance().getLoginState() == 1;
    }

    /**
     * Called through the TryCallBack that onCreate registers on videoPlayer; opens the login
     * screen.
     */
    @Override
    public void onLogin() {
        VideoNavigator.navigateToLogin();
    }

    /**
     * Runs the base extras handling first, then lets ARouter fill videoId from the same intent.
     */
    @Override
    protected void handleExtras(@NonNull Bundle extras) {
        super.handleExtras(extras);
        ARouter.getInstance().inject(this);
    }

    /**
     * Builds the Dagger component with this activity as the view for the detail module, which
     * supplies the presenter.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerVideoDetailComponent.builder()
                .appComponent(appComponent)
                .detailModule(this)
                .build()
                .inject(this);
    }

    /**
     * Only re-enables the icon; the selected state that onViewClicked set is left as it is.
     */
    @Override
    public void showLikeResult(String msg) {
        ivLike.setEnabled(true);
    }
    /**
     * Points the player at playAuth as an on-demand source, then registers the definition sources
     * built from toastContent, vid and playAuth; title is not passed on.
     */
    public void playVideo(String title , String playAuth , String vid , String toastContent) {
        //重设播放参数
        videoPlayer.setMediaType("videoondemand").setVideoPath(playAuth);
        //重设视频来源
        videoPlayer.setDefinitionUrls(toastContent , vid , playAuth);
        videoPlayer.getDuration();
    }
    public  AppCompatImageView getIvLike() {
        return ivLike;
    }

    /**
     * Sets the icon to not selected and re-enables it, whatever state the click left it in.
     */
    @Override
    public void showDislikeResult(String msg) {
        ivLike.setSelected(false);
        ivLike.setEnabled(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_component_activity_detail_video;
    }

    /**
     * Sets the icon to selected and re-enables it, ending the disabled period that began in
     * onViewClicked.
     */
    @Override
    public void showCollectResult(String msg) {
        ivLike.setSelected(true);
        ivLike.setEnabled(true);
    }

    /**
     * After the default back handling, sends type 20, the video id and the player's current time
     * to the upload provider, then finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        IUploadProvider provider = (IUploadProvider) ARouter.getInstance().build("/app/upload").navigation();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 20);
        bundle.putInt("video_id", videoId);
        bundle.putInt("progress", videoPlayer.getCurrentTime());
        provider.startUpload(context, bundle);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is paired with the unregister in onDestroy; it lets
        // onLoginSuccessEvent receive login events.
        EventBus.getDefault().register(this);
        videoPlayer.setTryCallBack(this);
        // Runs before the pager is built, so playback may already have started while the pages are
        // still being created.
        setupVideoView();
        tabEntities.add(new TabEntity("课程介绍"));
        tabEntities.add(new TabEntity("讨论区"));
        tabLayout.setTabData(tabEntities);
        tabLayout.setCurrentTab(0);
        // Tab taps move the pager, and the page listener below moves the tab, so each control
        // keeps the other in step.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Read again here because setupVideoView keeps its copy local; VideoDetailFragment
        // receives the same type.
        int videoType = getIntent().getIntExtra("video_type", 0);

        fragments.add(VideoDetailFragment.newInstance(videoId, videoType));
        fragments.add(DiscussListFragment.newInstance(videoId));

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tabLayout.setCurrentTab(position);
            }
        });


    }


    /**
     * In portrait, the back button and comment bar are shown and the video frame is screen width
     * by 200 dp, for example 600 px at density 3. In any other orientation, both are hidden and
     * the frame fills the full screen width and height.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ivBack.setVisibility(View.VISIBLE);
            llDiscussComment.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = flVideo.getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenWidth();
            layoutParams.height = ConvertUtils.dp2px(200);
            flVideo.setLayoutParams(layoutParams);
        } else {
            ivBack.setVisibility(View.GONE);
            llDiscussComment.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = flVideo.getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenWidth();
            layoutParams.height = ScreenUtils.getScreenHeight();
            flVideo.setLayoutParams(layoutParams);
        }
    }

    /**
     * Unregisters before super.onDestroy, so login events stop reaching the activity as it is torn
     * down.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread after a login: switches off trial viewing, resumes the video
     * view and updates the controller status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(UserHolder loginEvent) {
      videoPlayer.getVideoView().setTrySee(false);
      videoPlayer.getVideoView().resume();
      videoPlayer.setStatusUpdateUi(2);  //刷新ui
    }

    @OnClick({R2.id.iv_like, R2.id.iv_emoji, R2.id.iv_download, R2.id.ll_comment,
            R2.id.iv_back, R2.id.iv_play})
    public void onViewClicked(View view) {
        // Emoji, like and comment return early only when the user is logged in; otherwise they
        // fall through to the login call at the end. Download and any other id return without
        // doing anything.
        if (view.getId() == R.id.iv_emoji) {
            if (isLoggedIn()) {
                showDiscussDialog(videoId, true);
                return;
            }
        } else if (view.getId() == R.id.iv_download) {
            return;
        } else if (view.getId() == R.id.iv_like) {
            if (isLoggedIn()) {
                // The icon flips at once and stays disabled until showLikeResult,
                // showDislikeResult or showCollectResult re-enables it, so clicks in between are
                // ignored.
                if (ivLike.isSelected()) {
                    ivLike.setSelected(false);
                    presenter.cancelLike(videoId);
                } else {
                    ivLike.setSelected(true);
                    presenter.like(videoId);
                }
                ivLike.setEnabled(false);
                return;
            }
        } else if (view.getId() == R.id.ll_comment) {
            if (isLoggedIn()) {
                showDiscussDialog(videoId, false);
                return;
            }
        } else if (view.getId() == R.id.iv_back) {
            // Same progress report as onBackPressed, except that the player is also exited before
            // the activity finishes.
            IUploadProvider provider = (IUploadProvider) ARouter.getInstance().build("/app/upload").navigation();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 20);
            bundle.putInt("video_id", videoId);
            bundle.putInt("progress", videoPlayer.getCurrentTime());
            provider.startUpload(context, bundle);
            videoPlayer.exitPlayer();
            finish();

            return;
        } else if (view.getId() == R.id.iv_play) {
            // Starts playback without the seek to a saved time that setupVideoView does for type
            // 3.
            ivCover.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.VISIBLE);
            videoPlayer.play();
            return;
        } else {
            return;
        }
        // Reached only when an emoji, like or comment click comes from a logged-out user.
        VideoNavigator.navigateToLogin();
    }



}
