/*
 * Shows each tag's name as one chip in a single fixed layout. AskAdapter creates a new instance
 * for every question row and passes that question's tag list straight in.
 */
package com.rentetia.qingliu.ask.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.rentetia.qingliu.ask.R;
import com.rentetia.qingliu.ask.protocol.AskResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AskTagAdapter extends BaseQuickAdapter<AskResp.TagsBean, BaseViewHolder> {

    public AskTagAdapter(@Nullable List<AskResp.TagsBean> data) {
        super(R.layout.ask_component_item_ask_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AskResp.TagsBean item) {
        bindTagItem(helper, item);
    }

    protected void bindTagItem(BaseViewHolder helper, AskResp.TagsBean tag) {
        helper.setText(R.id.tv_ask_tag, tag.getName());
    }

}
