/*
 * Wires SubjectKnowledgeTestFragment's title and content TextViews and its click handler to the
 * inflated view tree, and unbind reverses it. Each lookup throws if the id is missing or the view
 * is of the wrong type. Clicks on the make view go to onViewClicked through a debouncing listener
 * that ignores rapid repeats.
 */
package com.rentetia.qingliu.challenge.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.challenge.R;

public class SubjectKnowledgeTestFragment_ViewBinding implements Unbinder {
  private SubjectKnowledgeTestFragment target;

  /**
   * Held so unbind can remove the listener it attached.
   */
  private View viewMake;

  @UiThread
  public SubjectKnowledgeTestFragment_ViewBinding(final SubjectKnowledgeTestFragment target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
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
    SubjectKnowledgeTestFragment target = this.target;
    // Clearing target first means a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to views that are being destroyed.
    target.title = null;
    target.content = null;

    viewMake.setOnClickListener(null);
    viewMake = null;
  }
}
