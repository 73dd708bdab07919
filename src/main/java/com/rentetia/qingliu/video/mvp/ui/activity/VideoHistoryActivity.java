/*
 * Lists the user's watch history in a RecyclerActivity. Pages are loaded through the presenter and
 * each entry is shown with VideoHistoryAdapter under a header layout. Tapping an entry opens the
 * video detail screen with type 3, the entry's cover and its saved progress, so that screen starts
 * playing from the saved time. The toolbar's navigation button closes the screen.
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
import com.rentetia.qingliu.video.mvp.component.DaggerVideoHistoryComponent;
import com.rentetia.qingliu.video.mvp.contract.HistoryContract;
import com.rentetia.qingliu.video.mvp.presenter.HistoryPresenter;
import com.rentetia.qingliu.video.mvp.ui.adapter.VideoHistoryAdapter;
import com.rentetia.qingliu.video.protocol.VideoHistoryResp;
import com.rentetia.qingliu.video.router.VideoNavigator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

@Route(path = "/video/history")
public class VideoHistoryActivity extends RecyclerActivity<HistoryPresenter,
        VideoHistoryResp> implements HistoryContract.View2 {
    @BindView(R2.id.tool_bar)
    Toolbar toolBar;

    private void onHistoryItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Takes the entry at position from this.adapter's data and passes on its course id, cover
        // URL and progress; type 3 makes the detail screen play and seek at once.
        VideoNavigator.navigateToVideoDetail(((VideoHistoryResp) this.adapter.getData().get(position)).getCourse_id(),
                3,
                ((VideoHistoryResp) this.adapter.getData().get(position)).getCover_url(),
                ((VideoHistoryResp) this.adapter.getData().get(position)).getProgress());
    }

    private void onEmptyClicked(View view) {
        finish();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerVideoHistoryComponent.builder()
                .appComponent(appComponent)
                .historyModule(this)
                .build()
                .inject(this);
    }

    @Override
    protected void loadData(boolean isFirst) {
        // isFirst is passed unchanged to the presenter.
        presenter3.loadHistory(isFirst);
    }

    @Override
    protected BaseQuickAdapter<VideoHistoryResp, BaseViewHolder> createAdapter() {
        return new VideoHistoryAdapter();
    }

    /**
     * Runs the base setup and then only adds the toolbar listener; the no-argument initView below
     * wires item clicks.
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        toolBar.setNavigationOnClickListener(view -> onEmptyClicked(view));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_component_activity_video_history;
    }

    @Override
    protected void initView() {
        // The lambda's adapter parameter shadows the field; onHistoryItemClick reads the field
        // instead.
        adapter.setOnItemClickListener((adapter, view, pos) -> onHistoryItemClick(adapter, view, pos));
    }

    /**
     * The header layout sits above the history entries in the list.
     */
    @Override
    protected int getHeaderLayoutId() {
        return R.layout.video_component_item_video_history_header;
    }


}
