/*
 * Wires SubjectKnowledgeFragment1's Butter Knife fields and its click handler to the inflated view
 * tree, and unbind undoes it. The constructor looks up the toolbar, WebView and title by id and
 * throws if any is missing or of the wrong type. Clicks on the make view reach onViewClicked
 * through a debouncing listener that drops rapid repeat clicks.
 */
package com.rentetia.qingliu.challenge.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.challenge.R;

public class SubjectKnowledgeFragment1_ViewBinding implements Unbinder {
  private SubjectKnowledgeFragment1 target;

  /**
   * Kept so unbind can remove the listener set here.
   */
  private View viewMake;

  @UiThread
  public SubjectKnowledgeFragment1_ViewBinding(final SubjectKnowledgeFragment1 target,
      View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.wvKnowledge = Utils.findRequiredViewAsType(source, R.id.wv_knowledge, "field 'wvKnowledge'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.make, "method 'onViewClicked'");
    viewMake = view;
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
    SubjectKnowledgeFragment1 target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views after its layout is gone.
    target.toolBar = null;
    target.wvKnowledge = null;
    target.tvTitle = null;

    viewMake.setOnClickListener(null);
    viewMake = null;
  }
}
