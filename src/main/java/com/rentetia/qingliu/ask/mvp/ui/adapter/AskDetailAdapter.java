/*
 * Shows the answers to one question. Type 1 answers bind their text, and type 2 answers bind an
 * image sized to the screen width that keeps the image's aspect ratio. Any other type binds
 * nothing.
 */
package com.rentetia.qingliu.ask.mvp.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.rentetia.qingliu.ask.R;
import com.rentetia.qingliu.ask.protocol.AskResp;
import com.rentetia.qingliu.core.util.ImageLoader;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AskDetailAdapter
        extends BaseMultiItemQuickAdapter<AskResp.AnswerBean, BaseViewHolder> {

    public AskDetailAdapter(List<AskResp.AnswerBean> data) {
        super(data);
        addItemType(1, R.layout.ask_component_item_detail_text);
        addItemType(2, R.layout.ask_component_item_detail_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, AskResp.AnswerBean item) {
        bindAnswerItem(helper, item);
    }

    protected void bindAnswerItem(BaseViewHolder helper, AskResp.AnswerBean answer) {
        switch (answer.getItemType()) {
            case 1:
                helper.setText(R.id.tv_answer_content, answer.getContent());
                break;
            case 2:
                ImageView imageView = helper.getView(R.id.iv_answer_pic);
                // The width is the screen width less 15dp, and the height scales the image's h by
                // width / w. For example, a 1080 px screen at density 3 gives 1080 - 45 = 1035; a
                // 690x460 image then gives scale 1.5 and height 690.
                int screenWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(15);
                float scale = (float) screenWidth / (float) answer.getW();
                int height = (int) (scale * (float) answer.getH());
                ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, height);
                imageView.setLayoutParams(layoutParams);
                // The image loads from its URL with a corner radius argument of 4 into the view
                // just resized, so it fills the computed box.
                ImageLoader.loadRounded(mContext, answer.getUrl(), imageView, 4);
                break;
            default:
                break;
        }
    }

}
