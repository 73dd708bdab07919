/*
 * Shows each AreaResp as a list row by writing its getValue() text into the area layout's tv_area
 * view.
 */
package com.rentetia.qingliu.personal.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.rentetia.qingliu.personal.R;
import com.rentetia.qingliu.personal.protocol.AreaResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter {
    public ProvinceAdapter(@Nullable List data) {
        super(R.layout.personal_component_item_area, data);
    }

    protected void bindArea(BaseViewHolder holder, AreaResp response) {
        holder.setText(R.id.tv_area, response.getValue());
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items are cast to AreaResp, so any other item type fails here with a ClassCastException.
        bindArea(helper, (AreaResp) item);
    }
}
