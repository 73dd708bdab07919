/*
 * Lists courses page by page through the base recycler fragment, under a header row of category
 * buttons built from the presenter's answer. initView asks for the categories, and each answer
 * adds one button into the header's container. Tapping a button marks it alone as selected, stores
 * its id and reloads. Every page request carries the stored id, so loading further pages keeps the
 * chosen category. The header must be inflated before the categories arrive, since the buttons go
 * into its container.
 */
package com.rentetia.qingliu.video.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.base.fragment.BaseRecyclerFragment;
import com.rentetia.qingliu.video.R;
import com.rentetia.qingliu.video.mvp.component.DaggerVideoCourseHistoryComponent;
import com.rentetia.qingliu.video.mvp.contract.CourseContract;
import com.rentetia.qingliu.video.mvp.presenter.CoursePresenter;
import com.rentetia.qingliu.video.mvp.ui.adapter.VideoCourseAdapter;
import com.rentetia.qingliu.challenge.protocol.CourseCategoryResp;
import com.rentetia.qingliu.video.protocol.VideoResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The "历史回顾" tab: all courses, or those of the category picked in the category bar above them.
 */
public class VideoCourseHistoryFragment extends BaseRecyclerFragment<CoursePresenter, VideoResp.CourseBean> implements
        CourseContract.View2 {
    /**
     * Container inside the header view; it stays null until onHeaderInflated runs.
     */
    private LinearLayout llCategory;
    /**
     * null until a category is picked: the list then holds every course.
     */
    private Integer categoryId;

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerVideoCourseHistoryComponent.builder().appComponent(appComponent).courseView(this).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_component_fragment_video_course;
    }

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.video_component_item_course_category;
    }

    @Override
    protected void onHeaderInflated(View headerView) {
        llCategory = headerView.findViewById(R.id.ll_category);
    }

    @Override
    protected void initView() {
        presenter.loadCategories();
    }

    @Override
    protected void loadData(boolean refresh) {
        // Sends the current category, or null for all courses, along with the refresh flag the
        // base fragment passes in.
        presenter.loadVideos(categoryId, refresh);
    }

    @Override
    protected BaseQuickAdapter<VideoResp.CourseBean, BaseViewHolder> createAdapter() {
        return new VideoCourseAdapter(new ArrayList<>());
    }

    @Override
    public void showCourseCategories(List<CourseCategoryResp> categories) {
        for (CourseCategoryResp category : categories) {
            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.video_component_item_category, llCategory, false);
            tv.setText(category.getName());
            // The lambda captures this loop turn's view and id, so each button reloads only its
            // own category.
            tv.setOnClickListener(v -> onCategoryClicked(tv, category.getCategory_id()));
            llCategory.addView(tv);
        }
    }

    private void onCategoryClicked(TextView picked, int id) {
        // Selection is reset across every child, so only the tapped button shows as picked: with
        // three buttons and the second tapped, only child 1 ends up selected.
        for (int i = 0; i < llCategory.getChildCount(); i++) {
            llCategory.getChildAt(i).setSelected(llCategory.getChildAt(i) == picked);
        }
        categoryId = id;
        // Called after categoryId is stored, so the reload request carries the new id.
        loadData(true);
    }
}
