/*
 * Wires WelcomeActivity's banner and enterApp fields to their views and routes clicks on enter_app
 * to onViewClicked. The view is kept so that unbind, which works only once, can remove its
 * listener.
 */
package com.rentetia.qingliu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.R;
import com.youth.banner.Banner;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View enterAppView;

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Fetched as a plain View so the same object can take the listener and also be cast to Button
    // for the field.
    view = Utils.findRequiredView(source, R.id.enter_app, "field 'enterApp' and method 'onViewClicked'");
    target.enterApp = Utils.castView(view, R.id.enter_app, "field 'enterApp'", Button.class);
    enterAppView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.enterApp = null;

    enterAppView.setOnClickListener(null);
    enterAppView = null;
  }
}
