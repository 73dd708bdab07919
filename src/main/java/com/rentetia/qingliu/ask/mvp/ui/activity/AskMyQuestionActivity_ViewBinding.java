/*
 * Binds AskMyQuestionActivity's toolbar, tab layout and pager from the layout, and resolves its
 * two tab colors. unbind clears the three view fields and throws if it is called again. The color
 * ints keep their values, since they hold no view.
 */
package com.rentetia.qingliu.ask.mvp.ui.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.qingliu.ask.R;
import com.flyco.tablayout.CommonTabLayout;

public class AskMyQuestionActivity_ViewBinding implements Unbinder {
  private AskMyQuestionActivity target;

  @UiThread
  public AskMyQuestionActivity_ViewBinding(AskMyQuestionActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the view is missing or is not of the given
    // type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Colors are read through the source view's context, so they resolve against the same
    // resources as the inflated layout.
    Context context = source.getContext();
    target.answerColor = ContextCompat.getColor(context, R.color.ask_component_tab_answer);
    target.noAnswerColor = ContextCompat.getColor(context, R.color.ask_component_tab_no_answer);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskMyQuestionActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
