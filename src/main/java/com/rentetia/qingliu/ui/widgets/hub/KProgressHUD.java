/*
 * Wraps a plain Dialog whose content is built in code: a centred vertical column with a spinner
 * and a white label on a rounded, translucent dark panel. Setters return this for chaining, and
 * show and dismiss check isShowing, so repeated calls do nothing extra.
 */
package com.rentetia.qingliu.ui.widgets.hub;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 居中的加载提示框：转圈和一行文字
 */
public class KProgressHUD {

    /**
     * setStyle accepts this value but changes nothing.
     */
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog dialog;
    private final TextView label;

    private KProgressHUD(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 20 dp in pixels; at density 3 that gives 60 px of padding and a 30 px corner radius.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#B0000000"));
        background.setCornerRadius(padding / 2f);
        content.setBackground(background);
        content.addView(new ProgressBar(context));
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        // Hidden until setLabel supplies text, so by default only the spinner shows.
        label.setVisibility(TextView.GONE);
        content.addView(label);
        dialog.setContentView(content);
        // getWindow can return null; the transparent window background leaves only the rounded
        // panel visible.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /**
     * 只有转圈一种样式
     */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public KProgressHUD setLabel(String text) {
        label.setText(text);
        // An empty string still shows the label; only null hides it.
        label.setVisibility(text == null ? TextView.GONE : TextView.VISIBLE);
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        // Decides whether the back key can close the dialog.
        dialog.setCancelable(cancellable);
        return this;
    }

    public KProgressHUD show() {
        // The guard makes a second show call do nothing while the dialog is already visible.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
