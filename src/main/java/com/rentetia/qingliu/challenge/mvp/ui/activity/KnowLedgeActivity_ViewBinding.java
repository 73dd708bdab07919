/*
 * Connects a KnowLedgeActivity to its layout. The constructor fills the web view, state view and
 * title fields by id, throwing if any is missing, and routes debounced clicks on the back view to
 * onViewClicked. unbind nulls those fields, detaches the click listener and throws if it is called
 * twice.
 */
package com.rentetia.qingliu.challenge.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.ui.widgets.StateView;

public class KnowLedgeActivity_ViewBinding implements Unbinder {
  private KnowLedgeActivity target;

  private View backButton;

  @UiThread
  public KnowLedgeActivity_ViewBinding(final KnowLedgeActivity target, View source) {
    this.target = target;

    View view;
    target.wvKnowledge = Utils.findRequiredViewAsType(source, R.id.wv_knowledge, "field 'wvKnowledge'", WebView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", StateView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Reading target and then nulling it before anything else makes a later unbind fail at once
    // instead of touching the released views.
    KnowLedgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvKnowledge = null;
    target.stateView = null;
    target.tvTitle = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
