/*
 * Fills ranking rows from RankResp.UserListBean entries: the avatar through ImageLoader, the
 * nickname, and the question count and accuracy inside fixed labels.
 */
package com.rentetia.qingliu.personal.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentetia.qingliu.core.util.ImageLoader;
import com.rentetia.qingliu.personal.R;
import com.rentetia.qingliu.personal.protocol.RankResp;
import com.rentetia.qingliu.ui.widgets.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RankAdapter extends BaseQuickAdapter {
    public RankAdapter(@Nullable List data) {
        super(R.layout.personal_component_item_person_rank, data);
    }

    protected void bindRank(BaseViewHolder holder, RankResp.UserListBean response) {
        CircleImageView imageView = holder.getView(R.id.header_view);
        ImageLoader.loadHeader(mContext, response.getAvatar_url(), imageView);
        // Numbers are joined into fixed labels, so a count of 12 and an accuracy of 85 show as
        // 习题数量：12个 and 正确率：85%.
        holder.setText(R.id.name, response.getNick_name())
                .setText(R.id.video_num, "习题数量：" + response.getQuestion_num() + "个")
                .setText(R.id.accurary, "正确率：" + response.getAccuracy() + "%");
        ImageView iv = holder.getView(R.id.iv_rank);
        TextView tv = holder.getView(R.id.rank);
        // Every row hides the rank text and shows the same mipmap icon whatever its position. Both
        // values are set on each bind because view holders are recycled.
        tv.setVisibility(View.GONE);
        iv.setImageResource(R.mipmap.personal_component_icon_rank_2);

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRank(helper, (RankResp.UserListBean) item);
    }
}
