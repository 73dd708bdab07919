/*
 * On a device without QQ or WeChat installed, tapping either sign-in icon on the login screen only
 * produces a toast. QQ shows 授权失败, and WeChat shows the login hint string.
 */
package com.rentetia.qingliu.user;

import static com.rentetia.qingliu.support.Screens.awaitToast;
import static com.rentetia.qingliu.support.Screens.click;
import static com.rentetia.qingliu.support.Screens.open;

import com.rentetia.qingliu.user.mvp.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** U2/U3: QQ and WeChat sign-in on a device without those apps end in the screen's toasts. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    @Test
    public void qqLoginWithoutQqShowsAuthorizationFailed() {
        LoginActivity login = open("/user/login", LoginActivity.class);
        click(login, R.id.iv_qq);
        // The QQ path fails authorization and never leaves the login screen.
        awaitToast("授权失败");
    }

    @Test
    public void wechatLoginWithoutWechatShowsLoginHint() {
        LoginActivity login = open("/user/login", LoginActivity.class);
        click(login, R.id.iv_wechat);
        awaitToast(login.getString(R.string.user_component_login_hint));
    }
}
