/*
 * Second step of asking a question. The user writes a description of up to 200 characters and can
 * add emoji and pictures. Submitting sends the title received in the extras, the description and
 * the picture paths to the injected AskSubmitPresenter, which reports back through onSubmitSuccess
 * or onSubmitFailure; each of these closes the loading HUD that submission opened. Every click
 * goes through onViewClicked, which throttles them. Each edit calls onTextChanged and then
 * afterTextChanged, and the two share the changed range through two fields. Showing the emoji
 * panel hides the keyboard first, and hiding the panel cancels a pending delayed show.
 */
package com.rentetia.qingliu.ask.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.rentetia.qingliu.ask.R;
import com.rentetia.qingliu.ask.R2;
import com.rentetia.qingliu.ask.mvp.contract.AskSubmitContract;
import com.rentetia.qingliu.ask.mvp.di.DaggerAskSubmitComponent;
import com.rentetia.qingliu.ask.mvp.presenter.AskSubmitPresenter;
import com.rentetia.qingliu.ask.widgets.PicturesPreviewer;
import com.rentetia.qingliu.core.activity.ActivityStack;
import com.rentetia.qingliu.core.base.BaseMvpActivity;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.dialog.AlertDialogHelper;
import com.rentetia.qingliu.ui.emoji.EmojiSelectListener;
import com.rentetia.qingliu.ui.emoji.EmoticonPickerView;
import com.rentetia.qingliu.ui.helper.EmojiSpanHelper;
import com.rentetia.qingliu.ui.widgets.hub.KProgressHUD;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

