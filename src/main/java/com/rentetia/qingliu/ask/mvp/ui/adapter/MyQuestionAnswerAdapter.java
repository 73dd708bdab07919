/*
 * Binds the user's answered questions with a title, a relative update time and a fixed price text.
 * It also shows the teacher's text answer in a TextCell and, for item type 2, the answer images.
 * The text-answer and image steps follow the same rules as AskAdapter's row binding, but this
 * adapter has no tags and no collect control.
 */
package com.rentetia.qingliu.ask.mvp.ui.adapter;

import com.rentetia.qingliu.ask.R;
import com.rentetia.qingliu.ask.protocol.AskResp;
import com.rentetia.qingliu.ask.util.AnswerUtils;
import com.rentetia.qingliu.ask.widgets.TextCell;
import com.rentetia.qingliu.core.util.TimeFormatter;
import com.rentetia.qingliu.ui.widgets.PicturesLayout;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyQuestionAnswerAdapter
        extends BaseMultiItemQuickAdapter<AskResp, BaseViewHolder> {

    public MyQuestionAnswerAdapter(List<AskResp> data) {
        super(data);
        addItemType(1, R.layout.ask_component_item_my_ask_answer_first);
        addItemType(2, R.layout.ask_component_item_my_ask_answer_second);
    }

    @Override
    protected void convert(BaseViewHolder helper, AskResp item) {
        bindAnswerItem(helper, item);
    }

    protected void bindAnswerItem(BaseViewHolder helper, AskResp ask) {
        // updated_at goes through TimeFormatter.formatRelativeTime, so the date text is relative
        // rather than an absolute timestamp.
        helper.setText(R.id.tv_ask_title, ask.getTitle())
                .setText(R.id.tv_answer_date, TimeFormatter.formatRelativeTime(ask.getUpdated_at()))
                .setText(R.id.tv_pay_price, "12");

        TextCell textCell = helper.getView(R.id.text_cell);
        // Only the first answer of type "text" is shown. When hasTextAnswer is false, the cell
        // shows just the prefix, the teacher's name and a colon.
        if (AnswerUtils.hasTextAnswer(ask.getAnswer())) {
            AskResp.AnswerBean textAnswer = null;
            for (AskResp.AnswerBean answer : ask.getAnswer()) {
                if (answer.getType().equals("text")) {
                    textAnswer = answer;
                    break;
                }
            }

            if (textAnswer != null) {
                textCell.setCellContent("\u3000\u2000" + ask.getTeacher().getName() + "：" + textAnswer.getContent());
            }
        } else {
            textCell.setCellContent("\u3000\u2000" + ask.getTeacher().getName() + "：");
        }
        textCell.setCellUserHeader(ask.getTeacher().getAvatar_url());

        // Only rows of item type 2 fill the picture layout, with the URLs that
        // AnswerUtils.collectImageUrls returns.
        if (ask.getItemType() == 2) {
            PicturesLayout layout = helper.getView(R.id.picture_layout);
            layout.setPictures(AnswerUtils.collectImageUrls(ask.getAnswer()), null);
        }
    }

}
