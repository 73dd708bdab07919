/*
 * Binds each watched video to a row with an optional date header, a title, a cover and a "watched
 * up to" time.
 */
package com.rentetia.qingliu.video.mvp.ui.adapter;

import android.view.View;

import com.rentetia.qingliu.core.util.ImageLoader;
import com.rentetia.qingliu.core.util.TimeFormatter;
import com.rentetia.qingliu.video.R;
import com.rentetia.qingliu.video.protocol.VideoHistoryResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Watched videos. The date shows above the first video of each day (the presenter marks it);
 * progress is in milliseconds.
 */
public class VideoHistoryAdapter extends BaseQuickAdapter<VideoHistoryResp, BaseViewHolder> {
    public VideoHistoryAdapter() {
        super(R.layout.video_component_item_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoHistoryResp item) {
        // Set to shown or gone on every bind, since a recycled row may still carry the previous
        // item's state; the date text below is set even when it is hidden.
        helper.getView(R.id.tv_date).setVisibility(item.isDate() ? View.VISIBLE : View.GONE);
        // The progress label is the fixed prefix followed by the formatted progress, with no unit
        // conversion here.
        helper.setText(R.id.tv_date, item.getDate())
                .setText(R.id.tv_title, item.getCourse_title())
                .setText(R.id.tv_progress, "观看至 " + TimeFormatter.formatDuration(item.getProgress()));
        ImageLoader.loadImage(mContext, item.getCover_url(), helper.getView(R.id.iv_cover));
    }
}
