/*
 * Binds LiveDetailActivity's view fields and click handlers from the inflated layout, and undoes
 * them in unbind. The constructor looks up each required view by id and casts it to the field's
 * type. It attaches debouncing click listeners to the close button, the comment bar and the
 * expression icon, and each listener forwards to onViewClicked. The three clickable views are kept
 * in fields so unbind can detach their listeners, and unbind can succeed only once.
 */
package com.rentetia.qingliu.video.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.ui.widgets.CircleImageView;
import com.rentetia.qingliu.video.R;

public class LiveDetailActivity_ViewBinding implements Unbinder {
  /**
   * target is set to null by unbind and also serves as the marker that the bindings are still
   * live.
   */
  private LiveDetailActivity target;

  private View closeView;
  private View commentView;
  private View expressionView;

  @UiThread
  public LiveDetailActivity_ViewBinding(final LiveDetailActivity activity, View source) {
    target = activity;

    activity.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", FrameLayout.class);
    // iv_close is looked up once and used for both the ivClose field and its click listener.
    View closeView = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    activity.ivClose = Utils.castView(closeView, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
    this.closeView = closeView;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    activity.ivTeacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'ivTeacher'", CircleImageView.class);
    activity.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    activity.tvLiveCount = Utils.findRequiredViewAsType(source, R.id.tv_live_count, "field 'tvLiveCount'", TextView.class);
    activity.llLiveComment = Utils.findRequiredViewAsType(source, R.id.ll_live_comment, "field 'llLiveComment'", LinearLayout.class);
    // ll_comment and iv_expression have no field in the activity; they are bound only for clicks,
    // so the reference kept here is the only one.
    View commentView = Utils.findRequiredView(source, R.id.ll_comment, "method 'onViewClicked'");
    this.commentView = commentView;
    commentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    View expressionView = Utils.findRequiredView(source, R.id.iv_expression, "method 'onViewClicked'");
    this.expressionView = expressionView;
    expressionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDetailActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.videoLayout = null;
    target.ivClose = null;
    target.recyclerView = null;
    target.ivTeacher = null;
    target.tvTeacherName = null;
    target.tvLiveCount = null;
    target.llLiveComment = null;

    // Listeners are cleared before the references are dropped, so the views stop holding the
    // anonymous listeners that capture the activity.
    closeView.setOnClickListener(null);
    closeView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    expressionView.setOnClickListener(null);
    expressionView = null;
  }
}
