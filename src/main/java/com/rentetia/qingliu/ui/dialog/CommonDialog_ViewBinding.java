/*
 * Connects a CommonDialog to its layout by assigning its three TextView fields and sending clicks
 * on cancel and submit to its onViewClicked. unbind undoes all of this once: it clears the fields
 * and the click listeners.
 */
package com.rentetia.qingliu.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.ui.R;

public class CommonDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private CommonDialog target;

    /**
     * Kept so that unbind can detach the click listener, even after the target's fields have been
     * nulled.
     */
    private View cancelView;
    private View submitView;

    @UiThread
    public CommonDialog_ViewBinding(final CommonDialog target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException with this description if the id is missing or the view is
        // not a TextView.
        target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dialog_cancel, "field 'dialogCancel' and method 'onViewClicked'");
        target.dialogCancel = Utils.castView(view, R.id.dialog_cancel, "field 'dialogCancel'", TextView.class);
        cancelView = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The same view reference is reused for the second button, after the first one's listener
        // has been attached.
        view = Utils.findRequiredView(source, R.id.dialog_submit, "field 'dialogSubmit' and method 'onViewClicked'");
        target.dialogSubmit = Utils.castView(view, R.id.dialog_submit, "field 'dialogSubmit'", TextView.class);
        submitView = view;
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
        CommonDialog target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogContent = null;
        target.dialogCancel = null;
        target.dialogSubmit = null;

        // Clearing the listeners breaks the link from the views back to the dialog held by the
        // anonymous classes.
        cancelView.setOnClickListener(null);
        cancelView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
