/*
 * Binds a LiveOrderActivity's seven view fields and three click targets to views found inside a
 * source view, then releases them on unbind. The two payment icons are both fields and click
 * targets, so each is looked up once and the same instance is both assigned and given a listener.
 * The submit view only gets a listener. Every listener is debounced and calls the activity's
 * onViewClicked with the clicked view. unbind may run once: it clears the fields, detaches all
 * three listeners and forgets the views.
 */
package com.rentetia.qingliu.video.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.video.R;

public class LiveOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LiveOrderActivity target;

  /**
   * These three views are held only so unbind can detach the listeners installed here.
   */
  private View viewWeChatPay;

  private View viewAliPay;

  private View viewSubmit;

  @UiThread
  public LiveOrderActivity_ViewBinding(final LiveOrderActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.orderCount = Utils.findRequiredViewAsType(source, R.id.order_count, "field 'orderCount'", TextView.class);
    // Looked up as a plain View first, so that the same instance can both be cast into the field
    // and receive the click listener.
    view = Utils.findRequiredView(source, R.id.iv_we_chat_pay, "field 'ivWeChatPay' and method 'onViewClicked'");
    // castView throws if the found view is not an AppCompatImageView.
    target.ivWeChatPay = Utils.castView(view, R.id.iv_we_chat_pay, "field 'ivWeChatPay'", AppCompatImageView.class);
    viewWeChatPay = view;
    // The debouncing wrapper drops a second click that arrives before the first one's re-enable
    // has run, so one tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ali_pay, "field 'ivAliPay' and method 'onViewClicked'");
    target.ivAliPay = Utils.castView(view, R.id.iv_ali_pay, "field 'ivAliPay'", AppCompatImageView.class);
    viewAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", AppCompatImageView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    // Submit has no field in the activity, so the view is kept only in viewSubmit for unbind.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    viewSubmit = view;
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
    LiveOrderActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.orderCount = null;
    target.ivWeChatPay = null;
    target.ivAliPay = null;
    target.ivCourse = null;
    target.tvCourseTitle = null;
    target.tvCoursePrice = null;

    // Detaching the listeners removes their captured reference to the activity, so the views no
    // longer keep it reachable.
    viewWeChatPay.setOnClickListener(null);
    viewWeChatPay = null;
    viewAliPay.setOnClickListener(null);
    viewAliPay = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