@Route(path = "/question/question_detail")
public class AskQuestionDetailActivity extends BaseMvpActivity<AskSubmitPresenter>
    implements AskSubmitContract.AskQuestionView {

  /**
   * Time in milliseconds of the last accepted click. It starts at 0, so the first click always
   * passes the 500 ms check.
   */
  private long lastClickTime;
  private String questionTitle;
  private KProgressHUD progressHud;
  @BindView(R2.id.pictures_previewer)
  PicturesPreviewer mPicturesPreviewer;
  @BindView(R2.id.et_question_des)
  EditText etQuestionDes;
  @BindView(R2.id.tv_content_count)
  TextView tvContentCount;
  @BindView(R2.id.emoticon_picker_view)
  EmoticonPickerView mEmoticonPickerView;
  private Handler handler;

  @Override
  protected int getLayoutId() {
    return R.layout.ask_component_activity_question_detail;
  }

  @Override
  protected void handleExtras(@NonNull Bundle extras) {
    super.handleExtras(extras);
    // This is null if the extras hold no "question_title" entry. The value is sent unchanged as
    // the title parameter.
    questionTitle = extras.getString("question_title");
  }

  @Override
  protected void injectComponent(AppComponent appComponent) {
    // Builds the submit component with this activity as its view and injects the presenter that
    // onViewClicked uses on submit.
    DaggerAskSubmitComponent.builder().appComponent(appComponent).view(this).build().inject(this);
  }

  @Override
  public void onSubmitSuccess() {
    hideLoading();
    ToastUtils.showShort("问题已提交");
    // The title screen is finished as well, so leaving this screen does not return to a question
    // that was already submitted.
    ActivityStack.getInstance().finishActivityByClass(AskQuestionActivity.class);
    finish();
  }

  @Override
  public void onSubmitFailure(String message) {
    // The description and the chosen pictures are left in place, so the user can submit again.
    ToastUtils.showShort(message);
    hideLoading();
  }

  /**
   * The HUD cannot be cancelled, so the user waits for onSubmitSuccess or onSubmitFailure.
   */
  public void showLoading() {
    progressHud = KProgressHUD.create(this)
        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
        .setLabel("加载中")
        .setCancellable(false)
        .show();
  }

  public void hideLoading() {
    // Dismissing only a showing HUD means a later call does nothing once it is closed.
    if (progressHud.isShowing()) {
      progressHud.dismiss();
    }
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    mPicturesPreviewer.setContext(this);
    handler = new Handler();
    etQuestionDes.setFilters(new InputFilter[] {new InputFilter.LengthFilter(200)});
  }

  @OnTextChanged(value = R2.id.et_question_des, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  void afterTextChanged(Editable editable) {
    // Uses the start and count that onTextChanged recorded. The TextWatcher calls onTextChanged
    // before afterTextChanged for the same edit, so only the range just inserted is passed.
    EmojiSpanHelper.replaceEmojiSpans(context, editable, textStart, textCount);
  }

  /**
   * Written by onTextChanged and read by afterTextChanged. It describes only the most recent edit.
   */
  private int textStart;

  private int textCount;

  @OnTextChanged(R2.id.et_question_des)
  void onTextChanged(CharSequence s, int start, int before, int count) {
    textStart = start;
    textCount = count;
    // The counter shows the full current length. For example, 37 characters display as "37/200",
    // and the length filter keeps typed text from going past 200.
    String content = etQuestionDes.getText().toString().length() + "/200";
    tvContentCount.setText(content);
  }

  @OnClick({
      R2.id.tv_cancel, R2.id.tv_question_or_pay, R2.id.iv_hide_keyboard, R2.id.iv_show_image_picker,
      R2.id.iv_show_emoji, R2.id.et_question_des
  })
  public void onViewClicked(View view) {
    long currentTimeMillis = System.currentTimeMillis();
    // 如果点击时间小于500毫秒，忽略本次点击
    if (currentTimeMillis - lastClickTime < 500) return;
    // This is updated only for accepted clicks. Clicks at 1000, 1300 and 1550 ms accept the first
    // and third: 300 is below 500, while 550 is not.
    lastClickTime = currentTimeMillis;

    if (view.getId() == R.id.tv_cancel) {
      finish();
    } else if (view.getId() == R.id.tv_question_or_pay) {
      // The HUD cannot be cancelled, so it stays up until the presenter calls back with success or
      // failure.
      showLoading();
      Map<String, Object> params = new HashMap<>();
      params.put("title", questionTitle);
      params.put("content", etQuestionDes.getText().toString());
      // Title and content travel in the map, while the picture paths are passed as a separate
      // argument.
      presenter.submitAskWithImages(params, mPicturesPreviewer.getPaths());
    } else if (view.getId() == R.id.iv_hide_keyboard) {
      hideEmojiAndKeyboard();
    } else if (view.getId() == R.id.iv_show_image_picker) {
      hideEmojiAndKeyboard();
      // The keyboard and the emoji panel are closed first. The helper then shows the picker at
      // once if storage permission is held, or requests the permission otherwise.
      AskQuestionDetailPermissions.requestStoragePermission(this);
    } else if (view.getId() == R.id.iv_show_emoji) {
      toggleEmojiPicker();
    } else if (view.getId() == R.id.et_question_des) {
      // Tapping the description field closes the emoji panel.
      hideEmojiPicker();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwarded so that the helper can act on the storage request it made with request code 0.
    AskQuestionDetailPermissions.onStoragePermissionResult(this, requestCode, grantResults);
  }

  void showStoragePermissionRationale() {
    // Shown after the storage permission is refused. Confirming runs onSettingsDialogClick, which
    // opens the system settings.
    AlertDialogHelper.buildConfirmDialog(this, "温馨提示", "需要开启您手机的存储权限，是否现在开启", "去开启", "取消", true,
        (di, w) -> onSettingsDialogClick(di, w), null).show();
  }

  private void onSettingsDialogClick(DialogInterface di, int w) {
    // 跳转到设置界面
    Intent intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
    startActivity(intent);
  }

  void showPictures() {
    mPicturesPreviewer.onAddClick();
  }

  @Override
  protected void onDestroy() {
    // This also removes any pending showPanelRun, so the delayed show cannot run after the
    // activity is gone.
    hideEmojiAndKeyboard();
    super.onDestroy();
  }

  private void hideEmojiAndKeyboard() {
    hideEmojiPicker();
    hideKeyboard();
  }

  private void toggleEmojiPicker() {
    // Only GONE counts as hidden, so a panel in any other state is hidden on this click.
    if (mEmoticonPickerView.getVisibility() == View.GONE) {
      showEmojiPicker();
    } else {
      hideEmojiPicker();
    }
  }

  private void hideEmojiPicker() {
    // Removing the pending runnable stops a show posted in the last 200 ms from reopening the
    // panel after this hide.
    handler.removeCallbacks(showPanelRun);
    mEmoticonPickerView.setVisibility(View.GONE);
  }

  private void showEmojiPicker() {
    hideKeyboard();
    // The panel is set visible now and again by showPanelRun 200 ms later, unless hideEmojiPicker
    // cancels the second call first.
    handler.postDelayed(showPanelRun, 200L);
    mEmoticonPickerView.setVisibility(View.VISIBLE);
    // A fresh listener is attached on each show. Its inserts go into the description at the
    // cursor.
    mEmoticonPickerView.attach(new EmojiSelectListener() {
      @Override
      public void onSpecialEmoticonSelected(String emoji, String gif) {

      }

      @Override
      public void insertEmoticon(String emoji) {
        Editable editable = etQuestionDes.getText();
        // The "/DEL" entry is turned into a delete key press, so it removes text just as the
        // delete key would.
        if (emoji.equals("/DEL")) {
          etQuestionDes.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
          // A selection value below 0 is clamped to 0. For example, a caret at 4 with no selection
          // gives start = end = 4 and inserts the emoji there, while a selection from 2 to 6
          // replaces those four characters.
          int index = etQuestionDes.getSelectionStart();
          int start = index < 0 ? 0 : index;
          int end = Math.max(etQuestionDes.getSelectionEnd(), 0);
          editable.replace(start, end, emoji);
        }
      }
    });
  }

  /**
   * This is one shared instance, because removeCallbacks only cancels a post made with the same
   * Runnable.
   */
  private Runnable showPanelRun = new Runnable() {
    @Override
    public void run() {
      mEmoticonPickerView.setVisibility(View.VISIBLE);
    }
  };

  private void hideKeyboard() {
    // The description field's window token is used here. requireNonNull throws if the input method
    // service is unavailable.
    Objects.requireNonNull((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
        .hideSoftInputFromWindow(etQuestionDes.getWindowToken(), 0);
  }
}
