/*
 * Connects a ChallengeFinishActivity to its inflated views. The constructor finds the review and
 * see buttons and forwards their clicks to onViewClicked, and unbind removes both listeners again.
 * unbind may run only once; a second call throws because target is already null.
 */
package com.rentetia.qingliu.challenge.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.challenge.R;

public class ChallengeFinishActivity_ViewBinding implements Unbinder {
  private ChallengeFinishActivity target;

  private View view1;

  private View view2;

  @UiThread
  public ChallengeFinishActivity_ViewBinding(final ChallengeFinishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout has no view with this id, and the text names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.bt_review, "method 'onViewClicked'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see, "method 'onViewClicked'");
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views stop
    // referencing it.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
