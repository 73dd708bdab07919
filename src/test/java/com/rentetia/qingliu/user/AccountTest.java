package com.rentetia.qingliu.user;

import static com.rentetia.qingliu.support.Screens.await;
import static com.rentetia.qingliu.support.Screens.awaitToast;
import static com.rentetia.qingliu.support.Screens.click;
import static com.rentetia.qingliu.support.Screens.logIn;
import static com.rentetia.qingliu.support.Screens.next;
import static com.rentetia.qingliu.support.Screens.open;
import static com.rentetia.qingliu.support.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.rentetia.qingliu.core.UserHolder;
import com.rentetia.qingliu.core.WechatHolder;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.core.protocol.WechatResp;
import com.rentetia.qingliu.support.TestServer;
import com.rentetia.qingliu.ui.MainActivity;
import com.rentetia.qingliu.user.helper.UserRouter;
import com.rentetia.qingliu.user.mvp.ui.BindPhoneActivity;
import com.rentetia.qingliu.user.mvp.ui.CompletePersonalInfoActivity;
import com.rentetia.qingliu.user.mvp.ui.LoginActivity;
import com.rentetia.qingliu.user.mvp.ui.RegisterActivity;
import com.rentetia.qingliu.user.mvp.ui.ResetPasswordActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** U1, U4, U5, U6: log in, bind a phone, register, reset the password, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * JUnit creates a new test instance for each method, so each test starts with empty lists.
     */
    private final Logins logins = new Logins();

    /** Receives the login events the screens post. */
    public static class Logins {
        final List<UserResp> users = new ArrayList<>();
        /** The token saved when the login was announced, before other screens (a personal tab) see it. */
        final List<String> tokens = new ArrayList<>();

        /**
         * With priority 1, EventBus delivers here before default-priority subscribers on the same
         * thread, so the token is read before they can react to the login.
         */
        @Subscribe(priority = 1)
        public void onLogin(UserHolder holder) {
            users.add(holder.getUser());
            tokens.add(UserManager.getInstance().getToken());
        }
    }

    @Before
    public void setUp() {
        TestServer.start();
        EventBus.getDefault().register(logins);
    }

    @After
    public void tearDown() {
        // Unregistering keeps this instance from receiving events posted by later tests.
        EventBus.getDefault().unregister(logins);
    }

    @Test
    public void logInFromChallengeTab() {
        UserResp user = TestServer.addUser("13710000001", "secret1", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View loggedIn = main.findViewById(com.rentetia.qingliu.challenge.R.id.ll_challenge);
        // The challenge section stays hidden until someone logs in.
        assertEquals(View.GONE, loggedIn.getVisibility());
        click(main, com.rentetia.qingliu.challenge.R.id.bt_login);
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_mobile, "13710000001");
        type(login, R.id.et_password, "wrong12");
        click(login, R.id.bt_login);
        // A wrong password produces a toast and leaves the login screen open.
        awaitToast("账号密码错误");
        assertFalse(login.isFinishing());

        type(login, R.id.et_password, "secret1");
        click(login, R.id.bt_login);
        await("login", login::isFinishing);
        assertEquals(user.getUser_id(), UserManager.getInstance().getUser().getUser_id());
        assertEquals(1, UserManager.getInstance().getLoginState());
        // The token kept by UserManager must equal the one the server stored for this user.
        assertEquals(serverUser("13710000001").get("token").getAsString(), UserManager.getInstance().getToken());
        // The same view found before the login becomes visible afterwards, without the tab being
        // rebuilt.
        assertEquals(View.VISIBLE, loggedIn.getVisibility());
    }

    @Test
    public void bindPhoneToWechatAccount() {
        UserResp user = TestServer.addUser("13710000004", "secret4", true);
        open("/user/login", LoginActivity.class);
        // what WeChat's callback page hands the login screen after the user allowed the sign-in
        WechatResp wechat = new Gson().fromJson("{\"openid\":\"wx-13710000004\"}", WechatResp.class);
        // This openid has no bind row yet, so the login screen asks for a phone to be bound.
        EventBus.getDefault().post(new WechatHolder(wechat));
        awaitToast("该账号尚未绑定手机号，请先绑定");

        UserRouter.toThirdLogin(0);
        BindPhoneActivity bind = next(BindPhoneActivity.class);
        type(bind, R.id.et_mobile, "13710000004");
        type(bind, R.id.et_password, "secret4");
        click(bind, R.id.bt_login);
        await("bind", bind::isFinishing);
        assertEquals(user.getUser_id(), UserManager.getInstance().getUser().getUser_id());
        assertEquals(1, UserManager.getInstance().getLoginState());
        // Index 0 is the first login event this test's subscriber received.
        assertEquals(serverUser("13710000004").get("token").getAsString(), logins.tokens.get(0));
        assertEquals(user.getUser_id(), logins.users.get(0).getUser_id());
        // Only the bind row with this openid is checked; its user_id must be the bound user's id.
        for (JsonElement b : TestServer.table("binds")) {
            if ("wx-13710000004".equals(b.getAsJsonObject().get("openid").getAsString())) {
                assertEquals(user.getUser_id(), b.getAsJsonObject().get("user_id").getAsInt());
            }
        }
    }

    @Test
    public void registerWithSmsCode() {
        LoginActivity login = open("/user/login", LoginActivity.class);
        click(login, R.id.bt_register);
        RegisterActivity register = next(RegisterActivity.class);
        type(register, R.id.et_mobile, "13710000005");
        click(register, R.id.bt_send);
        Button send = register.findViewById(R.id.bt_send);
        // The send button is disabled as soon as it is clicked, and its label then counts down in
        // the form "<n>s".
        assertFalse(send.isEnabled());
        await("countdown", () -> send.getText().toString().matches("[0-9]+s"));
        awaitToast(register.getString(R.string.user_component_capta_send_success));

        type(register, R.id.et_captcha, TestServer.smsCode("13710000005"));
        type(register, R.id.et_password, "secret5");
        click(register, R.id.bt_register);
        await("register", register::isFinishing);
        // A new account goes on to the profile-completion screen.
        next(CompletePersonalInfoActivity.class);
        assertNotNull(serverUser("13710000005"));
        assertEquals(serverUser("13710000005").get("token").getAsString(), UserManager.getInstance().getToken());
    }

    @Test
    public void resetPasswordThenLogInWithIt() {
        TestServer.addUser("13710000006", "secret6", true);
        LoginActivity login = open("/user/login", LoginActivity.class);
        click(login, R.id.bt_forget_password);
        ResetPasswordActivity reset = next(ResetPasswordActivity.class);
        type(reset, R.id.et_mobile, "13710000006");
        click(reset, R.id.bt_send);
        awaitToast(reset.getString(R.string.user_component_capta_send_success));
        type(reset, R.id.et_captcha, TestServer.smsCode("13710000006"));
        type(reset, R.id.et_password, "newpass6");
        click(reset, R.id.bt_reset_password);
        awaitToast(reset.getString(R.string.user_component_reset_password_success));
        await("reset closes", reset::isFinishing);

        // Logging in with the new password proves the server stored it.
        logIn("13710000006", "newpass6");
        assertEquals("13710000006", UserManager.getInstance().getUser().getMobile());
    }

    /**
     * Scans the users table linearly and returns the first row whose mobile matches, or null if
     * there is none.
     */
    private static com.google.gson.JsonObject serverUser(String mobile) {
        for (JsonElement u : TestServer.table("users")) {
            if (mobile.equals(u.getAsJsonObject().get("mobile").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }
}
