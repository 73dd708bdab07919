/*
 * Builds the agreement notice as a SpannableString in which the text after the first "的" becomes a
 * recolored, clickable link that routes to "/user/agreement" through ARouter. It also sets up the
 * TextView so taps on that span are delivered. The text is not put on the view here, so the caller
 * must pass the returned string to setText.
 */
package com.rentetia.qingliu.user.helper;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rentetia.qingliu.ui.widgets.ColorClickableSpan;
import com.rentetia.qingliu.ui.widgets.LinkMovementHelper;
import com.rentetia.qingliu.user.R;

public class AgreementLinkHelper {

    public static SpannableString applyAgreementLink(Context context, TextView tv) {
        String agreementTxt = "绑定后将默认同意示例书院的《用户协议》";
        int k = agreementTxt.indexOf("的");
        SpannableString ss = new SpannableString(agreementTxt);
        ss.setSpan(new ColorClickableSpan(context.getResources().getColor(R.color.color_FACC60)) {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/user/agreement").navigation();
            }
        }, k + 1, agreementTxt.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The three setters below must come after setMovementMethod, because a non-null movement
        // method turns focusable, clickable and long-clickable back on in TextView; reversing the
        // order would leave them enabled.
        tv.setMovementMethod(LinkMovementHelper.getInstance());
        tv.setFocusable(false);
        tv.setClickable(false);
        tv.setLongClickable(false);
        return ss;
    }
}
