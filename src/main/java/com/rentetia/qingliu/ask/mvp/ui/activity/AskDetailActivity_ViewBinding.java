/*
 * Connects an AskDetailActivity to its inflated layout. The constructor finds six views by ID,
 * stores them in the activity's fields, and wires the back button and the collect row to the
 * activity's onViewClicked through debouncing click listeners. unbind reverses this and may run
 * only once, after the constructor; a second call throws.
 */
package com.rentetia.qingliu.ask.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.ask.R;

public class AskDetailActivity_ViewBinding implements Unbinder {
    private AskDetailActivity target;

    /**
     * These hold the two clicked views only so that unbind can detach their listeners from the
     * same instances.
     */
    private View backClickView;
    private View llCollectClickView;

    @UiThread
    public AskDetailActivity_ViewBinding(AskDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws, with a message naming the quoted field, if the ID is absent from
        // source or the view has another type, so a layout mismatch shows up here rather than as a
        // later null.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", 
        RecyclerView.class);
        // One lookup serves both the ivBack field and the click binding, and the description names
        // both uses, so a missing view reports everything that depends on it.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backClickView = view;
        // Both listeners call the same onViewClicked, so the activity has to tell the back button
        // from the collect row by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_ask_collect, "field 'tvCollect'", TextView.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_ask_collect, "field 'ivCollect'", 
        AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
        target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
        llCollectClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AskDetailActivity target = this.target;
        // A second unbind finds target already null and fails instead of clearing the fields
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolBar = null;
        target.mRecyclerView = null;
        target.ivBack = null;
        target.tvCollect = null;
        target.ivCollect = null;
        target.llCollect = null;

        // Clearing the listeners drops the anonymous classes, which hold a reference to the
        // activity.
        backClickView.setOnClickListener(null);
        backClickView = null;
        llCollectClickView.setOnClickListener(null);
        llCollectClickView = null;
    }
}
