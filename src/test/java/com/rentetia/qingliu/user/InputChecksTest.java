/*
 * Walks the login, register and reset-password screens with bad input and expects each rejection
 * as a toast or a field error. Before the first rejection the test checks that the login button
 * only enables once fields are filled. The submit helper fills mobile, code and password, then
 * clicks the given button. Each case changes one field at a time, so a single message points to a
 * single check.
 */
package com.rentetia.qingliu.user;

import static com.rentetia.qingliu.support.Screens.awaitToast;
import static com.rentetia.qingliu.support.Screens.click;
import static com.rentetia.qingliu.support.Screens.next;
import static com.rentetia.qingliu.support.Screens.open;
import static com.rentetia.qingliu.support.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.rentetia.qingliu.user.mvp.ui.LoginActivity;
import com.rentetia.qingliu.user.mvp.ui.RegisterActivity;
import com.rentetia.qingliu.user.mvp.ui.ResetPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The input checks of login, register and reset password, each stopping before any request. */
@RunWith(RobolectricTestRunner.class)
public class InputChecksTest {

    @Test
    public void badInputIsRejectedOnTheScreen() {
        LoginActivity login = open("/user/login", LoginActivity.class);
        String badMobile = login.getString(R.string.user_component_mobile_error_invalid);
        String badPassword = login.getString(R.string.user_component_password_error_invalid);
        String badCode = login.getString(R.string.user_component_capta_error_invalid);

        type(login, R.id.et_mobile, "13800000000");
        // The login button stays disabled while only the mobile field has text.
        assertFalse(login.findViewById(R.id.bt_login).isEnabled());
        type(login, R.id.et_password, "12345");
        // A five-character password is enough to enable the button, but the click then rejects it
        // as too short.
        assertTrue(login.findViewById(R.id.bt_login).isEnabled());
        click(login, R.id.bt_login);
        awaitToast(badPassword);
        // The short password is still in place, so this click shows the mobile check: "phone" is
        // rejected.
        type(login, R.id.et_mobile, "phone");
        click(login, R.id.bt_login);
        awaitToast(badMobile);

        click(login, R.id.bt_register);
        RegisterActivity register = next(RegisterActivity.class);
        submit(register, R.id.bt_register, "phone", "123456", "123456");
        // The register screen reports a bad mobile number as an error on the field rather than as
        // a toast.
        assertEquals(badMobile, ((EditText) register.findViewById(R.id.et_mobile)).getError().toString());
        // A five-digit code is rejected; the reset case below also rejects seven digits.
        submit(register, R.id.bt_register, "13800000000", "12345", "123456");
        awaitToast(badCode);
        submit(register, R.id.bt_register, "13800000000", "123456", "12345");
        awaitToast(badPassword);

        // The click goes to the login activity directly, even though the register screen was
        // started after it.
        click(login, R.id.bt_forget_password);
        ResetPasswordActivity reset = next(ResetPasswordActivity.class);
        submit(reset, R.id.bt_reset_password, "phone", "123456", "123456");
        awaitToast(badMobile);
        submit(reset, R.id.bt_reset_password, "13800000000", "1234567", "123456");
        awaitToast(badCode);
        submit(reset, R.id.bt_reset_password, "13800000000", "123456", "12345");
        awaitToast(badPassword);
    }

    /**
     * Fills mobile, code and password in that order, then clicks the button; a screen without one
     * of these fields would fail inside type.
     */
    private static void submit(Activity screen, int button, String mobile, String code, String password) {
        type(screen, R.id.et_mobile, mobile);
        type(screen, R.id.et_captcha, code);
        type(screen, R.id.et_password, password);
        click(screen, button);
    }
}
