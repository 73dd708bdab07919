/*
 * Assigns FileMonthActivity.toolBar from the tool_bar view in the supplied root and nulls it on
 * unbind. A missing id throws during binding, and a second unbind throws IllegalStateException.
 */
package com.rentetia.qingliu.personal.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.qingliu.personal.R;

public class FileMonthActivity_ViewBinding implements Unbinder {
  private FileMonthActivity target;

  @UiThread
  public FileMonthActivity_ViewBinding(FileMonthActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileMonthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.toolBar = null;
  }
}
