/*
 * Binds the detail header's views into an AskDetailActivity.ViewHolder by resource id and releases
 * them again. The constructor looks up each view in the given header through ButterKnife's Utils,
 * which fails on a missing id. It casts each view to the field's declared type. unbind nulls every
 * field and the stored target. Because only one target is kept, a binding can be released only
 * once, and a second unbind throws.
 */
package com.rentetia.qingliu.ask.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.qingliu.ask.R;
import com.rentetia.qingliu.ui.widgets.CircleImageView;
import com.rentetia.qingliu.ui.widgets.PicturesLayout;

public final class AskDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  private AskDetailActivity.ViewHolder target;

  @UiThread
  public AskDetailActivity$ViewHolder_ViewBinding(AskDetailActivity.ViewHolder target, View source) {
    this.target = target;

    target.tvAskTitle = Utils.findRequiredViewAsType(source, R.id.tv_ask_title, "field 'tvAskTitle'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", AppCompatImageView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tv_question_content, "field 'tvQuestionContent'", TextView.class);
    target.mPictureLayout = Utils.findRequiredViewAsType(source, R.id.picture_layout, "field 'mPictureLayout'", PicturesLayout.class);
    target.recyclerTag = Utils.findRequiredViewAsType(source, R.id.recycler_tag, "field 'recyclerTag'", RecyclerView.class);
    target.ivTeacherHeader = Utils.findRequiredViewAsType(source, R.id.iv_teacher_header, "field 'ivTeacherHeader'", CircleImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.llTeacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'llTeacher'", LinearLayout.class);
    // vTeacher is declared as a plain View, so it is looked up without a type cast.
    target.vTeacher = Utils.findRequiredView(source, R.id.v_teacher, "field 'vTeacher'");
    target.rlAnswer = Utils.findRequiredViewAsType(source, R.id.rl_answer, "field 'rlAnswer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AskDetailActivity.ViewHolder target = this.target;
    // A null target means unbind has already run, and a second call fails loudly instead of
    // passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared first, which marks the binding as released before the holder's fields
    // are nulled.
    this.target = null;

    // Nulling each field stops the holder from keeping references to the header's views after
    // unbind.
    target.tvAskTitle = null;
    target.tvCollect = null;
    target.ivCollect = null;
    target.llCollect = null;
    target.tvQuestionContent = null;
    target.mPictureLayout = null;
    target.recyclerTag = null;
    target.ivTeacherHeader = null;
    target.tvTeacherName = null;
    target.llTeacher = null;
    target.vTeacher = null;
    target.rlAnswer = null;
  }
}
