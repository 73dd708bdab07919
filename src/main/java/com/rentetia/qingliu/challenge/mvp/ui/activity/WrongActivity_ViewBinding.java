/*
 * Looks up WrongActivity's toolbar, nine subject checkboxes, title and confirm button in a source
 * view. It sends confirm clicks to onViewClicked through a debouncing listener, and in unbind it
 * clears every field and the confirm listener. The confirm button is not stored on the activity;
 * only its view is kept here so that its listener can be removed.
 */
package com.rentetia.qingliu.challenge.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.challenge.R;

public class WrongActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also makes a second unbind detectable.
     */
    private WrongActivity target;

    /**
     * The only reference to the confirm button, since the activity has no field for it.
     */
    private View confirmView;

    @UiThread
    public WrongActivity_ViewBinding(final WrongActivity target, View source) {
        this.target = target;

        View view;
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        // Each checkbox id must exist in the layout as a CheckBox, or the lookup throws naming the
        // field.
        target.chinese = Utils.findRequiredViewAsType(source, R.id.chinese, "field 'chinese'", CheckBox.class);
        target.math = Utils.findRequiredViewAsType(source, R.id.math, "field 'math'", CheckBox.class);
        target.english = Utils.findRequiredViewAsType(source, R.id.english, "field 'english'", CheckBox.class);
        target.polity = Utils.findRequiredViewAsType(source, R.id.polity, "field 'polity'", CheckBox.class);
        target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", CheckBox.class);
        target.geography = Utils.findRequiredViewAsType(source, R.id.geography, "field 'geography'", CheckBox.class);
        target.biology = Utils.findRequiredViewAsType(source, R.id.biology, "field 'biology'", CheckBox.class);
        target.chemistry = Utils.findRequiredViewAsType(source, R.id.chemistry, "field 'chemistry'", CheckBox.class);
        target.physics = Utils.findRequiredViewAsType(source, R.id.physics, "field 'physics'", CheckBox.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The description names only the method, because no field receives this view.
        view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
        confirmView = view;
        // Debounced, so a quick double tap does not run onViewClicked twice.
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
        WrongActivity target = this.target;
        // Unbinding a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields leaves the activity holding none of these views after unbind.
        target.toolBar = null;
        target.chinese = null;
        target.math = null;
        target.english = null;
        target.polity = null;
        target.history = null;
        target.geography = null;
        target.biology = null;
        target.chemistry = null;
        target.physics = null;
        target.tvTitle = null;

        // Detaches the listener so the button no longer references the binding or its activity.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
