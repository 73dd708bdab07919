/*
 * Shows a bottom-anchored, title-less payment sheet with three payment-method images and a pay
 * button. The images act as a single-choice group: each tap calls selectPayMethod so that only the
 * tapped image is selected, and gold is selected when the view is created. The pay button only
 * notifies payListener, if one is set, without passing the chosen method. Views are bound in
 * onCreateView and unbound in onDestroyView, and onStart stretches the window to full width at the
 * bottom.
 */
package com.rentetia.qingliu.ask.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.AppCompatImageView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rentetia.qingliu.ask.R;

/**
 * desc：支付框
 */
public class PayDialogFragment extends AppCompatDialogFragment {

    @BindView(R.id.tv_gold)
    TextView tvGold;

    @BindView(R.id.tv_remain)
    TextView tvRemain;

    @BindView(R.id.tv_gold_price)
    TextView tvGoldPrice;

    @BindView(R.id.iv_gold_pay)
    AppCompatImageView ivGoldPay;

    @BindView(R.id.tv_wechat_price)
    TextView tvWechatPrice;

    @BindView(R.id.iv_wechat_pay)
    AppCompatImageView ivWechatPay;

    @BindView(R.id.tv_alipay_price)
    TextView tvAlipayPrice;

    @BindView(R.id.iv_alipay)
    AppCompatImageView ivAliPay;

    public interface OnPayClickListener {
        void onPayClick();
    }

    private Unbinder unbinder;

    private OnPayClickListener payListener;


    /**
     * Every call here passes exactly one true value. The arguments go to gold, ivAliPay and
     * ivWechatPay in that order, so the last two differ from the order of the click ids.
     */
    private void selectPayMethod(boolean goldSelected, boolean aliPayWeChatSelected, boolean weChatSelected) {
        ivGoldPay.setSelected(goldSelected);
        ivAliPay.setSelected(aliPayWeChatSelected);
        ivWechatPay.setSelected(weChatSelected);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE together with the module's bottom-dialog style sets the dialog's look
        // before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.Ask_BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // The no-title feature is requested here, before the dialog receives its content view. A
        // null window skips the request.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }

        // A tap outside the sheet dismisses it.
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.ask_component_fragment_pay_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.iv_gold_pay, R.id.iv_wechat_pay, R.id.iv_alipay, R.id.btn_pay})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_gold_pay) {
            selectPayMethod(true, false, false);
        } else if (view.getId() == R.id.iv_wechat_pay) {
            selectPayMethod(false, false, true);
        } else if (view.getId() == R.id.iv_alipay) {
            selectPayMethod(false, true, false);
        } else if (view.getId() == R.id.btn_pay) {
            // With no listener set, the pay tap does nothing. Otherwise onPayClick is called with
            // no data about the selected method.
            if (payListener == null)
                return;

            payListener.onPayClick();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views, so the image fields exist when gold is made
        // the default choice.
        selectPayMethod(true, false, false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null unbinder or Unbinder.EMPTY means no bindings are held, so unbind is called only
        // on a real binding.
        if (unbinder != null && unbinder != Unbinder.EMPTY)
            unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // After super.onStart the dialog window exists. Its attributes are changed to full width,
        // content height and bottom gravity, which places the sheet at the bottom edge.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }
}
