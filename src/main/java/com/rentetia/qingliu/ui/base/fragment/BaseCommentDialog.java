/*
 * Bottom-aligned comment dialog with a text box, a send button and an emoticon picker; subclasses
 * turn the text into a posted comment. Butter Knife binds the views in onCreateView. On each edit,
 * onTextChanged records the changed range, and afterTextChanged then enables send and converts
 * emoji in just that range. Opening the picker hides the soft keyboard, and tapping the text box
 * hides the picker. Subclasses inject their dependencies through injectComponent and post through
 * sendComment, with the CommentSuccessListener kept for them to notify.
 */
package com.rentetia.qingliu.ui.base.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.Editable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.rentetia.qingliu.core.base.BaseApp;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.R;
import com.rentetia.qingliu.ui.R2;
import com.rentetia.qingliu.ui.emoji.EmojiSelectListener;
import com.rentetia.qingliu.ui.emoji.EmoticonPickerView;
import com.rentetia.qingliu.ui.helper.EmojiSpanHelper;

public abstract class BaseCommentDialog<T, P> extends AppCompatDialogFragment implements EmojiSelectListener {
    @BindView(R2.id.et_comment)
    protected EditText etComment;
    @BindView(R2.id.tv_send)
    protected TextView tvSend;
    @BindView(R2.id.emoticon_picker_view)
    protected EmoticonPickerView emoticonPickerView;
    private Unbinder unbinder;
    protected CommentSuccessListener<T> commentListener;

    /**
     * Start and length of the last edit, written by onTextChanged and read by afterTextChanged,
     * which TextWatcher calls after it.
     */
    private int changeStart;
    private int changeCount;

    protected P presenter;

    /**
     * Created in onViewCreated; the picker show and hide methods dereference it, so they must not
     * run before then.
     */
    protected Handler handler;

    public void hideEmoticonAndKeyboard() {
        hideEmoticonPicker();
        KeyboardUtils.hideSoftInput(etComment);
    }

    protected abstract void injectComponent(AppComponent appComponent);

    public void clearInput() {
        // Setting null text clears the box, and the watcher then disables send.
        etComment.setText(null);
    }

    public void setCommentListener(CommentSuccessListener<T> commentListener) {
        this.commentListener = commentListener;
    }

    @Override
    public void insertEmoticon(String emoticonName) {
        Editable editable = etComment.getText();
        // '/DEL' is sent to the text box as a backspace key-down rather than inserted as text.
        if (emoticonName.equals("/DEL")) {
            etComment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int selectionStart = etComment.getSelectionStart();
            int selectionEnd = etComment.getSelectionEnd();
            // The selection getters return -1 when there is no selection, and clamping to 0
            // inserts at the start. With text 'ab' and the cursor after 'a', both are 1 and the
            // name goes between the letters.
            if (selectionStart < 0) {
                selectionStart = 0;
            }
            if (selectionEnd < 0) {
                selectionEnd = 0;
            }
            editable.replace(selectionStart, selectionEnd, emoticonName);
        }
    }

    @OnTextChanged
    void afterTextChanged(Editable s) {
        // Send is enabled exactly when the box holds at least one character.
        tvSend.setEnabled(s.toString().length() > 0);
        // Only the range changed by the last edit is rescanned, using the values onTextChanged
        // stored.
        EmojiSpanHelper.replaceEmojiSpans(getContext(), s, changeStart, changeCount);
    }

    @Override
    public void onSpecialEmoticonSelected(String emoticonName, String text) {

    }

    @OnTextChanged
    void onTextChanged(CharSequence s, int start, int before, int count) {
        changeStart = start;
        changeCount = count;
    }

    protected void toggleEmoticonPicker() {
        if (emoticonPickerView.getVisibility() == View.GONE) {
            showEmoticonPicker();
        } else {
            hideEmoticonPicker();
        }
    }

    protected void hideEmoticonPicker() {
        // Drops a pending delayed show, so the picker cannot reappear 200 ms after being hidden.
        handler.removeCallbacks(showEmoticonRunnable);
        emoticonPickerView.setVisibility(View.GONE);
    }

    protected void showEmoticonPicker() {
        KeyboardUtils.hideSoftInput(etComment);
        // The picker is set visible now and again by the runnable 200 ms later; hideEmoticonPicker
        // cancels that second call.
        handler.postDelayed(showEmoticonRunnable, 200);
        emoticonPickerView.setVisibility(View.VISIBLE);
        emoticonPickerView.attach(this);
    }

    protected Runnable showEmoticonRunnable = new Runnable() {
        @Override
        public void run() {
            emoticonPickerView.setVisibility(View.VISIBLE);
        }
    };

    @OnClick
    public void onViewClicked(View view) {
        // Dispatched by view id: send posts, the face button toggles the picker, and a tap on the
        // text box hides the picker.
        if (view.getId() == R.id.tv_send) {
            sendComment();
        } else if (view.getId() == R.id.iv_face) {
            toggleEmoticonPicker();
        } else if (view.getId() == R.id.et_comment) {
            hideEmoticonPicker();
        }
    }

    protected abstract void sendComment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, and the BottomDialog style.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        if (window != null) {
            // requestFeature works only before the dialog's content is set, so it runs here before
            // the view is returned.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        getDialog().setCanceledOnTouchOutside(true);
        View rootView = inflater.inflate(R.layout.fragment_dialog_comment, container, false);
        // Kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Runs while the views are still bound; after unbind they are null.
        hideEmoticonAndKeyboard();
        super.onDestroyView();
        // Skips the EMPTY unbinder and the case where binding never happened.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dependencies are injected once the view exists; the handler is created right after.
        injectComponent(BaseApp.getAppComponent());
        handler = new Handler();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing is applied in onStart, once the dialog has its window: full width, content
        // height, pinned to the bottom.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    public interface CommentSuccessListener<T> {
        void onCommentSuccess(T t);
    }
}
