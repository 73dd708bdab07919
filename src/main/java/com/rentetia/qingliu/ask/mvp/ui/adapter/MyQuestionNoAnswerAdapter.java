/*
 * Lists the user's questions that have no answer yet, showing only each title in one fixed layout.
 * Unlike the other adapters, its constructor takes no data, so rows appear only once data is
 * supplied to the adapter later.
 */
package com.rentetia.qingliu.ask.mvp.ui.adapter;

import com.rentetia.qingliu.ask.R;
import com.rentetia.qingliu.ask.protocol.AskResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyQuestionNoAnswerAdapter
        extends BaseQuickAdapter<AskResp, BaseViewHolder> {

    public MyQuestionNoAnswerAdapter() {
        super(R.layout.ask_component_item_my_ask_no_answer);
    }

    @Override
    protected void convert(BaseViewHolder helper, AskResp item) {
        bindNoAnswerItem(helper, item);
    }

    protected void bindNoAnswerItem(BaseViewHolder helper, AskResp ask) {
        helper.setText(R.id.tv_ask_title, ask.getTitle());
    }

}
