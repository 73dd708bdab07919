/*
 * Renders course category tabs: each CourseCategoryResp becomes a row showing its name, with bold
 * text and a visible underline when the item reports it is selected. No list is passed at
 * construction, so the data has to be supplied to the base adapter afterwards.
 */
package com.rentetia.qingliu.challenge.mvp.ui.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.challenge.protocol.CourseCategoryResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CourseCategoryAdapter extends BaseQuickAdapter<CourseCategoryResp,BaseViewHolder> {


    public CourseCategoryAdapter() {
        super(R.layout.challenge_component_item_course_category);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCategoryResp item) {
        showCategory(helper,item);
    }

    protected void showCategory(BaseViewHolder helper, CourseCategoryResp item) {
        TextView tv =helper.getView(R.id.tv_tag);
        View line = helper.getView(R.id.tv_line);
        // Both branches set the typeface and the line visibility, since a recycled row may still
        // carry the styling of a previously selected item.
        if (item.getSelect()) {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            line.setVisibility(View.VISIBLE);
        }else {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            line.setVisibility(View.GONE);
        }
        tv.setText(item.getName());
    }
}
