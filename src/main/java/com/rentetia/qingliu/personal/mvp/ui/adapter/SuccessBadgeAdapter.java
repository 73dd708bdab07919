/*
 * Draws one badge for each SuccessResp.SuccessBean inside the horizontal list that SuccessAdapter
 * builds. It shows the badge title and picks lit or gray artwork from the badge count.
 */
package com.rentetia.qingliu.personal.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentetia.qingliu.personal.R;
import com.rentetia.qingliu.personal.protocol.SuccessResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 徽章
 */

public class SuccessBadgeAdapter extends BaseQuickAdapter {


    public SuccessBadgeAdapter(List data) {
        super(R.layout.personal_component_item_badge, data);
    }

    protected void bindBadge(BaseViewHolder holder, SuccessResp.SuccessBean item) {
        holder.setText(R.id.tv_badge, item.getTitle());
        TextView textView=holder.getView(R.id.tv_badge_num);
        ImageView imageView=holder.getView(R.id.badge);
        // A count above zero shows the number and the lit image. Zero or a negative count hides
        // the number and shows the gray image. Both branches set visibility because rows are
        // recycled.
        if(item.getBadgeNum()>0){
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(item.getBadgeNum()));
            imageView.setImageResource(item.getLightImages());
        }else {
            textView.setVisibility(View.GONE);
            imageView.setImageResource(item.getGrayImages());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item)
    {
        bindBadge(helper, (SuccessResp.SuccessBean) item);
    }
}
