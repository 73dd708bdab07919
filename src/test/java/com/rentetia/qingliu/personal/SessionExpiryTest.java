package com.rentetia.qingliu.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.rentetia.qingliu.R;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.personal.mvp.ui.activity.RankActivity;
import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.support.ServerApi;
import com.rentetia.qingliu.support.TestServer;
import com.rentetia.qingliu.ui.MainActivity;
import com.rentetia.qingliu.ui.widgets.StateView;
import com.rentetia.qingliu.user.mvp.ui.LoginActivity;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** B12 session expiry: a token the server rejects logs the app out; the personal and challenge tabs show it. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {

    @Test
    public void rejectedTokenLogsOutAndOpensLogin() {
        TestServer.start();
        TestServer.signIn("13900001006");
        MainActivity main = PersonalTab.open();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_challenge).getVisibility());
        // the same account signs in on another device: the server gives it a new token
        ServerApi.post(null, "user/login", "mobile", "13900001006", "password", "123456");

        Screens.click(main, R.id.rank);
        RankActivity rank = Screens.next(RankActivity.class);
        Screens.awaitToast("用户登录信息已失效，请重新登录");
        assertNull(UserManager.getInstance().getToken());
        assertNull(UserManager.getInstance().getUser());
        assertEquals(LoginActivity.class.getName(), PersonalTab.started());
        assertEquals("点击登录", ((TextView) main.findViewById(R.id.name)).getText().toString());
        assertEquals(0, UserManager.getInstance().getLoginState());
        // the challenge tab (tab 0) shows its login panel again
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_challenge).getVisibility());
        // P4: a failed ranking shows the empty state
        assertEquals(View.VISIBLE, ((StateView) rank.findViewById(R.id.state_view)).getView(2).getVisibility());
    }

    @Test
    public void rejectedTokenBeforeThePersonalTabWasOpenedEndsTheSession() throws Exception {
        // a new process: no personal tab of an earlier test is still on the app's event bus
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        TestServer.start();
        TestServer.signIn("13900001206");
        ServerApi.post(null, "user/login", "mobile", "13900001206", "password", "123456");
        // the challenge tab loads challenge/index with the old token
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.awaitToast("用户登录信息已失效，请重新登录");
        assertEquals(0, UserManager.getInstance().getLoginState());
        ((BottomNavigationBar) main.findViewById(R.id.bottom_bar)).selectTab(3);
        Screens.idle();
        assertEquals("点击登录", ((TextView) main.findViewById(R.id.name)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_login).getVisibility());
    }
}
