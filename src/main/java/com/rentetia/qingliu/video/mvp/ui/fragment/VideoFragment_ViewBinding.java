/*
 * Connects a VideoFragment to its inflated layout. The constructor looks up each required view in
 * source by id and casts it into the matching fragment field. It also attaches debounced click
 * listeners to four views, each forwarding its clicks to the fragment's onViewClicked, and keeps
 * those four views so their listeners can be removed later. unbind clears every field the
 * constructor set and may run only once, because a second call throws. Binding must happen when
 * the view is created and unbinding before that view is discarded, so the fragment never holds
 * stale views.
 */
package com.rentetia.qingliu.video.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.video.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class VideoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also uses it to tell whether unbinding has already happened.
   */
  private VideoFragment target;

  /**
   * Held only so that unbind can remove this view's listener; the same applies to the three fields
   * below.
   */
  private View studyHistoryView;

  private View moreLiveView;

  private View moreCourseView;

  private View moreTheatreView;

  @UiThread
  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    // Reused for each of the four clickable view lookups.
    View view;
    // A missing id or a view of the wrong type throws at this point, and the message names the
    // field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
    target.tvLiveDesc = Utils.findRequiredViewAsType(source, R.id.tv_live_desc, "field 'tvLiveDesc'", TextView.class);
    target.tvLiveSee = Utils.findRequiredViewAsType(source, R.id.tv_live_see, "field 'tvLiveSee'", TextView.class);
    target.recyclerCourse = Utils.findRequiredViewAsType(source, R.id.recycler_course, "field 'recyclerCourse'", RecyclerView.class);
    target.recyclerStudio = Utils.findRequiredViewAsType(source, R.id.recycler_studio, "field 'recyclerStudio'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rlLive = Utils.findRequiredViewAsType(source, R.id.rl_live, "field 'rlLive'", RelativeLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_study_history, "method 'onViewClicked'");
    studyHistoryView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four views call the same method, so the fragment must tell them apart by the id of
        // v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_live, "method 'onViewClicked'");
    moreLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_course, "method 'onViewClicked'");
    moreCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_theatre, "method 'onViewClicked'");
    moreTheatreView = view;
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
    // Copying the target to a local lets the field be cleared first while the fragment's own
    // fields can still be reached.
    VideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvLiveTitle = null;
    target.tvLiveDesc = null;
    target.tvLiveSee = null;
    target.recyclerCourse = null;
    target.recyclerStudio = null;
    target.mRefreshLayout = null;
    target.rlLive = null;
    target.toolBar = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // fragment.
    studyHistoryView.setOnClickListener(null);
    studyHistoryView = null;
    moreLiveView.setOnClickListener(null);
    moreLiveView = null;
    moreCourseView.setOnClickListener(null);
    moreCourseView = null;
    moreTheatreView.setOnClickListener(null);
    moreTheatreView = null;
  }
}
