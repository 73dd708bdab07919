/*
 * Lists studio videos in a RecyclerActivity, using VideoAdapter and loading pages through
 * presenter3. Tapping a video opens the detail screen with type 0 and progress 0, so that screen
 * shows the cover and play button and waits for a tap. The toolbar's navigation button closes the
 * screen.
 */
package com.rentetia.qingliu.video.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.base.activity.RecyclerActivity;
import com.rentetia.qingliu.video.R;
import com.rentetia.qingliu.video.R2;
import com.rentetia.qingliu.video.mvp.component.DaggerVideoStudioComponent;
import com.rentetia.qingliu.video.mvp.contract.StudioListContract;
import com.rentetia.qingliu.video.mvp.presenter.StudioListPresenter;
import com.rentetia.qingliu.video.mvp.ui.adapter.VideoAdapter;
import com.rentetia.qingliu.video.protocol.VideoResp;
import com.rentetia.qingliu.video.router.VideoNavigator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

@Route(path = "/video/studio")
public class VideoStudioActivity extends RecyclerActivity<StudioListPresenter, VideoResp.StudioBean> implements StudioListContract.View2 {
    @BindView(R2.id.tool_bar)
    Toolbar toolBar;

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the item's video id and cover URL; type 0 and progress 0 keep setupVideoView from
        // starting playback or seeking.
        VideoNavigator.navigateToVideoDetail(((VideoResp.StudioBean) this.adapter.getData().get(position)).getVideo_id(), 0,  ((VideoResp.StudioBean) this.adapter.getData().get(position)).getCover_url(), 0);
    }

    private void onEmptyClicked(View view) {
        finish();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // This component's builder uses set-prefixed methods, unlike the builders of the other
        // screens.
        DaggerVideoStudioComponent.builder()
                .setAppComponent(appComponent)
                .setVideoStudioModule(this)
                .build()
                .inject(this);
    }

    @Override
    protected void loadData(boolean isFirst) {
        // isFirst is passed unchanged to the presenter.
        presenter3.loadStudios(isFirst);
    }

    @Override
    protected BaseQuickAdapter<VideoResp.StudioBean, BaseViewHolder> createAdapter() {
        return new VideoAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_component_activity_video_studio;
    }

    @Override
    protected void initView() {
        adapter.setOnItemClickListener((adapter, view, pos) -> onItemClick(adapter, view, pos));
    }

    /**
     * Same order as VideoLiveActivity: the toolbar listener is set only after super.onCreate has
     * run.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolBar.setNavigationOnClickListener(view -> onEmptyClicked(view));
    }


}
