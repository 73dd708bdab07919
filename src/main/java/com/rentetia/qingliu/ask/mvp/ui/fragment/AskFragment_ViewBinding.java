/*
 * Connects AskFragment's annotated fields and click handler to its inflated views. The constructor
 * finds each required view, stores it in the target's fields, and attaches debouncing click
 * listeners to the two header images that forward to onViewClicked. unbind clears those fields and
 * listeners, and a second call throws. The views with listeners are kept here so unbind can detach
 * them.
 */
package com.rentetia.qingliu.ask.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.ask.R;

public class AskFragment_ViewBinding implements Unbinder {
  private AskFragment target;

  private View askQuestionView;

  private View answerView;

  @UiThread
  public AskFragment_ViewBinding(final AskFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails using this description if the id is missing. castView then checks the
    // view's type before it is assigned, and the listener forwards the click to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_ask_question, "field 'ivAskQuestion' and method 'onViewClicked'");
    target.ivAskQuestion = Utils.castView(view, R.id.iv_ask_question, "field 'ivAskQuestion'", AppCompatImageView.class);
    askQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_answer, "field 'ivAnswer' and method 'onViewClicked'");
    target.ivAnswer = Utils.castView(view, R.id.iv_answer, "field 'ivAnswer'", AppCompatImageView.class);
    answerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the toolbar are only looked up and typed; they get no click listener, so unbind
    // only needs to null them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskFragment target = this.target;
    // target is set to null only here, so a repeated unbind is reported instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAskQuestion = null;
    target.ivAnswer = null;
    target.recyclerView = null;
    target.toolBar = null;

    // Detaching the anonymous listeners drops their reference to the fragment, and the view fields
    // are then nulled.
    askQuestionView.setOnClickListener(null);
    askQuestionView = null;
    answerView.setOnClickListener(null);
    answerView = null;
  }
}
