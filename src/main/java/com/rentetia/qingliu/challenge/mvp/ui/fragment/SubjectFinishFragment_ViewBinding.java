/*
 * Connects SubjectFinishFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's matching @BindView field and wires the review button to
 * onViewClicked; unbind clears all of it. The back view is bound here only as a field, because the
 * fragment sets its click listener itself in onViewCreated.
 */
package com.rentetia.qingliu.challenge.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.challenge.RoundProgressBar;
import com.rentetia.qingliu.ui.widgets.BoldTextView;
import com.rentetia.qingliu.ui.widgets.CircleImageView;

public class SubjectFinishFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private SubjectFinishFragment target;

  private View reviewView;

  @UiThread
  public SubjectFinishFragment_ViewBinding(final SubjectFinishFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout and the fields must agree at bind time.
    target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tvAccuracy'", BoldTextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvUsedTime = Utils.findRequiredViewAsType(source, R.id.tv_used_time, "field 'tvUsedTime'", TextView.class);
    target.rlBadge = Utils.findRequiredViewAsType(source, R.id.rl_badge, "field 'rlBadge'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.finish = Utils.findRequiredViewAsType(source, R.id.finish, "field 'finish'", LinearLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", CircleImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.circleBar = Utils.findRequiredViewAsType(source, R.id.circleBar, "field 'circleBar'", RoundProgressBar.class);
    target.tvNoBadge = Utils.findRequiredViewAsType(source, R.id.tv_no_badge, "field 'tvNoBadge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_review, "method 'onViewClicked'");
    reviewView = view;
    // The debouncing listener ignores a further click until the main thread has handled the
    // current one, so a double tap on review calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectFinishFragment target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccuracy = null;
    target.tvRemark = null;
    target.tvUsedTime = null;
    target.rlBadge = null;
    target.recyclerView = null;
    target.finish = null;
    target.stateView = null;
    target.ll = null;
    target.headerView = null;
    target.back = null;
    target.circleBar = null;
    target.tvNoBadge = null;

    // Removing the listener drops the view's reference to the fragment once the bindings are
    // released.
    reviewView.setOnClickListener(null);
    reviewView = null;
  }
}
