/*
 * Binds a ChallengeStartActivity's category recycler view and sends taps on its back and complete
 * icons to onViewClicked, and unbind undoes all of this. view1 and view2 keep the two clicked
 * views so unbind can remove their listeners. After unbind both are null, and a second call
 * throws.
 */
package com.rentetia.qingliu.challenge.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.challenge.R;

public class ChallengeStartActivity_ViewBinding implements Unbinder {
  private ChallengeStartActivity target;

  private View view1;

  private View view2;

  @UiThread
  public ChallengeStartActivity_ViewBinding(final ChallengeStartActivity target, View source) {
    this.target = target;

    View view;
    // Typed lookup: it fails if the view is missing or is not a RecyclerView.
    target.recyclerCourse = Utils.findRequiredViewAsType(source, R.id.recycler_course, "field 'recyclerCourse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view1 = view;
    // The listener filters out rapid repeated taps before calling the handler, so one press on the
    // complete icon does not start the challenge twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_complete, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeStartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's field is cleared so it no longer holds the view after unbinding.
    target.recyclerCourse = null;

    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
