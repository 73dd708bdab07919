/*
 * Opens the login screen, finds the first clickable span in the agreement text and checks that it
 * covers 《用户协议》. Calling that span's onClick stands in for a tap, and the screen it starts must be
 * the agreement activity, with the title 用户协议.
 */
package com.rentetia.qingliu.user;

import static com.rentetia.qingliu.support.Screens.next;
import static com.rentetia.qingliu.support.Screens.open;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.rentetia.qingliu.user.mvp.ui.AgreementActivity;
import com.rentetia.qingliu.user.mvp.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** U8: the agreement link under the login form opens the user agreement. */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {

    @Test
    public void agreementLinkOpensAgreement() {
        LoginActivity login = open("/user/login", LoginActivity.class);
        TextView agree = login.findViewById(R.id.tv_agree);
        Spanned text = (Spanned) agree.getText();
        // The spans are read across the whole text, and the first one is taken to be the agreement
        // link.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());

        // Calling onClick directly has the same effect as a tap on the span.
        links[0].onClick(agree);
        AgreementActivity agreement = next(AgreementActivity.class);
        assertEquals("用户协议", ((Toolbar) agreement.findViewById(R.id.tool_bar)).getTitle().toString());
    }
}
