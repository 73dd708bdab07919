/*
 * Binds SubjectSelectActivity's title, toolbar, recycler view and confirm button to views found in
 * a source view. It also routes confirm clicks to onViewClicked through a debouncing listener, and
 * undoes all of this in unbind. A required id that is missing or of the wrong type fails with an
 * error that names the field.
 */
package com.rentetia.qingliu.challenge.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.challenge.R;

public class SubjectSelectActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and doubles as the guard against unbinding twice.
     */
    private SubjectSelectActivity target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View confirmView;

    @UiThread
    public SubjectSelectActivity_ViewBinding(final SubjectSelectActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // Looked up once as a plain View, so the same instance serves the field cast and the
        // listener.
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
        confirmView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectSelectActivity target = this.target;
        // A second unbind throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.toolBar = null;
        target.recyclerView = null;
        target.btConfirm = null;

        // Removing the listener stops the view from holding the binding and its activity.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
