/*
 * Shows one video's intro tab and drives its collect button. The video id comes in through the
 * argument bundle; loadData asks the presenter for the detail, and showVideoDetail fills the texts
 * and the teacher avatar, sets the collect state, then reaches into the hosting
 * VideoDetailActivity to set its like icon and start playback. Collect taps go to presenter8, and
 * each VideoActionContract callback enables the icon again.
 */
package com.rentetia.qingliu.video.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.util.ImageLoader;
import com.rentetia.qingliu.ui.base.fragment.BaseStateFragment;
import com.rentetia.qingliu.ui.widgets.CircleImageView;
import com.rentetia.qingliu.video.R;
import com.rentetia.qingliu.video.mvp.component.DaggerVideoDetailFragmentComponent;
import com.rentetia.qingliu.video.mvp.contract.VideoActionContract;
import com.rentetia.qingliu.video.mvp.contract.VideoDetailContract;
import com.rentetia.qingliu.video.mvp.presenter.VideoDetailPresenter;
import com.rentetia.qingliu.video.mvp.presenter.VideoInteractPresenter;
import com.rentetia.qingliu.video.mvp.ui.activity.VideoDetailActivity;
import com.rentetia.qingliu.video.protocol.VideoDetailResp;
import com.rentetia.qingliu.video.router.VideoNavigator;

/**
 * The "课程介绍" tab of the video detail screen. The video/detail answer fills the intro, sets the
 * screen's like icon and hands the definition urls to its player. The collect icon works like
 * the like icon (login required, flipped at once, disabled until the answer).
 */
public class VideoDetailFragment extends BaseStateFragment<VideoDetailPresenter> implements
        VideoDetailContract.View2, VideoActionContract.View2 {
    private TextView tvTitle;
    private AppCompatImageView ivCollect;
    private CircleImageView ivTeacher;
    private TextView tvTeacherName;
    private TextView tvTeacherIntro;
    private TextView tvCourseIntro;

    /**
     * Receives the collect and uncollect requests; the click handler expects it to be set.
     */
    VideoInteractPresenter presenter8;
    /**
     * Read from the bundle in initArguments; it is 0 if the key is absent, since getInt defaults
     * to 0.
     */
    private int videoId;

    public static VideoDetailFragment newInstance(int videoId, int videoType) {
        VideoDetailFragment fragment = new VideoDetailFragment();
        Bundle bundle = new Bundle();
        // Only the id goes into the bundle, under "video_id", the key initArguments reads back.
        bundle.putInt("video_id", videoId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(@NonNull Bundle bundle) {
        videoId = bundle.getInt("video_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_component_fragment_video_detail;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerVideoDetailFragmentComponent.builder()
                .setAppComponent(appComponent)
                .setVideoDetailFragmentModule(this)
                .setVideoDetailModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        tvTitle = view.findViewById(R.id.tv_title);
        ivCollect = view.findViewById(R.id.iv_collect);
        ivTeacher = view.findViewById(R.id.iv_teacher);
        tvTeacherName = view.findViewById(R.id.tv_teacher_name);
        tvTeacherIntro = view.findViewById(R.id.tv_teacher_intro);
        tvCourseIntro = view.findViewById(R.id.tv_course_intro);
        // Until the detail answer sets its state the icon is unselected, so a tap made before then
        // counts as collect.
        ivCollect.setOnClickListener(this::onCollectClicked);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void loadData() {
        presenter.loadDetail(videoId, null);
    }

    @Override
    public void showVideoDetail(VideoDetailResp detail) {
        tvTitle.setText(detail.getTitle());
        // Only the value 1 counts as collected; any other value leaves the icon unselected.
        ivCollect.setSelected(detail.getIs_collected() == 1);
        ImageLoader.loadHeader(getContext(), detail.getTeacher().getAvatar_thumb(), ivTeacher);
        tvTeacherName.setText(detail.getTeacher().getName());
        tvTeacherIntro.setText(detail.getTeacher().getIntro());
        tvCourseIntro.setText(detail.getIntro());
        // This fragment works only inside VideoDetailActivity, because the host is cast to it to
        // reach the like icon and the player.
        VideoDetailActivity activity = (VideoDetailActivity) getActivity();
        activity.getIvLike().setSelected(detail.getIs_liked() == 1);
        // From the lowest definition to the highest: fd, ld, sd; the highest plays first.
        activity.playVideo(detail.getTitle(), detail.getVideo_sd(), detail.getVideo_ld(), detail.getVideo_fd());
    }

    private void onCollectClicked(View view) {
        // Any login state other than 1 opens login and returns before the icon or the presenter
        // are touched.
        if (UserManager.getInstance().getLoginState() != 1) {
            VideoNavigator.navigateToLogin();
            return;
        }
        // The icon flips before the request goes out, so the screen shows the new state at once;
        // the current selection decides which request is sent.
        if (ivCollect.isSelected()) {
            ivCollect.setSelected(false);
            presenter8.cancelCollect(videoId);
        } else {
            ivCollect.setSelected(true);
            presenter8.collect(videoId);
        }
        // Disabled so that a second tap can't send another request before an answer enables it
        // again.
        ivCollect.setEnabled(false);
    }

    @Override
    public void showLikeResult(String result) {
        // Each answer enables the icon again; this one keeps whatever selection the tap set.
        ivCollect.setEnabled(true);
    }

    @Override
    public void showDislikeResult(String result) {
        // This answer forces the icon back to unselected, whatever the tap had set.
        ivCollect.setSelected(false);
        ivCollect.setEnabled(true);
    }

    @Override
    public void showCollectResult(String result) {
        // Forces the icon to selected and makes it tappable again.
        ivCollect.setSelected(true);
        ivCollect.setEnabled(true);
    }
}
