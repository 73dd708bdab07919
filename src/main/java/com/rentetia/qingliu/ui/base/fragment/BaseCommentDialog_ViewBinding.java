/*
 * Binds BaseCommentDialog's views and events to its root view and undoes that on unbind. The
 * constructor finds each required view and stores it in the dialog's fields. It routes clicks on
 * the text box, send button and face button to onViewClicked through debouncing listeners, and
 * adds a TextWatcher that forwards onTextChanged and afterTextChanged. It keeps its own references
 * to those views so that unbind can detach the listeners after clearing the dialog's fields.
 */
package com.rentetia.qingliu.ui.base.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.ui.R;
import com.rentetia.qingliu.ui.emoji.EmoticonPickerView;

public class BaseCommentDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null marks the binding as cleared.
   */
  private BaseCommentDialog target;

  private View etCommentView;
  private TextWatcher commentTextWatcher;
  private View sendView;
  private View faceView;

  @UiThread
  public BaseCommentDialog_ViewBinding(BaseCommentDialog target, View view) {
    this.target = target;
    // findRequiredView throws if the id is missing; the message names the members that need the
    // view.
    View viewIn = Utils.findRequiredView(view, R.id.et_comment, "field 'etComment', method 'onViewClicked', method 'onTextChanged', and method 'afterTextChanged'");
    target.etComment = Utils.castView(viewIn, R.id.et_comment, "field 'etComment'", EditText.class);
    etCommentView = viewIn;
    // DebouncingOnClickListener ignores clicks that arrive too soon after the previous one.
    viewIn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    commentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      // The dialog has no handler for this callback, so it is left empty.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) viewIn).addTextChangedListener(commentTextWatcher);

    View viewIn1 = Utils.findRequiredView(view, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(viewIn1, R.id.tv_send, "field 'tvSend'", TextView.class);
    sendView = viewIn1;
    viewIn1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.emoticonPickerView = Utils.findRequiredViewAsType(view, R.id.emoticon_picker_view, "field 'emoticonPickerView'", EmoticonPickerView.class);

    // The face button has no field; only its click is bound.
    View viewIn2 = Utils.findRequiredView(view, R.id.iv_face, "method 'onViewClicked'");
    faceView = viewIn2;
    viewIn2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    BaseCommentDialog target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etComment = null;
    target.tvSend = null;
    target.emoticonPickerView = null;

    etCommentView.setOnClickListener(null);
    ((TextView) etCommentView).removeTextChangedListener(commentTextWatcher);
    commentTextWatcher = null;
    etCommentView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    faceView.setOnClickListener(null);
    faceView = null;
  }
}
