/*
 * Looks up the views of the complete-personal-info screen, stores them in the activity's fields
 * and attaches click listeners that call back into the activity. The avatar and the complete
 * button share onViewClicked(View), which branches on the view id. The province row calls the
 * no-argument onViewClicked(). unbind clears the fields and listeners and may run only once for
 * each binding.
 */
package com.rentetia.qingliu.user.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.ui.widgets.CircleImageView;
import com.rentetia.qingliu.user.R;

public class CompletePersonalInfoActivity_ViewBinding implements Unbinder {

    private CompletePersonalInfoActivity target;
    /**
     * Kept only so unbind can detach the listeners attached in the constructor.
     */
    private View btComplete;
    private View header_view;

    private View rl_province;

    @UiThread
    public CompletePersonalInfoActivity_ViewBinding(CompletePersonalInfoActivity target, View source) {
        this.target = target;
        View view;
        // Each required lookup throws an exception naming the field when the layout lacks the id
        // or the view has another type.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etInvite = Utils.findRequiredViewAsType(source, R.id.et_invite, "field 'etInvite'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_complete, "field 'btComplete' and method 'onViewClicked'");
        target.btComplete = Utils.castView(view, R.id.bt_complete, "field 'btComplete'", AppCompatButton.class);
        btComplete = view;
        // The debouncing listener filters rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.header_view, "field 'headerView' and method 'onViewClicked'");
        target.headerView = Utils.castView(view, R.id.header_view, "field 'headerView'", CircleImageView.class);
        header_view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_province, "field 'rlProvince' and method 'onViewClicked'");
        target.rlProvince = Utils.castView(view, R.id.rl_province, "field 'rlProvince'", RelativeLayout.class);
        rl_province = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The province row maps to the no-argument overload, so it never receives the
                // clicked view.
                target.onViewClicked();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        CompletePersonalInfoActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolBar = null;
        target.etName = null;
        target.etInvite = null;
        target.btComplete = null;
        target.rgSex = null;
        target.headerView = null;
        target.tvProvince = null;
        target.rlProvince = null;
        // Listeners are removed from the views themselves so the views no longer hold callbacks
        // into the activity.
        btComplete.setOnClickListener(null);
        btComplete = null;
        header_view.setOnClickListener(null);
        header_view = null;
        rl_province.setOnClickListener(null);
        rl_province = null;

    }
}
