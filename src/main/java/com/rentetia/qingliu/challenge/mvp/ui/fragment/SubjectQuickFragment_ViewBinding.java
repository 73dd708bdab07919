/*
 * Binds SubjectQuickFragment's toolBar and title fields to views in the given layout and routes
 * debounced clicks on the iv_go view to onViewClicked. unbind clears these fields and detaches the
 * listener, and it throws IllegalStateException if called a second time.
 */
package com.rentetia.qingliu.challenge.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.challenge.R;

public class SubjectQuickFragment_ViewBinding implements Unbinder {
  private SubjectQuickFragment target;

  /**
   * Held only so unbind can detach its listener.
   */
  private View ivGo;

  @UiThread
  public SubjectQuickFragment_ViewBinding(final SubjectQuickFragment target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);

    ivGo = Utils.findRequiredView(source, R.id.iv_go, "method 'onViewClicked'");
    ivGo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter, so it does not depend on the target field that
        // unbind nulls.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectQuickFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.title = null;

    ivGo.setOnClickListener(null);
    ivGo = null;
  }
}
