/*
 * Binds AskQuestionDetailActivity. It finds the description field, picture previewer, counter and
 * emoji panel, and attaches listeners that forward to the activity. The description field carries
 * three bindings at once: a click and two text callbacks. Five more views carry only click
 * listeners, all routed to onViewClicked. Each view with a listener, and the watcher, is kept here
 * so that unbind can detach them from the same instances; unbind throws if it runs twice.
 */
package com.rentetia.qingliu.ask.mvp.ui.activity;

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

import com.rentetia.qingliu.ask.R;
import com.rentetia.qingliu.ask.widgets.PicturesPreviewer;
import com.rentetia.qingliu.ui.emoji.EmoticonPickerView;

public class AskQuestionDetailActivity_ViewBinding implements Unbinder {
    private AskQuestionDetailActivity target;

    /**
     * These hold the views that received listeners, which unbind needs after the activity's fields
     * are cleared.
     */
    private View etQuestionDesView;
    private TextWatcher textWatcher;
    private View cancelView;
    private View questionOrPayView;
    private View hideKeyboardView;
    private View showImagePickerView;
    private View showEmojiView;

    @UiThread
    public AskQuestionDetailActivity_ViewBinding(AskQuestionDetailActivity target, View source) {
        this.target = target;

        // One lookup serves the field and all three methods. The description lists each of them,
        // so a missing view reports every binding that depends on it.
        View view = Utils.findRequiredView(source, R.id.et_question_des, "field 'etQuestionDes', method " +
                "'onViewClicked', method 'onTextChanged', and method 'afterTextChanged'");
        target.etQuestionDes = Utils.castView(view, R.id.et_question_des, "field 'etQuestionDes'",
                EditText.class);
        etQuestionDesView = view;
        // Clicks on the field reach onViewClicked, which hides the emoji panel. Both this
        // debouncing listener and the activity's own 500 ms check apply to them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both onTextChanged and afterTextChanged forward to the activity. Android calls them in
        // that order for each edit, which lets the activity pass the changed range from the first
        // to the second. beforeTextChanged stays empty because nothing is bound to it.
        textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged(p0, p1, p2, p3);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.afterTextChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(textWatcher);
        // These three views are bound only as fields and get no listeners, so unbind just nulls
        // them.
        target.mPicturesPreviewer = Utils.findRequiredViewAsType(source, R.id.pictures_previewer, "field " +
                "'mPicturesPreviewer'", PicturesPreviewer.class);
        target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'",
                TextView.class);
        target.mEmoticonPickerView = Utils.findRequiredViewAsType(source, R.id.emoticon_picker_view, "field " +
                "'mEmoticonPickerView'", EmoticonPickerView.class);
        // The next five views have no activity fields. Only their references are kept here, so
        // that unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_question_or_pay, "method 'onViewClicked'");
        questionOrPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_hide_keyboard, "method 'onViewClicked'");
        hideKeyboardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_show_image_picker, "method 'onViewClicked'");
        showImagePickerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_show_emoji, "method 'onViewClicked'");
        showEmojiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AskQuestionDetailActivity target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        // Nulling these fields releases the activity's references to its views.
        target.etQuestionDes = null;
        target.mPicturesPreviewer = null;
        target.tvContentCount = null;
        target.mEmoticonPickerView = null;


        // The description view had both a click listener and a watcher, so both are removed before
        // the reference is dropped.
        etQuestionDesView.setOnClickListener(null);
        ((TextView) etQuestionDesView).removeTextChangedListener(textWatcher);
        textWatcher = null;
        etQuestionDesView = null;


        // Each listener is an anonymous class that captures the activity. Clearing it means the
        // views no longer keep the activity reachable.
        cancelView.setOnClickListener(null);
        cancelView = null;
        questionOrPayView.setOnClickListener(null);
        questionOrPayView = null;
        hideKeyboardView.setOnClickListener(null);
        hideKeyboardView = null;
        showImagePickerView.setOnClickListener(null);
        showImagePickerView = null;
        showEmojiView.setOnClickListener(null);
        showEmojiView = null;
    }
}
