/*
 * Assigns the toolbar, tab layout and pager, found by id in a source view, to a
 * VideoCourseActivity1, and installs no click listeners. unbind clears those three fields and may
 * run only once, since a second call finds target null and throws.
 */
package com.rentetia.qingliu.video.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.qingliu.video.R;
import com.flyco.tablayout.CommonTabLayout;

public class VideoCourseActivity1_ViewBinding implements Unbinder {
  private VideoCourseActivity1 target;

  @UiThread
  public VideoCourseActivity1_ViewBinding(VideoCourseActivity1 target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCourseActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
