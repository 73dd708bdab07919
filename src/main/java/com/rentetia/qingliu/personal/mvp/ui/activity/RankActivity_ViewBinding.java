/*
 * Assigns RankActivity's ten annotated view fields from the layout and clears them again. The
 * constructor looks each view up by id with a type check and fails on a missing or mistyped view;
 * it binds no clicks. unbind nulls the target reference first and then every field, so a second
 * call throws IllegalStateException.
 */
package com.rentetia.qingliu.personal.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.qingliu.personal.R;
import com.rentetia.qingliu.ui.widgets.CircleImageView;

public class RankActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks that the bindings are gone.
   */
  private RankActivity target;

  @UiThread
  public RankActivity_ViewBinding(RankActivity target, View source) {
    this.target = target;

    // Views are cast to the declared field types, so header_view, for example, must be a
    // CircleImageView.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.videoNum = Utils.findRequiredViewAsType(source, R.id.video_num, "field 'videoNum'", TextView.class);
    target.ivRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'ivRank'", ImageView.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.accurary = Utils.findRequiredViewAsType(source, R.id.accurary, "field 'accurary'", TextView.class);
    target.rlRank = Utils.findRequiredViewAsType(source, R.id.rl_rank, "field 'rlRank'", RelativeLayout.class);
    target.rlTvRank = Utils.findRequiredViewAsType(source, R.id.rl_tv_rank, "field 'rlTvRank'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankActivity target = this.target;
    // Rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.headerView = null;
    target.name = null;
    target.videoNum = null;
    target.ivRank = null;
    target.rank = null;
    target.recyclerView = null;
    target.accurary = null;
    target.rlRank = null;
    target.rlTvRank = null;
  }
}
