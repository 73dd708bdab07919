/*
 * Displays the reward badges from a started challenge's rewards list, one row per reward with its
 * image and title.
 */
package com.rentetia.qingliu.challenge.mvp.ui.adapter;

import android.widget.ImageView;

import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;
import com.rentetia.qingliu.core.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SubjectFinishAdapter extends BaseQuickAdapter<ChallengeStartResp.RewardsBean,BaseViewHolder> {

  public SubjectFinishAdapter(List<ChallengeStartResp.RewardsBean> datas) {
    super(R.layout.challenge_component_item_finish_first,datas);
  }

  @Override
  protected void convert(BaseViewHolder helper, ChallengeStartResp.RewardsBean item) {
    showReward(helper, item);
  }

  protected void showReward(BaseViewHolder helper, ChallengeStartResp.RewardsBean item) {
    ImageView iv =helper.getView(R.id.badge);
    // ImageLoader gets the adapter's context, the reward's image URL and the badge view, using its
    // square variant for the badge art.
    ImageLoader.loadSquare(mContext,item.getImage_url(),iv);
    helper.setText(R.id.tv_badge,item.getTitle());
  }
}
