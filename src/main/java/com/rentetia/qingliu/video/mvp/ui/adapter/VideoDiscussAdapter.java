/*
 * Binds each comment to a row: the author's avatar through the header loader, the author's name,
 * the content run through the emoji builder, and a relative time from created_at.
 */
package com.rentetia.qingliu.video.mvp.ui.adapter;

import android.widget.TextView;

import com.rentetia.qingliu.core.util.ImageLoader;
import com.rentetia.qingliu.core.util.TimeFormatter;
import com.rentetia.qingliu.ui.helper.EmojiTextBuilder;
import com.rentetia.qingliu.video.R;
import com.rentetia.qingliu.video.protocol.VideoDiscussResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Comments on a video: the writer's avatar and name, the text with its emoji, and when it was
 * written.
 */
public class VideoDiscussAdapter extends BaseQuickAdapter<VideoDiscussResp.CommentBean, BaseViewHolder> {
    public VideoDiscussAdapter() {
        super(R.layout.video_component_item_discuss);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDiscussResp.CommentBean item) {
        // Each comment needs a user, as both the avatar and the name are read from it without a
        // check.
        ImageLoader.loadHeader(mContext, item.getUser().getAvatar_url(), helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getUser().getName());
        TextView content = helper.getView(R.id.tv_content);
        // The builder gets the raw content and also the very TextView it fills; its result is what
        // the view shows.
        content.setText(EmojiTextBuilder.buildEmojiText(item.getContent(), mContext, content));
        helper.setText(R.id.tv_time, TimeFormatter.formatRelativeTime(item.getCreated_at()));
    }
}
