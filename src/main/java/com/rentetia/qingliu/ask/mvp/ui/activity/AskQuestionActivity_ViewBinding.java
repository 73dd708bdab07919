/*
 * Binds AskQuestionActivity. Text changes in the title field are forwarded to afterTextChanged,
 * and clicks on the Next and Cancel views go to onViewClicked through debouncing listeners. The
 * field's view, its watcher and each clicked view are kept here so that unbind can detach exactly
 * what was attached. unbind may run only once.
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

public class AskQuestionActivity_ViewBinding implements Unbinder {
    private AskQuestionActivity target;

    /**
     * The view and the watcher are held as a pair, because removeTextChangedListener needs this
     * same watcher instance on this same view.
     */
    private View etQuestionTitleView;
    private TextWatcher titleTextWatcher;
    private View nextView;
    private View cancelView;

    @UiThread
    public AskQuestionActivity_ViewBinding(AskQuestionActivity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.et_question_title, "field " +
                "'etQuestionTitle' and method 'afterTextChanged'");
        // The cast throws, naming the field, if the view at this ID is not an EditText.
        target.etQuestionTitle = Utils.castView(view, R.id.et_question_title, "field 'etQuestionTitle'",
                EditText.class);
        etQuestionTitleView = view;
        // Only the after-change callback forwards to the activity. The other two stay empty
        // because the activity binds nothing to them.
        titleTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {}

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.afterTextChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(titleTextWatcher);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_cancel is bound only for clicks and has no activity field. unbind therefore clears
        // only its listener.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView = view;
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
        AskQuestionActivity target = this.target;
        // A second call fails here, since target was nulled by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.etQuestionTitle = null;
        target.tvNext = null;


        ((TextView) etQuestionTitleView).removeTextChangedListener(titleTextWatcher);
        // The watcher is dropped only after it has been removed from the field view. Nulling it
        // earlier would lose the instance that removal needs.
        titleTextWatcher = null;
        etQuestionTitleView = null;


        // Clearing the listeners releases the anonymous classes, which capture the activity.
        nextView.setOnClickListener(null);
        nextView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
