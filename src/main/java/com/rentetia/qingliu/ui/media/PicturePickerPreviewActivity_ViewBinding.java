/*
 * Binds the preview activity's views to its fields and wires the next button and the check icon to
 * onClickedNext and onClickedSelected through debouncing listeners. unbind reverses this by
 * clearing the fields and both click listeners, and it can run only once.
 */
package com.rentetia.qingliu.ui.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.ui.R;
import com.rentetia.qingliu.ui.widgets.PreviewViewPager;

public class PicturePickerPreviewActivity_ViewBinding implements Unbinder {
  private PicturePickerPreviewActivity target;

  private View btnNextView;

  private View ivSelectedView;

  @UiThread
  public PicturePickerPreviewActivity_ViewBinding(final PicturePickerPreviewActivity activity,
      View source) {
    this.target = activity;

    // Each required lookup throws if the id is missing from the layout, and the message names the
    // field concerned.
    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", PreviewViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClickedNext'");
    activity.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    // The raw view is kept so that unbind can remove its click listener later.
    btnNextView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not finish the
    // activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClickedNext();
      }
    });
    activity.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_selected, "field 'ivSelected' and method 'onClickedSelected'");
    activity.ivSelected = Utils.castView(view, R.id.iv_selected, "field 'ivSelected'", AppCompatImageView.class);
    ivSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClickedSelected();
      }
    });
    activity.recyclerThumbnail = Utils.findRequiredViewAsType(source, R.id.recycler_thumbnail, "field 'recyclerThumbnail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicturePickerPreviewActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.btnNext = null;
    target.toolBar = null;
    target.ivSelected = null;
    target.recyclerThumbnail = null;

    // The listeners are removed so the views no longer reach the activity through the anonymous
    // classes.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivSelectedView.setOnClickListener(null);
    ivSelectedView = null;
  }
}
