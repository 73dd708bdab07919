/*
 * Lists live sessions in a RecyclerActivity, using LiveAdapter and loading pages through
 * livePresenter. Tapping an item opens the live detail screen with its room id and its teacher's
 * name and avatar thumbnail. The toolbar's navigation button closes the screen.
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
import com.rentetia.qingliu.video.mvp.component.DaggerLiveComponent;
import com.rentetia.qingliu.video.mvp.contract.LiveListContract;
import com.rentetia.qingliu.video.mvp.presenter.LiveListPresenter;
import com.rentetia.qingliu.video.mvp.ui.adapter.LiveAdapter;
import com.rentetia.qingliu.video.protocol.VideoResp;
import com.rentetia.qingliu.video.router.VideoNavigator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

@Route(path = "/video/live")
public class VideoLiveActivity extends RecyclerActivity<LiveListPresenter,
        VideoResp.LiveBean> implements LiveListContract.View2 {
    LiveListPresenter livePresenter;
    @BindView(R2.id.tool_bar)
    Toolbar toolBar;

    /**
     * Takes the tapped item from the adapter's data at position. getTeacher() is dereferenced
     * twice, so each item needs a teacher.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String teacherName = ((VideoResp.LiveBean) this.adapter.getData().get(position)).getTeacher().getName();
        String teacherAvatar = ((VideoResp.LiveBean) this.adapter.getData().get(position)).getTeacher().getAvatar_thumb();
        VideoNavigator.navigateToLiveDetail(((VideoResp.LiveBean) this.adapter.getData().get(position)).getRoom_id()
                , teacherName,teacherAvatar);
    }

    private void onEmptyClicked(View view) {
        finish();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerLiveComponent.builder()
                .appComponent(appComponent)
                .videoLiveModule(this)
                .build()
                .inject(this);
    }

    @Override
    protected void loadData(boolean isFirst) {
        // Unlike the sibling list screens, which use presenter3, loading goes through this class's
        // own livePresenter field.
        livePresenter.loadLives(isFirst);
    }

    @Override
    protected BaseQuickAdapter<VideoResp.LiveBean, BaseViewHolder> createAdapter() {
        return new LiveAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_component_activity_video_live;
    }

    @Override
    protected void initView() {
        // The lambda's adapter argument is ignored; onItemClick reads the adapter field.
        adapter.setOnItemClickListener((adapter, view, pos) -> onItemClick(adapter, view, pos));
    }

    /**
     * The toolbar listener is set only after super.onCreate returns, because toolBar must be bound
     * before it is read here.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolBar.setNavigationOnClickListener(view -> onEmptyClicked(view));
    }

}
