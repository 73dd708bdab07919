/*
 * Connects CodeDialogFragment to its inflated layout. The constructor finds each view by id,
 * stores it in the fragment's matching field, and attaches click handlers for the close, zero and
 * delete buttons; unbind reverses all of it. ButterKnife.bind(this, view) in the fragment locates
 * this class by the fragment's name and returns it as the Unbinder that the fragment keeps in
 * binder.
 */
package com.rentetia.qingliu.challenge.mvp.ui.fragment;

import android.inputmethodservice.KeyboardView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.challenge.R;

public class CodeDialogFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this field; a null value means the bindings were already released.
   */
  private CodeDialogFragment target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View closeView;

  private View zeroView;

  private View deleteView;

  @UiThread
  public CodeDialogFragment_ViewBinding(final CodeDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent from the layout or the view has another
    // type. A mismatch therefore fails at bind time rather than showing up later as a null field.
    target.tvCode1 = Utils.findRequiredViewAsType(source, R.id.tv_code1, "field 'tvCode1'", TextView.class);
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.tvCode2 = Utils.findRequiredViewAsType(source, R.id.tv_code2, "field 'tvCode2'", TextView.class);
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.tvCode3 = Utils.findRequiredViewAsType(source, R.id.tv_code3, "field 'tvCode3'", TextView.class);
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.tvCode4 = Utils.findRequiredViewAsType(source, R.id.tv_code4, "field 'tvCode4'", TextView.class);
    target.v4 = Utils.findRequiredView(source, R.id.v4, "field 'v4'");
    target.tvCode5 = Utils.findRequiredViewAsType(source, R.id.tv_code5, "field 'tvCode5'", TextView.class);
    target.v5 = Utils.findRequiredView(source, R.id.v5, "field 'v5'");
    target.tvCode6 = Utils.findRequiredViewAsType(source, R.id.tv_code6, "field 'tvCode6'", TextView.class);
    target.v6 = Utils.findRequiredView(source, R.id.v6, "field 'v6'");
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KeyboardView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has finished
    // handling the previous one, so a quick double tap on close calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.zero, "method 'onViewClicked'");
    zeroView = view;
    // Zero and delete both call the one-argument onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
    deleteView = view;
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
    CodeDialogFragment target = this.target;
    // target is read and cleared first, so a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode1 = null;
    target.v1 = null;
    target.tvCode2 = null;
    target.v2 = null;
    target.tvCode3 = null;
    target.v3 = null;
    target.tvCode4 = null;
    target.v4 = null;
    target.tvCode5 = null;
    target.v5 = null;
    target.tvCode6 = null;
    target.v6 = null;
    target.llCode = null;
    target.etCode = null;
    target.keyboardView = null;
    target.ivLoading = null;

    // The listeners are removed from the views so they no longer refer back to the fragment once
    // its view is gone.
    closeView.setOnClickListener(null);
    closeView = null;
    zeroView.setOnClickListener(null);
    zeroView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
