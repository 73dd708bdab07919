/*
 * Wires a LiveIntroActivity's view fields and click handlers to views found inside a source view,
 * and undoes that wiring on unbind. The constructor looks up nine required views by id, casts each
 * to its field's type and assigns it to the activity. It then attaches debounced click listeners
 * to the back and pay views, and both forward to the activity's onViewClicked. unbind may run once
 * after construction: it clears the activity's fields, detaches both listeners and drops its own
 * references.
 */
package com.rentetia.qingliu.video.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.ui.widgets.CircleImageView;
import com.rentetia.qingliu.video.R;

public class LiveIntroActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null the binding counts as cleared, which is how a second unbind
   * is detected.
   */
  private LiveIntroActivity target;

  /**
   * Kept only so unbind can remove the listener set here, since the activity has no field for this
   * view.
   */
  private View viewBack;

  private View viewPay;

  @UiThread
  public LiveIntroActivity_ViewBinding(final LiveIntroActivity target, View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id or the view is of another type, so a layout
    // mismatch fails at bind time rather than on first use.
    target.ivLiveCover = Utils.findRequiredViewAsType(source, R.id.iv_live_cover, "field 'ivLiveCover'", AppCompatImageView.class);
    target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
    target.tvLiveStartTime = Utils.findRequiredViewAsType(source, R.id.tv_live_start_time, "field 'tvLiveStartTime'", TextView.class);
    target.tvLivePeople = Utils.findRequiredViewAsType(source, R.id.tv_live_people, "field 'tvLivePeople'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTeacherIntro = Utils.findRequiredViewAsType(source, R.id.tv_teacher_intro, "field 'tvTeacherIntro'", TextView.class);
    target.tvCourseIntro = Utils.findRequiredViewAsType(source, R.id.tv_course_intro, "field 'tvCourseIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both views share one handler, so the activity has to tell them apart by v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay, "method 'onViewClicked'");
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveIntroActivity target = this.target;
    // Calling unbind a second time lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLiveCover = null;
    target.tvLiveTitle = null;
    target.tvLiveStartTime = null;
    target.tvLivePeople = null;
    target.tvPrice = null;
    target.ivUserHeader = null;
    target.tvUserName = null;
    target.tvTeacherIntro = null;
    target.tvCourseIntro = null;

    // The anonymous listeners capture target, so without detaching them the views would keep the
    // activity reachable after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
