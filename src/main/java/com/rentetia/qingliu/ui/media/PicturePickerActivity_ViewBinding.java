/*
 * Connects the picker activity to its layout: it finds each required view by id, stores it in the
 * matching activity field, and attaches click listeners that call the activity's click methods.
 * The views with listeners are also kept here so unbind can detach them. unbind sets the fields to
 * null, removes the listeners, and may run only once per binding.
 */
package com.rentetia.qingliu.ui.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.ui.R;

public class PicturePickerActivity_ViewBinding implements Unbinder {
  private PicturePickerActivity target;

  /**
   * Kept only so unbind can remove the listeners after the activity fields are cleared.
   */
  private View btnTitleSelectView;
  private View tvPreviewView;
  private View tvNextView;
  private View backView;

  @UiThread
  public PicturePickerActivity_ViewBinding(PicturePickerActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivTitleSelect = Utils.findRequiredViewAsType(source, R.id.iv_title_select, "field 'ivTitleSelect'", AppCompatImageView.class);
    // Looked up as a plain view first, because the same view takes both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_title_select, "field 'btnTitleSelect' and method 'onClickedChangeFolder'");
    target.btnTitleSelect = Utils.castView(view, R.id.btn_title_select, "field 'btnTitleSelect'", Button.class);
    btnTitleSelectView = view;
    // A debouncing listener drops a second click that arrives before the first has finished
    // dispatching, so a double tap does not open the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedChangeFolder();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onClickedPreview'");
    target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    tvPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedPreview();
      }
    });
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClickedNext'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedNext();
      }
    });
    // The back button has no field; only its listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickedBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PicturePickerActivity target = this.target;
    // target is set to null below, so a second unbind call fails here instead of working on
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.recyclerView = null;
    target.ivTitleSelect = null;
    target.btnTitleSelect = null;
    target.tvPreview = null;
    target.llOptions = null;
    target.tvNext = null;

    // Listeners are removed so the views no longer hold references to the activity.
    btnTitleSelectView.setOnClickListener(null);
    btnTitleSelectView = null;
    tvPreviewView.setOnClickListener(null);
    tvPreviewView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
