/*
 * Shows each course category from the supplied list as one labelled entry whose text view is also
 * a registered click target, so choosing a course is handled by whoever sets the adapter's child
 * click listener.
 */
package com.rentetia.qingliu.challenge.mvp.ui.adapter;

import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.challenge.protocol.CourseCategoryResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectAdapter extends BaseQuickAdapter<CourseCategoryResp, BaseViewHolder> {

  public SelectAdapter(List<CourseCategoryResp> data) {
    super(R.layout.challenge_component_item_select, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, CourseCategoryResp item) {
    showCourse(helper, item);
  }

  protected void showCourse(BaseViewHolder helper, CourseCategoryResp item) {
    helper.setText(R.id.course, item.getName()).addOnClickListener(R.id.course);
  }
}
