/*
 * Assigns the toolbar, tab layout and view pager of a ChallengeRecordActivity from its inflated
 * view tree, and clears those fields again in unbind. Each lookup also checks the view's type, and
 * unbind throws if it is called a second time.
 */
package com.rentetia.qingliu.challenge.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.qingliu.challenge.R;
import com.flyco.tablayout.CommonTabLayout;

public class ChallengeRecordActivity_ViewBinding implements Unbinder {
  private ChallengeRecordActivity target;

  @UiThread
  public ChallengeRecordActivity_ViewBinding(ChallengeRecordActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // With the local copy, this.target can be nulled first so a repeated call fails the check, and
    // the fields are still cleared through the local.
    ChallengeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
