/*
 * Binds each studio video to a row: the cover through the shared image loader, then title, teacher
 * name and a formatted length.
 */
package com.rentetia.qingliu.video.mvp.ui.adapter;

import com.rentetia.qingliu.core.util.ImageLoader;
import com.rentetia.qingliu.core.util.TimeFormatter;
import com.rentetia.qingliu.video.R;
import com.rentetia.qingliu.video.protocol.VideoResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Studio videos: cover, title, teacher and length (duration is in seconds).
 */
public class VideoAdapter extends BaseQuickAdapter<VideoResp.StudioBean, BaseViewHolder> {
    public VideoAdapter() {
        super(R.layout.video_component_item_studio);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoResp.StudioBean item) {
        ImageLoader.loadImage(mContext, item.getCover_url(), helper.getView(R.id.iv_cover));
        // Every item needs a teacher, as its name is read without a check; the length is turned
        // from seconds into milliseconds for the formatter, so 90 becomes 90000.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_teacher, item.getTeacher().getName())
                .setText(R.id.tv_duration, TimeFormatter.formatDuration(item.getDuration() * 1000));
    }
}
