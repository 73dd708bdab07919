/*
 * Binds FileActivity's toolbar and twelve counter views by id, and attaches a debounced click
 * listener to each of the three entry rows that forwards to onViewClicked. The row views are kept
 * in fields here so unbind can detach their listeners later. unbind nulls the activity's fields,
 * then removes and drops each listener, and it throws if called a second time.
 */
package com.rentetia.qingliu.personal.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.personal.R;
import com.rentetia.qingliu.ui.widgets.BoldTextView;

public class FileActivity_ViewBinding implements Unbinder {
  private FileActivity target;

  /**
   * Kept only so unbind can remove this row's listener; the activity has no field for these rows.
   */
  private View fileWeekView;

  private View fileMonthView;

  private View fileHistoryView;

  @UiThread
  public FileActivity_ViewBinding(final FileActivity target, View source) {
    this.target = target;

    // Reused for each clickable row in turn.
    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvWeekTotal = Utils.findRequiredViewAsType(source, R.id.tv_week_total, "field 'tvWeekTotal'", BoldTextView.class);
    target.tvWeekVideo = Utils.findRequiredViewAsType(source, R.id.tv_week_video, "field 'tvWeekVideo'", BoldTextView.class);
    target.tvWeekSubject = Utils.findRequiredViewAsType(source, R.id.tv_week_subject, "field 'tvWeekSubject'", BoldTextView.class);
    target.tvWeekWord = Utils.findRequiredViewAsType(source, R.id.tv_week_word, "field 'tvWeekWord'", BoldTextView.class);
    target.tvMonthTotal = Utils.findRequiredViewAsType(source, R.id.tv_month_total, "field 'tvMonthTotal'", BoldTextView.class);
    target.tvMonthVideo = Utils.findRequiredViewAsType(source, R.id.tv_month_video, "field 'tvMonthVideo'", BoldTextView.class);
    target.tvMonthSubject = Utils.findRequiredViewAsType(source, R.id.tv_month_subject, "field 'tvMonthSubject'", BoldTextView.class);
    target.tvMonthWord = Utils.findRequiredViewAsType(source, R.id.tv_month_word, "field 'tvMonthWord'", BoldTextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", BoldTextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", BoldTextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", BoldTextView.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", BoldTextView.class);
    // Required lookup: a layout without file_week throws here, naming the method that needed the
    // view.
    view = Utils.findRequiredView(source, R.id.file_week, "method 'onViewClicked'");
    fileWeekView = view;
    // Suppresses repeat clicks until a re-enable posted to the main thread runs, so a fast double
    // tap does not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same required lookup and forwarding for the month row.
    view = Utils.findRequiredView(source, R.id.file_month, "method 'onViewClicked'");
    fileMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same required lookup and forwarding for the history row.
    view = Utils.findRequiredView(source, R.id.file_history, "method 'onViewClicked'");
    fileHistoryView = view;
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
    // The local copy lets the field be cleared first, so a repeated unbind meets the null check
    // and throws.
    FileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvWeekTotal = null;
    target.tvWeekVideo = null;
    target.tvWeekSubject = null;
    target.tvWeekWord = null;
    target.tvMonthTotal = null;
    target.tvMonthVideo = null;
    target.tvMonthSubject = null;
    target.tvMonthWord = null;
    target.tvTotal = null;
    target.tvVideo = null;
    target.tvSubject = null;
    target.tvWord = null;

    // Listeners are removed before the references are dropped, so the rows no longer call back
    // into the released activity.
    fileWeekView.setOnClickListener(null);
    fileWeekView = null;
    fileMonthView.setOnClickListener(null);
    fileMonthView = null;
    fileHistoryView.setOnClickListener(null);
    fileHistoryView = null;
  }
}
