/*
 * Fills and clears VideoStudioActivity's toolbar field from a view tree: the constructor looks up
 * R.id.tool_bar in source and stores it on the target, and unbind later nulls it, so construct
 * first and unbind at most once.
 */
package com.rentetia.qingliu.video.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.qingliu.video.R;

/**
 * Binds only the toolbar. unbind throws if called twice and nulls the field.
 */
public class VideoStudioActivity_ViewBinding implements Unbinder {
  private VideoStudioActivity target;

  @UiThread
  public VideoStudioActivity_ViewBinding(VideoStudioActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails rather than returning null when the id is absent or not a
    // Toolbar, and the quoted text names the field in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoStudioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
  }
}
