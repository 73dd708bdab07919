/*
 * Lists achievement groups from SuccessResp items. Each row holds a name, an optional count and a
 * horizontal nested RecyclerView of badges drawn by SuccessBadgeAdapter. Rows of type 1 use a
 * layout that also carries a title.
 */
package com.rentetia.qingliu.personal.mvp.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rentetia.qingliu.personal.R;
import com.rentetia.qingliu.personal.protocol.SuccessResp;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SuccessAdapter extends BaseMultiItemQuickAdapter {


    public SuccessAdapter(List data) {
        super(data);
        addItemType(1, R.layout.personal_component_item_success_first);
        addItemType(2, R.layout.personal_component_item_success_second);
    }

    protected void bindSuccess(BaseViewHolder holder, SuccessResp item) {

        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        TextView textView = holder.getView(R.id.tv_1);
        TextView tvNum = holder.getView(R.id.tv_num);

        // A new layout manager and badge adapter are made on every bind, so a recycled row always
        // shows the badges of its current item.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        SuccessBadgeAdapter workAdapter = new SuccessBadgeAdapter(item.getBeans());
        recyclerView.setAdapter(workAdapter);
        textView.setText(item.getName());
        // A count of 0 clears the text. A count of 3 shows ×3.
        tvNum.setText(item.getNum() != 0 ? "×" + item.getNum() : "");
        // Only the type 1 layout holds personal_title, so the title is set just for those rows.
        if (item.getItemType() == 1) {
            holder.getView(R.id.personal_title);
            holder.setText(R.id.personal_title, item.getTitle());

        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindSuccess(helper, (SuccessResp) item);
    }

}
