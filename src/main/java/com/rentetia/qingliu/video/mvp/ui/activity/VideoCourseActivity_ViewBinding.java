/*
 * Binds only the toolbar of a VideoCourseActivity from a source view and clears it on unbind. A
 * second unbind throws IllegalStateException because target is already null.
 */
package com.rentetia.qingliu.video.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.qingliu.video.R;

public class VideoCourseActivity_ViewBinding implements Unbinder {
  private VideoCourseActivity target;

  @UiThread
  public VideoCourseActivity_ViewBinding(VideoCourseActivity target, View source) {
    this.target = target;

    // Throws if source lacks tool_bar or if that view is not a Toolbar.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
  }
}
