/*
 * Binds the iv_sun ImageView into BaseRecyclerFragment.ivSun and clears it on unbind.
 * findRequiredViewAsType throws if the view is missing or is not an ImageView, and a second unbind
 * throws IllegalStateException.
 */
package com.rentetia.qingliu.ui.base.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.qingliu.ui.R;

public class BaseRecyclerFragment_ViewBinding implements Unbinder {
  private BaseRecyclerFragment target;

  @UiThread
  public BaseRecyclerFragment_ViewBinding(BaseRecyclerFragment target, View view) {
    this.target = target;

    target.ivSun = Utils.findRequiredViewAsType(view, R.id.iv_sun, "field 'ivSun'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    BaseRecyclerFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivSun = null;
  }
}
