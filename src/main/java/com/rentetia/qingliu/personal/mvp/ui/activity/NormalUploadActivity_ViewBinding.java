/*
 * Wires NormalUploadActivity's annotated view fields to the inflated layout and routes taps to its
 * onViewClicked. The constructor looks up each required view by id and casts it to the field's
 * type. It attaches debouncing click listeners to the completion button and the two sex rows, and
 * keeps its own references to those three views. unbind clears the activity's fields and removes
 * the listeners; a second call throws IllegalStateException.
 */
package com.rentetia.qingliu.personal.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.personal.R;
import com.rentetia.qingliu.ui.widgets.IconEditText;

public class NormalUploadActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private NormalUploadActivity target;

  /**
   * Saved separately from the activity's field so unbind can still remove the listener after that
   * field has been nulled.
   */
  private View viewTvCompleted;

  private View viewRlBoy;

  private View viewRlGirl;

  @UiThread
  public NormalUploadActivity_ViewBinding(final NormalUploadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing from the
    // layout or the view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", IconEditText.class);
    // The button is first looked up untyped, so the same view can receive the listener and also be
    // cast into the Button field.
    view = Utils.findRequiredView(source, R.id.tv_completed, "field 'tvCompleted' and method 'onViewClicked'");
    target.tvCompleted = Utils.castView(view, R.id.tv_completed, "field 'tvCompleted'", Button.class);
    viewTvCompleted = view;
    // Debounces repeated taps before forwarding them to onViewClicked, which is where the update
    // request starts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSchool = Utils.findRequiredViewAsType(source, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
    target.etSchool1 = Utils.findRequiredViewAsType(source, R.id.et_school1, "field 'etSchool1'", EditText.class);
    target.etSchool2 = Utils.findRequiredViewAsType(source, R.id.et_school2, "field 'etSchool2'", EditText.class);
    target.etSchool3 = Utils.findRequiredViewAsType(source, R.id.et_school3, "field 'etSchool3'", EditText.class);
    // Both sex rows share the same onViewClicked handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_boy, "field 'rlBoy' and method 'onViewClicked'");
    target.rlBoy = Utils.castView(view, R.id.rl_boy, "field 'rlBoy'", RelativeLayout.class);
    viewRlBoy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_girl, "field 'rlGirl' and method 'onViewClicked'");
    target.rlGirl = Utils.castView(view, R.id.rl_girl, "field 'rlGirl'", RelativeLayout.class);
    viewRlGirl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    target.ivBoy = Utils.findRequiredViewAsType(source, R.id.iv_boy, "field 'ivBoy'", ImageView.class);
    target.ivGirl = Utils.findRequiredViewAsType(source, R.id.iv_girl, "field 'ivGirl'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalUploadActivity target = this.target;
    // Rejects a second unbind, since the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolBar = null;
    target.etContent = null;
    target.tvCompleted = null;
    target.llSchool = null;
    target.etSchool1 = null;
    target.etSchool2 = null;
    target.etSchool3 = null;
    target.rlBoy = null;
    target.rlGirl = null;
    target.llSex = null;
    target.ivBoy = null;
    target.ivGirl = null;

    // Listeners are removed through the saved views because the activity's own fields were nulled
    // just above.
    viewTvCompleted.setOnClickListener(null);
    viewTvCompleted = null;
    viewRlBoy.setOnClickListener(null);
    viewRlBoy = null;
    viewRlGirl.setOnClickListener(null);
    viewRlGirl = null;
  }
}
