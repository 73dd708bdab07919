/*
 * Connects a ChallengeVocabularyActivity to its layout. The constructor fills the toolbar, pager
 * and two label fields from the view tree by id, and sends debounced clicks on the next button to
 * onViewClicked, which takes no view argument. unbind clears those fields and the listener so the
 * activity keeps no views after teardown. A second call throws because target is already null.
 */
package com.rentetia.qingliu.challenge.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.challenge.R;

public class ChallengeVocabularyActivity_ViewBinding implements Unbinder {
  private ChallengeVocabularyActivity target;

  private View nextButton;

  @UiThread
  public ChallengeVocabularyActivity_ViewBinding(final ChallengeVocabularyActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    // Only the next button's handler is bound here; the toolbar and pager listeners are set by the
    // activity in onCreate.
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onViewClicked'");
    nextButton = view;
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
    ChallengeVocabularyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.viewPager = null;
    target.index = null;
    target.num = null;

    nextButton.setOnClickListener(null);
    nextButton = null;
  }
}
