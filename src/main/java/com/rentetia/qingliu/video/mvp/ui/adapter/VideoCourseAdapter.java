/*
 * Fills a course row from a CourseBean: cover, title and subject, plus two badges that are shown
 * or removed per item.
 */
package com.rentetia.qingliu.video.mvp.ui.adapter;

import android.view.View;

import com.rentetia.qingliu.core.util.ImageLoader;
import com.rentetia.qingliu.video.R;
import com.rentetia.qingliu.video.protocol.VideoResp;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Courses: cover, title, subject, the "新" mark for is_new == 1 and "需要解锁" for is_locked == 1.
 * Both item types CourseBean reports share one row layout.
 */
public class VideoCourseAdapter extends BaseMultiItemQuickAdapter<VideoResp.CourseBean, BaseViewHolder> {
    public VideoCourseAdapter(List<VideoResp.CourseBean> data) {
        super(data);
        // Both registered item types point at the same layout, so the type an item reports changes
        // nothing about how it looks.
        addItemType(VideoResp.CourseBean.FIRST_TYPE, R.layout.video_component_item_course);
        addItemType(VideoResp.CourseBean.COURSE_TYPE, R.layout.video_component_item_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoResp.CourseBean item) {
        ImageLoader.loadImage(mContext, item.getCover_url(), helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_subject, item.getSubject());
        // Visibility is set on every bind because rows are reused; GONE rather than INVISIBLE, so
        // a hidden badge takes no room. Any value other than 1, such as 0 or 2, hides the badge.
        helper.getView(R.id.tv_new).setVisibility(item.getIs_new() == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_lock).setVisibility(item.getIs_locked() == 1 ? View.VISIBLE : View.GONE);
    }
}
