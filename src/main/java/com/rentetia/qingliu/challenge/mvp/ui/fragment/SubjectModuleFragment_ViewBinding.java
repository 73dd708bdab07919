/*
 * Wires a SubjectModuleFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it to the declared type and stores it in the fragment's package-visible
 * fields. It also attaches a debounced click listener to the bt_prepared view, which calls the
 * fragment's onViewClicked. The binding keeps the fragment and the clicked view in its own fields
 * so that unbind can later null every bound field and detach the listener. unbind may succeed only
 * once, because a second call finds target already null and throws IllegalStateException.
 */
package com.rentetia.qingliu.challenge.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.challenge.R;

public class SubjectModuleFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value as its already-cleared
   * marker.
   */
  private SubjectModuleFragment target;

  /**
   * Kept only so unbind can remove the click listener; it is not stored into the fragment.
   */
  private View btPrepared;

  /**
   * Each findRequiredViewAsType call throws if the id is absent from source or the view has
   * another type, and the quoted description names the field in that error. A layout missing any
   * of these ids therefore fails here instead of leaving a null field behind.
   */
  @UiThread
  public SubjectModuleFragment_ViewBinding(final SubjectModuleFragment target, View source) {
    this.target = target;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.ivSubjectNew = Utils.findRequiredViewAsType(source, R.id.iv_subject_new, "field 'ivSubjectNew'", TextView.class);

    target.knowledgeNew = Utils.findRequiredViewAsType(source, R.id.knowledge_new, "field 'knowledgeNew'", TextView.class);
    target.difficultyNew = Utils.findRequiredViewAsType(source, R.id.difficulty_new, "field 'difficultyNew'", TextView.class);
    target.timeNew = Utils.findRequiredViewAsType(source, R.id.time_new, "field 'timeNew'", TextView.class);
    target.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", LinearLayout.class);
    target.ivSubjectReview = Utils.findRequiredViewAsType(source, R.id.iv_subject_review, "field 'ivSubjectReview'", TextView.class);
    target.countReview = Utils.findRequiredViewAsType(source, R.id.count_review, "field 'countReview'", TextView.class);
    target.timeReview = Utils.findRequiredViewAsType(source, R.id.time_review, "field 'timeReview'", TextView.class);
    target.l2 = Utils.findRequiredViewAsType(source, R.id.l2, "field 'l2'", LinearLayout.class);
    target.countSubside = Utils.findRequiredViewAsType(source, R.id.count_subside, "field 'countSubside'", TextView.class);
    target.difficultySubside = Utils.findRequiredViewAsType(source, R.id.difficulty_subside, "field 'difficultySubside'", TextView.class);
    target.timeSubside = Utils.findRequiredViewAsType(source, R.id.time_subside, "field 'timeSubside'", TextView.class);
    target.l3 = Utils.findRequiredViewAsType(source, R.id.l3, "field 'l3'", LinearLayout.class);
    target.countQuick = Utils.findRequiredViewAsType(source, R.id.count_quick, "field 'countQuick'", TextView.class);
    target.timeQuick = Utils.findRequiredViewAsType(source, R.id.time_quick, "field 'timeQuick'", TextView.class);
    target.l4 = Utils.findRequiredViewAsType(source, R.id.l4, "field 'l4'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.quick = Utils.findRequiredViewAsType(source, R.id.quick, "field 'quick'", TextView.class);
    target.l5 = Utils.findRequiredViewAsType(source, R.id.l5, "field 'l5'", LinearLayout.class);
    target.practiceContent = Utils.findRequiredViewAsType(source, R.id.practice_content, "field 'practiceContent'", TextView.class);
    target.difficulty1 = Utils.findRequiredViewAsType(source, R.id.difficulty1, "field 'difficulty1'", TextView.class);
    target.difficulty2 = Utils.findRequiredViewAsType(source, R.id.difficulty2, "field 'difficulty2'", TextView.class);

    // Looked up as a plain View because only a listener is attached; the description names the
    // method it drives, for the error raised when the id is missing.
    btPrepared = Utils.findRequiredView(source, R.id.bt_prepared, "method 'onViewClicked'");
    // The debouncing listener ignores further clicks until the current one has been dispatched and
    // clicks are re-enabled on the main thread, so a fast double tap calls onViewClicked once.
    btPrepared.setOnClickListener(new DebouncingOnClickListener() {
      //重写响应事件
      @Override
      public void doClick(View p0) {
        // This uses the final constructor parameter, not the field, so it still reaches the
        // fragment after unbind nulls the field; unbind removes the listener to stop that.
        target.onViewClicked();
      }
    });
  }


  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first while the fragment's fields are still
    // reset through the local.
    SubjectModuleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the old view hierarchy be collected while the fragment
    // object itself may live on.
    target.toolBar = null;
    target.ivSubjectNew = null;
    target.knowledgeNew = null;
    target.difficultyNew = null;
    target.timeNew = null;
    target.l1 = null;
    target.ivSubjectReview = null;
    target.countReview = null;
    target.timeReview = null;
    target.l2 = null;
    target.countSubside = null;
    target.difficultySubside = null;
    target.timeSubside = null;
    target.l3 = null;
    target.countQuick = null;
    target.timeQuick = null;
    target.l4 = null;
    target.title = null;
    target.quick = null;
    target.l5 = null;
    target.practiceContent = null;
    target.difficulty1 = null;
    target.difficulty2 = null;

    // Detached so the anonymous listener, which holds the fragment, no longer keeps it reachable
    // from the view.
    btPrepared.setOnClickListener(null);
    btPrepared = null;
  }
}
