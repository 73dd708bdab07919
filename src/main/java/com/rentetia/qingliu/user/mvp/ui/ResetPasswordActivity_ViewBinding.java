/*
 * Butter Knife binding for ResetPasswordActivity: it finds each bound view by id in the source
 * view, casts it to the field's type, and assigns it. Clicks on iv_hide, bt_send and
 * bt_reset_password are routed to onViewClicked through debouncing listeners. Those three views
 * are kept so unbind can detach their listeners after it clears every bound field. A second unbind
 * throws IllegalStateException.
 */
package com.rentetia.qingliu.user.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.user.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and used as the marker that the bindings are gone.
   */
  private ResetPasswordActivity target;

  /**
   * Held only so unbind can remove the click listeners.
   */
  private View ivHideView;
  private View btSendView;
  private View btResetPasswordView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    // Holds each clickable view between its lookup and its cast.
    View view1;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // A missing id throws with this description, which names both the field and onViewClicked.
    view1 = Utils.findRequiredView(source, R.id.iv_hide, "field 'ivHide' and method 'onViewClicked'");
    target.ivHide = Utils.castView(view1, R.id.iv_hide, "field 'ivHide'", AppCompatImageView.class);
    ivHideView = view1;
    // The debouncing listener lets through only the first of several clicks delivered before the
    // main thread has handled the previous one.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
    view1 = Utils.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'onViewClicked'");
    target.btSend = Utils.castView(view1, R.id.bt_send, "field 'btSend'", Button.class);
    btSendView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description string names both btResetPassword and onViewClicked, so an error for a
    // missing view identifies what needed it.
    view1 = Utils.findRequiredView(source, R.id.bt_reset_password, "field 'btResetPassword' and method 'onViewClicked'");
    target.btResetPassword = Utils.castView(view1, R.id.bt_reset_password, "field 'btResetPassword'", Button.class);
    btResetPasswordView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // Rejects a repeated unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the activity's view fields are all null, so callbacks that touch them would
    // throw NullPointerException.
    target.toolBar = null;
    target.etMobile = null;
    target.etPassword = null;
    target.ivHide = null;
    target.etCaptcha = null;
    target.btSend = null;
    target.btResetPassword = null;

    // Detaching the listeners drops their captured reference to the activity.
    ivHideView.setOnClickListener(null);
    ivHideView = null;
    btSendView.setOnClickListener(null);
    btSendView = null;
    btResetPasswordView.setOnClickListener(null);
    btResetPasswordView = null;
  }
}
