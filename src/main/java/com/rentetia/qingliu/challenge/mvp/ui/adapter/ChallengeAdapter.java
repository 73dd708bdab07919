/*
 * Binds each ChallengeSelectResp in the supplied list to one row of the challenge item layout,
 * showing its title and a check image whose visibility follows the item's selected flag.
 */
package com.rentetia.qingliu.challenge.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.challenge.protocol.ChallengeSelectResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChallengeAdapter extends BaseQuickAdapter<ChallengeSelectResp, BaseViewHolder> {

  public ChallengeAdapter(List<ChallengeSelectResp> challengeList) {
    super(R.layout.challenge_component_item_challenge,challengeList);
  }

  @Override
  protected void convert(BaseViewHolder helper, ChallengeSelectResp item) {
    showChallenge(helper, item);
  }

  protected void showChallenge(BaseViewHolder helper, ChallengeSelectResp item) {
    helper.setText(R.id.tv_title, item.getTitle());
    ImageView iv = helper.getView(R.id.iv_selected);
    // GONE rather than INVISIBLE lets an unselected row give up the image's space, and the flag is
    // applied on every bind because a recycled row keeps the visibility of the item it last
    // showed.
    iv.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
  }
}
