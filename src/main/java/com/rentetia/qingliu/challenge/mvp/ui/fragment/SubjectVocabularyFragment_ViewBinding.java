/*
 * Binds SubjectVocabularyFragment's wvSubject, tvTitle and toolBar fields to views of the given
 * layout, and each lookup throws if its id is missing or the view has another type. unbind clears
 * the three fields and the stored target, and it throws IllegalStateException on a second call.
 */
package com.rentetia.qingliu.challenge.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.qingliu.challenge.R;

public class SubjectVocabularyFragment_ViewBinding implements Unbinder {
  private SubjectVocabularyFragment target;

  @UiThread
  public SubjectVocabularyFragment_ViewBinding(SubjectVocabularyFragment target, View source) {
    this.target = target;

    target.wvSubject = Utils.findRequiredViewAsType(source, R.id.wv_subject, "field 'wvSubject'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectVocabularyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind fail the check above.
    this.target = null;

    target.wvSubject = null;
    target.tvTitle = null;
    target.toolBar = null;
  }
}
