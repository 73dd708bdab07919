/*
 * First step of asking a question. The user types a title of at most 30 characters; Next opens the
 * detail screen with that title, and Cancel closes this screen. Next is enabled only after an edit
 * leaves the field non-empty, and the soft keyboard is dismissed whenever the screen stops.
 */
package com.rentetia.qingliu.ask.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentetia.qingliu.ask.R;
import com.rentetia.qingliu.ask.R2;
import com.rentetia.qingliu.ask.util.AskRouter;
import com.rentetia.qingliu.core.base.BaseActivity;

import java.util.Objects;

@Route(path = "/question/question_title")
public class AskQuestionActivity extends BaseActivity {

  @BindView(R2.id.et_question_title)
  EditText etQuestionTitle;
  @BindView(R2.id.tv_next)
  TextView tvNext;

  @Override
  protected int getLayoutId() {
    return R.layout.ask_component_activity_question;
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The length filter truncates typed or pasted input beyond 30 characters.
    etQuestionTitle.setFilters(new InputFilter[] {new InputFilter.LengthFilter(30)});
  }

  @OnTextChanged(value = R2.id.et_question_title, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  void afterTextChanged(Editable editable) {
    // For example, deleting the last remaining character gives length 0 and disables Next, and
    // typing one character enables it again.
    tvNext.setEnabled(editable.toString().length() != 0);
  }

  @OnClick({R2.id.tv_next, R2.id.tv_cancel})
  public void onViewClicked(View view) {
    if (view.getId() == R.id.tv_next) {
      // The title is read at click time, so whatever the field holds at that moment is passed on.
      AskRouter.openQuestionDetail(etQuestionTitle.getText().toString());
    } else if (view.getId() == R.id.tv_cancel) {
      finish();
    }
  }

  private void hideKeyboard() {
    Objects.requireNonNull((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
        .hideSoftInputFromWindow(etQuestionTitle.getWindowToken(), 0);
  }

  @Override
  protected void onStop() {
    // This runs on every stop, so the keyboard is dismissed whether the user went on to the detail
    // screen or left the app.
    hideKeyboard();
    super.onStop();
  }
}
