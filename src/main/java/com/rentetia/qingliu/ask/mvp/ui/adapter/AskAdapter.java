/*
 * Binds question rows for the ask list, picking one of two row layouts by each AskResp's item
 * type. Every row gets the title, the collect count and state, tag chips and the teacher's text
 * answer, and type 2 rows also get answer images. convert hands each row to bindAskItem, which
 * sets every view's visibility, text and selection on each pass rather than relying on what a
 * recycled row last showed. The collect container is registered as a child-click target, so taps
 * on it reach the host's item-child listener and not its item listener.
 */
package com.rentetia.qingliu.ask.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentetia.qingliu.ask.R;
import com.rentetia.qingliu.ask.protocol.AskResp;
import com.rentetia.qingliu.ask.util.AnswerUtils;
import com.rentetia.qingliu.ask.widgets.TextCell;
import com.rentetia.qingliu.ui.widgets.PicturesLayout;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class AskAdapter extends
        BaseMultiItemQuickAdapter<AskResp, BaseViewHolder> {

    public AskAdapter(List<AskResp> data) {
        super(data);
        // Item type 1 maps to the first layout and type 2 to the second; only type 2 rows have
        // their picture grid filled further down.
        addItemType(1, R.layout.ask_component_item_ask_first);
        addItemType(2, R.layout.ask_component_item_ask_second);
    }

    @Override
    protected void convert(BaseViewHolder helper, AskResp item) {
        bindAskItem(helper, item);
    }

    protected void bindAskItem(BaseViewHolder helper, AskResp ask) {
        helper.setText(R.id.tv_ask_title, ask.getTitle())
                .setText(R.id.tv_ask_collect, String.valueOf(ask.getCollect_num()))
                .addOnClickListener(R.id.ll_collect);

        // 标签
        RecyclerView recyclerView = helper.getView(R.id.recycler_tag);
        // An empty tag list hides the tag row. A non-empty list builds a fresh wrapping flexbox
        // layout manager and a new AskTagAdapter on every bind, each configured by raw integer
        // mode values.
        if (ask.getTags().size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
            flexboxLayoutManager.setFlexDirection(0);
            flexboxLayoutManager.setFlexWrap(1);
            flexboxLayoutManager.setJustifyContent(4);

            recyclerView.setLayoutManager(flexboxLayoutManager);
            recyclerView.setAdapter(new AskTagAdapter(ask.getTags()));
        }

        TextCell textCell = helper.getView(R.id.text_cell);
        // The first answer whose type equals "text" supplies the content. For example, answers
        // [image, text "Yes", text "No"] from teacher "T" give the prefix followed by "T：Yes". If
        // the loop finds no match, no content is set on this pass.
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

        TextView collectCount = helper.getView(R.id.tv_ask_collect);
        ImageView collectImage = helper.getView(R.id.iv_ask_collect);
        // Both views take their selected state from is_collected == 1, and any other value shows
        // them unselected. AskFragment reads the icon's selected state to decide between collect
        // and uncollect.
        collectCount.setSelected(ask.getIs_collected() == 1);
        collectImage.setSelected(ask.getIs_collected() == 1);
        // Only type 2 rows fill the picture layout, using the image URLs that
        // AnswerUtils.collectImageUrls gathers from the answers and null as the second argument.
        if (ask.getItemType() == 2) {
            PicturesLayout layout = helper.getView(R.id.picture_layout);
            layout.setPictures(AnswerUtils.collectImageUrls(ask.getAnswer()), null);
        }
    }
}
