/*
 * Shows live rooms in a list using the video_component_item_live row layout; BaseQuickAdapter
 * calls convert for each bound row, passing its holder and that row's LiveBean.
 */
package com.rentetia.qingliu.video.mvp.ui.adapter;

import com.rentetia.qingliu.core.util.ImageLoader;
import com.rentetia.qingliu.video.R;
import com.rentetia.qingliu.video.protocol.VideoResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Live rooms: cover, title, teacher and start time.
 */
public class LiveAdapter extends BaseQuickAdapter<VideoResp.LiveBean, BaseViewHolder> {
    public LiveAdapter() {
        super(R.layout.video_component_item_live);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoResp.LiveBean item) {
        ImageLoader.loadImage(mContext, item.getCover_url(), helper.getView(R.id.iv_cover));
        // setText returns the holder, so the calls chain; the time text is a fixed label prefix
        // plus the unformatted start_at value, and a null teacher would throw here.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_teacher, item.getTeacher().getName())
                .setText(R.id.tv_time, "直播时间：" + item.getStart_at());
    }
}
