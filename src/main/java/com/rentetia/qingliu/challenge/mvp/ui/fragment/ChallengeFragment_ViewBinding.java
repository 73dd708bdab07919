/*
 * Connects ChallengeFragment to its layout: the constructor finds each required view, stores it in
 * the fragment's fields, and gives seven buttons debouncing click listeners that forward to
 * onViewClicked. unbind reverses this by clearing the fragment fields, detaching each listener and
 * dropping every view reference. It may be called only once.
 */
package com.rentetia.qingliu.challenge.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.ui.widgets.BoldTextView;
import com.rentetia.qingliu.ui.widgets.StateView;

public class ChallengeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private ChallengeFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners later.
   */
  private View viewRandom;

  private View viewWord;

  private View viewWrong;

  private View viewRecord;

  private View viewBtStart;

  private View viewBtLogin;

  private View viewTest;

  @UiThread
  public ChallengeFragment_ViewBinding(ChallengeFragment target, View source) {
    this.target = target;

    View view;
    target.quotes = Utils.findRequiredViewAsType(source, R.id.quotes, "field 'quotes'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.countComplete = Utils.findRequiredViewAsType(source, R.id.count_complete, "field 'countComplete'", BoldTextView.class);
    target.dayNum = Utils.findRequiredViewAsType(source, R.id.day_num, "field 'dayNum'", BoldTextView.class);
    target.countTime = Utils.findRequiredViewAsType(source, R.id.count_time, "field 'countTime'", TextView.class);
    target.rlBgTop = Utils.findRequiredViewAsType(source, R.id.rl_bg_top, "field 'rlBgTop'", RelativeLayout.class);
    target.llChallenge = Utils.findRequiredViewAsType(source, R.id.ll_challenge, "field 'llChallenge'", LinearLayout.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", StateView.class);
    view = Utils.findRequiredView(source, R.id.random, "method 'onViewClicked'");
    viewRandom = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same pattern repeats for each remaining button, and all of them forward to the single
    // onViewClicked, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.word, "method 'onViewClicked'");
    viewWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wrong, "method 'onViewClicked'");
    viewWrong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.record, "method 'onViewClicked'");
    viewRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_start, "method 'onViewClicked'");
    viewBtStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onViewClicked'");
    viewBtLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.test, "method 'onViewClicked'");
    viewTest = view;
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
    ChallengeFragment target = this.target;
    // A second unbind throws instead of doing nothing, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the old views be collected after the fragment's view is destroyed
    // while the fragment itself lives on.
    target.quotes = null;
    target.author = null;
    target.countComplete = null;
    target.dayNum = null;
    target.countTime = null;
    target.rlBgTop = null;
    target.llChallenge = null;
    target.llLogin = null;
    target.stateView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture target.
    viewRandom.setOnClickListener(null);
    viewRandom = null;
    viewWord.setOnClickListener(null);
    viewWord = null;
    viewWrong.setOnClickListener(null);
    viewWrong = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
    viewBtStart.setOnClickListener(null);
    viewBtStart = null;
    viewBtLogin.setOnClickListener(null);
    viewBtLogin = null;
    viewTest.setOnClickListener(null);
    viewTest = null;
  }
}
