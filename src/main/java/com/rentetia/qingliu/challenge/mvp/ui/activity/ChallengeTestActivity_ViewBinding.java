/*
 * Connects a ChallengeTestActivity to its layout. The constructor looks up the toolbar and two
 * edit texts by id and stores them in the activity's fields. It also sends clicks on the subject
 * and knowledge views to onViewClicked, passing the clicked view so one handler can tell the two
 * apart. unbind reverses all of this and can run only once per binding.
 */
package com.rentetia.qingliu.challenge.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.challenge.R;

public class ChallengeTestActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as released, so a second unbind
   * throws instead of clearing the fields again.
   */
  private ChallengeTestActivity target;

  private View subjectButton;

  private View knowledgeButton;

  @UiThread
  public ChallengeTestActivity_ViewBinding(final ChallengeTestActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.etSubject = Utils.findRequiredViewAsType(source, R.id.et_subject, "field 'etSubject'", EditText.class);
    target.etKnowledge = Utils.findRequiredViewAsType(source, R.id.et_knowledge, "field 'etKnowledge'", EditText.class);
    // Required lookups throw an exception naming the field or method when the id is absent from
    // the layout, so a layout change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.challenge_subject, "method 'onViewClicked'");
    subjectButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.challenge_knowledge, "method 'onViewClicked'");
    knowledgeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ChallengeTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etSubject = null;
    target.etKnowledge = null;

    subjectButton.setOnClickListener(null);
    subjectButton = null;
    knowledgeButton.setOnClickListener(null);
    knowledgeButton = null;
  }
}
