/*
 * Stores five of the login screen's views in activity fields and sends taps on all seven clickable
 * views to onViewClicked(View), which tells them apart by id. ivHide and btLogin are both fields
 * and click sources. iv_close, bt_register, bt_forget_password, iv_qq and iv_wechat get only a
 * listener. Each view with a listener is also kept here so that unbind can remove its listener.
 */
package com.rentetia.qingliu.user.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.user.R;

public class LoginActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private LoginActivity target;


    /**
     * Local references to every view given a listener, so unbind can detach each one.
     */
    private View iv_close;
    private View bt_register;
    private View bt_forget_password;
    private View bt_login;
    private View iv_hide;
    private View iv_qq;
    private View iv_wechat;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;
        View view;
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);

        // ivHide is both a field and a click source, so it is found once and then cast to its
        // field type.
        view = Utils.findRequiredView(source, R.id.iv_hide, "field 'ivHide' and method 'onViewClicked'");
        target.ivHide = Utils.castView(view, R.id.iv_hide, "field 'ivHide'", AppCompatImageView.class);
        iv_hide = view;
        // The debouncing listener filters rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
        target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
        bt_login = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);


        // The description here names only the method, because this view has no matching field on
        // the activity.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        iv_close = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.bt_register, "method 'onViewClicked'");
        bt_register = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.bt_forget_password, "method 'onViewClicked'");
        bt_forget_password = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
        iv_qq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
        iv_wechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Throws on a second call; target is nulled before the fields are cleared, so this check
        // keeps holding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etMobile = null;
        target.etPassword = null;
        target.ivHide = null;
        target.btLogin = null;
        target.tvAgree = null;
        // Detaching each listener stops the views from calling into the activity after unbinding.
        iv_hide.setOnClickListener(null);
        iv_hide = null;

        bt_login.setOnClickListener(null);
        bt_login = null;

        iv_close.setOnClickListener(null);
        iv_close = null;

        bt_register.setOnClickListener(null);
        bt_register = null;

        bt_forget_password.setOnClickListener(null);
        bt_forget_password = null;

        iv_qq.setOnClickListener(null);
        iv_qq = null;

        iv_wechat.setOnClickListener(null);
        iv_wechat = null;
    }
}
