/*
 * Tests the personal tab in both login states. Logged out, the name shows the login prompt and the
 * studio line is gone. Six items then lead to LoginActivity, while settings still opens
 * SettingActivity. Logged in, the header shows the user's nick name and studio, and each item
 * opens its own screen. Each click is checked on its own through PersonalTab.started.
 */
package com.rentetia.qingliu.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.rentetia.qingliu.R;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.personal.mvp.ui.activity.AboutActivity;
import com.rentetia.qingliu.personal.mvp.ui.activity.CollectActivity;
import com.rentetia.qingliu.personal.mvp.ui.activity.EditUserActivity;
import com.rentetia.qingliu.personal.mvp.ui.activity.RankActivity;
import com.rentetia.qingliu.personal.mvp.ui.activity.SettingActivity;
import com.rentetia.qingliu.personal.mvp.ui.activity.SuccessActivity;
import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.support.TestServer;
import com.rentetia.qingliu.ui.MainActivity;
import com.rentetia.qingliu.user.mvp.ui.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** P1 the personal tab, P7 feedback. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTabTest {

    @Before
    public void setUp() {
        // Only the server is started; each test decides whether to sign in.
        TestServer.start();
    }

    @Test
    public void loggedOutShowsLoginPromptAndGatesItems() {
        MainActivity main = PersonalTab.open();
        assertEquals("点击登录", ((TextView) main.findViewById(R.id.name)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.position).getVisibility());
        // started takes each intent off the queue, so every item must lead to login on its own
        // click.
        for (int id : new int[]{R.id.header_view, R.id.collect, R.id.success, R.id.rank, R.id.feedback, R.id.about}) {
            Screens.click(main, id);
            assertEquals(LoginActivity.class.getName(), PersonalTab.started());
        }
        // Settings is the one item that opens without a login.
        Screens.click(main, R.id.setting);
        assertEquals(SettingActivity.class.getName(), PersonalTab.started());
    }

    @Test
    public void loggedInShowsUserAndOpensEachItem() {
        UserResp user = TestServer.signIn("13900001001");
        MainActivity main = PersonalTab.open();
        assertEquals(user.getNick_name(), ((TextView) main.findViewById(R.id.name)).getText().toString());
        TextView studio = main.findViewById(R.id.position);
        assertEquals(View.VISIBLE, studio.getVisibility());
        assertEquals(user.getStudio(), studio.getText().toString());

        // ids and screens are parallel arrays; the click at position i must start the class at
        // position i.
        int[] ids = {R.id.setting, R.id.collect, R.id.success, R.id.header_view, R.id.rank, R.id.about};
        Class<?>[] screens = {SettingActivity.class, CollectActivity.class, SuccessActivity.class, EditUserActivity.class,
                RankActivity.class, AboutActivity.class};
        for (int i = 0; i < ids.length; i++) {
            Screens.click(main, ids[i]);
            assertEquals(screens[i].getName(), PersonalTab.started());
        }
        // P7: the feedback service is a stand-in; it runs and opens no screen of the app, nor does score
        Screens.click(main, R.id.feedback);
        Screens.click(main, R.id.score);
        // With both clicks made, started must return null, so neither feedback nor score queued an
        // activity start.
        assertNull(PersonalTab.started());
    }
}
