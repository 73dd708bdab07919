/*
 * Wires SubjectKnowledgeFragment's toolbar and RecyclerView fields and its click handler to the
 * inflated view tree, and unbind reverses it. Lookups by id throw if a view is missing or of the
 * wrong type. Clicks on the make view reach onViewClicked through a debouncing listener, so quick
 * repeat taps are dropped.
 */
package com.rentetia.qingliu.challenge.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.challenge.R;

public class SubjectKnowledgeFragment_ViewBinding implements Unbinder {
  private SubjectKnowledgeFragment target;

  /**
   * Kept so unbind can detach the listener set in the constructor.
   */
  private View viewMake;

  @UiThread
  public SubjectKnowledgeFragment_ViewBinding(final SubjectKnowledgeFragment target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.rvKnowledge = Utils.findRequiredViewAsType(source, R.id.rv_knowledge, "field 'rvKnowledge'", RecyclerView.class);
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
    SubjectKnowledgeFragment target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to views that are being destroyed.
    target.toolBar = null;
    target.rvKnowledge = null;

    viewMake.setOnClickListener(null);
    viewMake = null;
  }
}
