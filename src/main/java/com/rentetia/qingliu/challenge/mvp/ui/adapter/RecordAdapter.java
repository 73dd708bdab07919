/*
 * Lists challenge records in two layouts chosen by item type: type 0 shows progress icons and a
 * progress label, and type 1 shows used time, accuracy and a remark. Both layouts share a title in
 * which the category name gets a rounded coloured background span. They also share a relative
 * update time and click hooks on the continue and review buttons.
 */
package com.rentetia.qingliu.challenge.mvp.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.challenge.protocol.ChallengeRecordResp;
import com.rentetia.qingliu.challenge.widgets.RoundBackgroundSpan;
import com.rentetia.qingliu.core.util.TimeFormatter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecordAdapter extends BaseMultiItemQuickAdapter<ChallengeRecordResp, BaseViewHolder> {

  public RecordAdapter(List<ChallengeRecordResp> data) {
    super(data);
    // Each record's own item type picks which of these two layouts it is inflated with.
    addItemType(0, R.layout.challenge_component_item_record_first);
    addItemType(1, R.layout.challenge_component_item_record_second);
  }

  @Override
  protected void convert(BaseViewHolder helper, ChallengeRecordResp item) {
    showRecord(helper, item);
  }

  protected void showRecord(BaseViewHolder helper, ChallengeRecordResp item) {

    SpannableString spannableString = new SpannableString(item.getChallenge_name() + "  " + item.getCategory_name());
    RoundBackgroundSpan span = new RoundBackgroundSpan(mContext, Color.parseColor("#FACC5F"), Color.parseColor("#000000"));
    // The offset skips the challenge name plus the two separating spaces, so "Math" with category
    // "Alg" gives start 6 and end 9, covering exactly the category text.
    int start = item.getChallenge_name().length() + 2;
    int end = start + item.getCategory_name().length();
    spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


    // The setters chain on the holder, and both button ids are registered for the adapter's child
    // click callback.
    helper.setText(R.id.tv_title, spannableString)
        .setText(R.id.tv_time, TimeFormatter.formatRelativeTime(item.getUpdated_at()))
        .addOnClickListener(R.id.bt_continue)
        .addOnClickListener(R.id.bt_review);

    if (helper.getItemViewType() == 0) {
      ImageView iv_new= helper.getView(R.id.iv_new);
      ImageView iv_review = helper.getView(R.id.iv_review);
      ImageView iv_subside = helper.getView(R.id.iv_subside);
      TextView tv_remark = helper.getView(R.id.progress);
      // Only progress 1 leaves the review icon unselected; every other value, including 0, marks
      // both icons selected.
      if (item.getProgress() ==1) {
        //挑战完新的题目
        iv_new.setSelected(true);
        iv_review.setSelected(false);
        tv_remark.setText("已完成1/3");
      }else {
        //挑战完新的题目 和复习的题目
        iv_new.setSelected(true);
        iv_review.setSelected(true);
        tv_remark.setText("已完成2/3");
      }
    } else {
      TextView tv_used_time = helper.getView(R.id.tv_used_time);
      TextView tv_accuracy = helper.getView(R.id.tv_accuracy);
      TextView tv_remark = helper.getView(R.id.tv_remark);
      // used_time is multiplied by 1000 before formatting, so a value of 90 is passed as 90000.
      tv_used_time.setText("耗时"+ TimeFormatter.formatDuration(item.getUsed_time()*1000));
      tv_accuracy.setText(item.getAccuracy()+"%");
      tv_remark.setText(item.getComment());
    }
  }
}
