/*
 * Assigns SubjectTestActivity's container, title, delete text and toolbar from a source view and
 * clears them in unbind; it attaches no listeners.
 */
package com.rentetia.qingliu.challenge.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.ContentFrameLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.qingliu.challenge.R;

public class SubjectTestActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the unbound marker once set to null.
     */
    private SubjectTestActivity target;

    @UiThread
    public SubjectTestActivity_ViewBinding(SubjectTestActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming its field, if the id is missing or has the wrong type.
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", ContentFrameLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectTestActivity target = this.target;
        // A second unbind fails here rather than silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flContainer = null;
        target.tvTitle = null;
        target.tvDelete = null;
        target.toolBar = null;
    }
}
