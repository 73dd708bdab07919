/*
 * Sets PersonalFragment's four view fields and wires eight clickable views to its onViewClicked
 * method, then undoes all of it on unbind. The constructor looks up each view by id in the source
 * view and keeps the clickable ones in its own fields. Each of those gets a
 * DebouncingOnClickListener. unbind nulls the fragment fields, removes each listener and drops the
 * kept views. A second unbind throws, because the first call clears target.
 */
package com.rentetia.qingliu.personal.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.personal.R;
import com.rentetia.qingliu.ui.widgets.CircleImageView;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  /**
   * These are kept only so unbind can remove the listeners. The fragment holds no field for
   * collect, success, rank, feedback, score or about.
   */
  private View settingView;
  private View headerViewTarget;
  private View collectView;
  private View successView;
  private View rankView;
  private View feedbackView;
  private View scoreView;
  private View aboutView;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // For setting and header_view, one lookup serves as both the field and the click source.
    // castView throws with the quoted description when the view has another type.
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", ImageView.class);
    settingView = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one's frame has
    // passed, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same method, which branches on the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_view, "field 'headerView' and method 'onViewClicked'");
    target.headerView = Utils.castView(view, R.id.header_view, "field 'headerView'", CircleImageView.class);
    headerViewTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no field, so only the click handler is attached. A missing id still throws.
    view = Utils.findRequiredView(source, R.id.collect, "method 'onViewClicked'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.success, "method 'onViewClicked'");
    successView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank, "method 'onViewClicked'");
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.score, "method 'onViewClicked'");
    scoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'onViewClicked'");
    aboutView = view;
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
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setting = null;
    target.name = null;
    target.position = null;
    target.headerView = null;

    // The listeners are removed so these views no longer call into the fragment after unbinding.
    settingView.setOnClickListener(null);
    settingView = null;
    headerViewTarget.setOnClickListener(null);
    headerViewTarget = null;
    collectView.setOnClickListener(null);
    collectView = null;
    successView.setOnClickListener(null);
    successView = null;
    rankView.setOnClickListener(null);
    rankView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    scoreView.setOnClickListener(null);
    scoreView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
