/*
 * Builds the video tab from one index answer: banner images, a live card, and the course and
 * studio lists. loadData shows the loading state and asks the presenter for the first page.
 * showVideoIndex fills everything, replaces both lists and ends the pull-down, while showVideoMore
 * only appends to the two lists. A failed load ends the pull-down as failed and switches to the
 * error state. The two adapters are fields created with the fragment and attached to the views in
 * onViewCreated.
 */
package com.rentetia.qingliu.video.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.core.util.ImageLoader;
import com.rentetia.qingliu.ui.base.fragment.BaseStateFragment;
import com.rentetia.qingliu.video.R;
import com.rentetia.qingliu.video.R2;
import com.rentetia.qingliu.video.mvp.component.DaggerVideoFragmentComponent;
import com.rentetia.qingliu.video.mvp.contract.VideoContract;
import com.rentetia.qingliu.video.mvp.presenter.VideoPresenter;
import com.rentetia.qingliu.video.mvp.ui.adapter.VideoAdapter;
import com.rentetia.qingliu.video.mvp.ui.adapter.VideoCourseAdapter;
import com.rentetia.qingliu.video.protocol.VideoResp;
import com.rentetia.qingliu.video.router.VideoNavigator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * The video tab: banner, the live card, and the first courses and studio videos from video/index.
 * Pull down to reload; the toolbar and the "更多" links open the history, live, course and studio
 * screens, and the live card opens that live's intro.
 */
@Route(path = "/video/entry")
public class VideoFragment extends BaseStateFragment<VideoPresenter> implements VideoContract.View2 {
    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.tv_live_title)
    TextView tvLiveTitle;
    @BindView(R2.id.tv_live_desc)
    TextView tvLiveDesc;
    @BindView(R2.id.tv_live_see)
    TextView tvLiveSee;
    @BindView(R2.id.recycler_course)
    RecyclerView recyclerCourse;
    @BindView(R2.id.recycler_studio)
    RecyclerView recyclerStudio;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.rl_live)
    RelativeLayout rlLive;
    @BindView(R2.id.tool_bar)
    Toolbar toolBar;

    /**
     * Created once along with the fragment and set on the two recyclers in onViewCreated.
     */
    private final VideoCourseAdapter courseAdapter = new VideoCourseAdapter(new ArrayList<>());
    private final VideoAdapter studioAdapter = new VideoAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.video_component_fragment_video;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerVideoFragmentComponent.builder()
                .setAppComponent(appComponent)
                .setVideoFragmentModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        recyclerCourse.setAdapter(courseAdapter);
        recyclerStudio.setAdapter(studioAdapter);
        // A pull-down asks for the same first page as loadData, only without showing the loading
        // state.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> presenter.loadVideo(true));
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void loadData() {
        showLoading();
        presenter.loadVideo(true);
    }

    @Override
    public void showVideoIndex(VideoResp videoIndex) {
        List<String> images = new ArrayList<>();
        // Only each banner's image goes to the banner, in the order of the answer.
        for (VideoResp.BannerBean bannerBean : videoIndex.getBanner()) {
            images.add(bannerBean.getImage());
        }
        // The banner library hands each entry back as an Object, which is one of the strings added
        // above, so the cast holds; the actual loading goes through the app's own ImageLoader.
        banner.setImages(images).setImageLoader(new com.youth.banner.loader.ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                ImageLoader.loadImage(context, (String) path, imageView);
            }
        }).start();
        VideoResp.LiveBean live = videoIndex.getLive();
        tvLiveTitle.setText(live.getTitle());
        tvLiveDesc.setText(live.getIntro());
        // The count gets the sign-up suffix, so 12 shows as "12人报名".
        tvLiveSee.setText(live.getBought_num() + "人报名");
        // The listener captures this answer's live, and the next index answer replaces it.
        rlLive.setOnClickListener(v -> VideoNavigator.navigateToLiveIntro(live.getLive_id()));
        // setNewData replaces each list, so a refresh doesn't stack the old rows under the new
        // ones.
        courseAdapter.setNewData(videoIndex.getCourse());
        studioAdapter.setNewData(videoIndex.getStudio());
        // The pull-down is closed and the content shown only after every view has been filled.
        mRefreshLayout.finishRefresh();
        showContent();
    }

    @Override
    public void showVideoMore(VideoResp videoIndex) {
        // addData appends after the current rows and keeps what the index already showed.
        courseAdapter.addData(videoIndex.getCourse());
        studioAdapter.addData(videoIndex.getStudio());
    }

    /**
     * The index failed to load.
     */
    @Override
    public void onRefreshFinished() {
        // Passing false marks the refresh as failed rather than done, before the error state takes
        // the place of the content.
        mRefreshLayout.finishRefresh(false);
        showError();
    }

    // The tab has no load-more footer: a further page only arrives through showVideoMore.
    @Override
    public void onLoadMoreStart() {
    }

    @Override
    public void onLoadMoreComplete() {
    }

    @Override
    public void onLoadMoreFailed() {
    }

    /**
     * ButterKnife's annotation takes R2 ids, because annotation values must be constants, while
     * the body compares against R ids at runtime; both sets name the same four views.
     */
    @OnClick({R2.id.iv_study_history, R2.id.tv_more_live, R2.id.tv_more_course, R2.id.tv_more_theatre})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_study_history) {
            VideoNavigator.navigateToHistory();
        } else if (view.getId() == R.id.tv_more_live) {
            VideoNavigator.navigateToLive();
        } else if (view.getId() == R.id.tv_more_course) {
            VideoNavigator.navigateToCourse();
        } else if (view.getId() == R.id.tv_more_theatre) {
            VideoNavigator.navigateToStudio();
        }
    }
}
