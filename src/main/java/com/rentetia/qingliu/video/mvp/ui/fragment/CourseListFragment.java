/*
 * Shows the course list in a recycler view and reacts to taps on items. loadData asks the
 * presenter for videos with a fixed first argument of 0. A tap branches on the course's lock flag:
 * a locked course opens a confirmation dialog whose confirm callback toasts an unlock notice and
 * closes the dialog, and any other course only shows a toast. The Dagger course component supplies
 * the presenter with this fragment as its view, and the adapter starts with an empty list.
 */
package com.rentetia.qingliu.video.mvp.ui.fragment;

import android.app.Dialog;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.base.fragment.BaseRecyclerFragment;
import com.rentetia.qingliu.ui.dialog.CommonDialog;
import com.rentetia.qingliu.video.R;
import com.rentetia.qingliu.video.mvp.component.DaggerCourseComponent;
import com.rentetia.qingliu.video.mvp.contract.CourseContract;
import com.rentetia.qingliu.video.mvp.presenter.CoursePresenter;
import com.rentetia.qingliu.video.mvp.ui.adapter.VideoCourseAdapter;
import com.rentetia.qingliu.challenge.protocol.CourseCategoryResp;
import com.rentetia.qingliu.video.protocol.VideoResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CourseListFragment extends BaseRecyclerFragment<CoursePresenter, VideoResp.CourseBean> implements
        CourseContract.View2 {

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerCourseComponent.builder().appComponent(appComponent).courseView(this).build().inject(this);
    }

    @Override
    protected void loadData(boolean refresh) {
        // The first argument is always 0 here; the refresh flag is passed through unchanged.
        presenter.loadVideos(0, refresh);
    }

    @Override
    protected void initView() {
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the fragment's own adapter field, not the callback's adapter
        // parameter, which shadows it; position indexes getData() directly.
        VideoResp.CourseBean item = (VideoResp.CourseBean) this.adapter.getData().get(position);
        // Only the value 1 counts as locked; 0 or any other value takes the unlocked branch.
        if (item.getIs_locked() == 1) {
            // 需要解锁
            new CommonDialog(getContext(), getString(R.string.video_component_tip_course_content),
                    getString(R.string.video_component_enter), CourseListFragment::showUnlockTip)
                    .show();
        } else {
            ToastUtils.showLong("进入挑战页");
        }
    }

    /**
     * Static so it can be passed to the dialog as a method reference; the dialog only closes
     * because this callback calls dismiss on the instance it receives.
     */
    private static void showUnlockTip(Dialog dialog) {
        ToastUtils.showLong("需要解锁");
        dialog.dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_component_fragment_video_course;
    }

    @Override
    protected BaseQuickAdapter<VideoResp.CourseBean, BaseViewHolder> createAdapter() {
        return new VideoCourseAdapter(new ArrayList<>());
    }

    /**
     * Category results are ignored; this view renders only the course list.
     */
    @Override
    public void showCourseCategories(List<CourseCategoryResp> categories) {

    }
}
