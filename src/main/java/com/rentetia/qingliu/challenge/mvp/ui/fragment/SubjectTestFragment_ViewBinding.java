/*
 * Binds SubjectTestFragment's wvSubject field to the wv_subject view of the given layout, throwing
 * if that view is missing or not a WebView. unbind nulls the field and the stored target, and a
 * second unbind throws IllegalStateException.
 */
package com.rentetia.qingliu.challenge.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.qingliu.challenge.R;

public class SubjectTestFragment_ViewBinding implements Unbinder {
  private SubjectTestFragment target;

  @UiThread
  public SubjectTestFragment_ViewBinding(SubjectTestFragment target, View source) {
    this.target = target;

    target.wvSubject = Utils.findRequiredViewAsType(source, R.id.wv_subject, "field 'wvSubject'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.wvSubject = null;
  }
}
