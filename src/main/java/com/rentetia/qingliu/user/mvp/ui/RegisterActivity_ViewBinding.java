/*
 * Butter Knife binding for RegisterActivity: the constructor looks up each bound view by id in the
 * source view and assigns it to the activity field, cast to that field's type. Clicks on iv_hide,
 * bt_send and bt_register all go to the activity's onViewClicked through debouncing listeners. The
 * three clickable views are kept so that unbind can remove their listeners. unbind clears the
 * activity's fields, and it may run only once.
 */
package com.rentetia.qingliu.user.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.user.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which is how a second unbind is detected.
   */
  private RegisterActivity target;

  /**
   * Kept only so that unbind can detach the click listeners from these views.
   */
  private View ivHideView;
  private View btSendView;
  private View btRegisterView;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is looked up first and then cast into its field.
    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // The description string is used in the error thrown when the id is missing from the layout,
    // so it names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_hide, "field 'ivHide' and method 'onViewClicked'");
    target.ivHide = Utils.castView(view, R.id.iv_hide, "field 'ivHide'", AppCompatImageView.class);
    ivHideView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the main thread
    // has handled the first one, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'onViewClicked'");
    target.btSend = Utils.castView(view, R.id.bt_send, "field 'btSend'", Button.class);
    btSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onViewClicked'");
    target.btRegister = Utils.castView(view, R.id.bt_register, "field 'btRegister'", AppCompatButton.class);
    btRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind fails here instead of hitting null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the activity holds no views, so any later use of these fields throws
    // NullPointerException.
    target.toolBar = null;
    target.etMobile = null;
    target.etPassword = null;
    target.ivHide = null;
    target.etCaptcha = null;
    target.tvAgree = null;
    target.btSend = null;
    target.btRegister = null;

    // Removing the listeners breaks their reference to the activity held through the captured
    // target.
    ivHideView.setOnClickListener(null);
    ivHideView = null;
    btSendView.setOnClickListener(null);
    btSendView = null;
    btRegisterView.setOnClickListener(null);
    btRegisterView = null;
  }
}
