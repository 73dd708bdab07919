/*
 * Connects PayDialogFragment's annotated fields and click handler to the dialog's inflated views.
 * The constructor stores the three label texts and three price texts, and the three method images,
 * each with a debouncing listener that forwards to onViewClicked. The pay button gets the same
 * listener but no field. unbind nulls every field, detaches all four listeners, and throws if it
 * has already run. All four listening views are kept here so unbind can reach them, including the
 * pay button, which the fragment never holds.
 */
package com.rentetia.qingliu.ask.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.qingliu.ask.R;

public class PayDialogFragment_ViewBinding implements Unbinder {
  private PayDialogFragment target;

  private View goldPayView;

  private View wechatPayView;

  private View aliPayView;

  private View payButtonView;

  @UiThread
  public PayDialogFragment_ViewBinding(final PayDialogFragment target, View source) {
    this.target = target;

    View view;
    // These text views are only looked up and type-checked. A missing id makes
    // findRequiredViewAsType fail, using the quoted description.
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'tvRemain'", TextView.class);
    target.tvGoldPrice = Utils.findRequiredViewAsType(source, R.id.tv_gold_price, "field 'tvGoldPrice'", TextView.class);
    // Each method image is found, type-checked as AppCompatImageView, kept for unbinding, and
    // wired to forward clicks to onViewClicked, which picks the selection by view id.
    view = Utils.findRequiredView(source, R.id.iv_gold_pay, "field 'ivGoldPay' and method 'onViewClicked'");
    target.ivGoldPay = Utils.castView(view, R.id.iv_gold_pay, "field 'ivGoldPay'", AppCompatImageView.class);
    goldPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWechatPrice = Utils.findRequiredViewAsType(source, R.id.tv_wechat_price, "field 'tvWechatPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wechat_pay, "field 'ivWechatPay' and method 'onViewClicked'");
    target.ivWechatPay = Utils.castView(view, R.id.iv_wechat_pay, "field 'ivWechatPay'", AppCompatImageView.class);
    wechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAlipayPrice = Utils.findRequiredViewAsType(source, R.id.tv_alipay_price, "field 'tvAlipayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_alipay, "field 'ivAliPay' and method 'onViewClicked'");
    target.ivAliPay = Utils.castView(view, R.id.iv_alipay, "field 'ivAliPay'", AppCompatImageView.class);
    aliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay button is looked up only for its click handler and kept in payButtonView so unbind
    // can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    payButtonView = view;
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
    PayDialogFragment target = this.target;
    // target becomes null only below, so a second unbind throws here before touching any fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGold = null;
    target.tvRemain = null;
    target.tvGoldPrice = null;
    target.ivGoldPay = null;
    target.tvWechatPrice = null;
    target.ivWechatPay = null;
    target.tvAlipayPrice = null;
    target.ivAliPay = null;

    // Removing each listener drops the anonymous class's reference to the fragment. Each stored
    // view reference is then nulled.
    goldPayView.setOnClickListener(null);
    goldPayView = null;
    wechatPayView.setOnClickListener(null);
    wechatPayView = null;
    aliPayView.setOnClickListener(null);
    aliPayView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
  }
}
