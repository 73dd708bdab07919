/*
 * Shows the user's collected video courses. DaggerPersonalComponent injects
 * CollectCoursePresenter, loadData forwards each load or refresh to it, and VideoCourseAdapter
 * renders the VideoResp.CourseBean rows. A tap opens the video detail with the course's video id
 * and cover URL.
 */
package com.rentetia.qingliu.personal.mvp.ui.fragment;

import android.view.View;

import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.personal.mvp.contract.CourseContract;
import com.rentetia.qingliu.personal.mvp.di.DaggerPersonalComponent;
import com.rentetia.qingliu.personal.mvp.presenter.CollectCoursePresenter;
import com.rentetia.qingliu.personal.util.PersonalRouter;
import com.rentetia.qingliu.ui.base.fragment.BaseRecyclerFragment;
import com.rentetia.qingliu.video.mvp.ui.adapter.VideoCourseAdapter;
import com.rentetia.qingliu.video.protocol.VideoResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class PersonalCourseFragment extends BaseRecyclerFragment<CollectCoursePresenter, VideoResp.CourseBean> implements CourseContract.View2 {
    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerPersonalComponent.builder().appComponent(appComponent).courseView(this).build().inject(this);
    }

    @Override
    protected void loadData(boolean isRefresh) {
        presenter.loadCourses(0, isRefresh);
    }

    @Override
    protected void initView() {
        adapter.setOnItemClickListener(this::onCourseItemClick);
    }

    private void onCourseItemClick(BaseQuickAdapter adapter, View view1, int position) {
        // The item at position is fetched twice from the adapter's data, once for the video id and
        // once for the cover URL. The 1 between them is passed to the router unchanged.
        PersonalRouter.openVideoDetail(((VideoResp.CourseBean) this.adapter.getData().get(position)).getVideo_id(), 1,((VideoResp.CourseBean) this.adapter.getData().get(position)).getCover_url());
    }


    @Override
    protected int getLayoutId() {
        // Keeps the base class's layout. Change this only to supply another layout id.
        return super.getLayoutId();
    }

    @Override
    protected BaseQuickAdapter<VideoResp.CourseBean, BaseViewHolder> createAdapter() {
        // Starts from an empty mutable list that the adapter's data grows into.
        return new VideoCourseAdapter(new ArrayList<>());
    }
}
