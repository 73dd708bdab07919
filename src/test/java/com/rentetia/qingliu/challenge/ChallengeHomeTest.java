/*
 * Checks the challenge tab, which the test reads as the main screen's first fragment, both logged
 * out and logged in. Logged out, the login panel shows, the loading dialog stays up and a quote
 * loads. Logging in through the login screen then fills the counters from stages the user played
 * on the server beforehand. Logged in, the dialog is dismissed and each of six buttons must start
 * its own screen, matched by bare class name.
 */
package com.rentetia.qingliu.challenge;

import static com.rentetia.qingliu.support.Screens.await;
import static com.rentetia.qingliu.support.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.rentetia.qingliu.R;
import com.rentetia.qingliu.challenge.mvp.ui.fragment.ChallengeFragment;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.support.TestServer;
import com.rentetia.qingliu.ui.MainActivity;
import com.rentetia.qingliu.user.mvp.ui.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** C1: the challenge tab, logged out and logged in. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeHomeTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    /** The challenge tab of a freshly started app. */
    static View home() {
        // A fresh MainActivity is built on each call; idle() runs the queued work so the
        // fragment's view exists.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The challenge fragment is taken to be the first fragment in the manager; the cast fails
        // if it is not.
        return ((ChallengeFragment) main.getSupportFragmentManager().getFragments().get(0)).getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutPromptsLoginAndTheLoginFillsTheCounters() {
        UserResp user = TestServer.addUser("13700000101", "123456", true);
        // Stage play is recorded on the server for this user before the app starts, so the later
        // login has figures to show.
        Play.stages(user.getToken(), 1, 2);

        View home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_login).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_challenge).getVisibility());
        // getLatestDialog returns the most recently shown dialog, which must still be showing
        // while logged out.
        assertTrue("the HUD stays up while logged out", ShadowDialog.getLatestDialog().isShowing());
        await("the quote", () -> !text(home, R.id.quotes).isEmpty());
        // Only the first three characters of the author line are checked: two dashes and a space.
        assertEquals("—— ", text(home, R.id.author).substring(0, 3));

        home.findViewById(R.id.bt_login).performClick();
        LoginActivity login = Screens.next(LoginActivity.class);
        Screens.type(login, R.id.et_mobile, "13700000101");
        Screens.type(login, R.id.et_password, "123456");
        Screens.click(login, R.id.bt_login);
        // The counters panel turns visible only after the login response, so it is polled.
        await("the counters", () -> home.findViewById(R.id.ll_challenge).getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, home.findViewById(R.id.ll_login).getVisibility());
        assertEquals("0", text(home, R.id.count_complete));
        assertEquals("1", text(home, R.id.day_num)); // challenge_day: stages played today
        assertEquals("2", text(home, R.id.count_time)); // 120 s
    }

    @Test
    public void loggedInShowsTheEntriesAndHidesTheHud() {
        TestServer.signIn("13700000102");
        View home = home();
        // The user is signed in before the screen starts, so the loading dialog must already be
        // dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_challenge).getVisibility());
        await("the content", () -> home.findViewById(R.id.bt_start).isShown());

        // Buttons and screen names are paired by index; the select screen appears twice, for the
        // random and wrong buttons.
        int[] buttons = {R.id.bt_start, R.id.random, R.id.word, R.id.wrong, R.id.record, R.id.test};
        String[] screens = {"ChallengeStartActivity", "SubjectSelectActivity", "ChallengeVocabularyActivity",
                "SubjectSelectActivity", "ChallengeRecordActivity", "ChallengeTestActivity"};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            idle();
            // getNextStartedActivity removes the start it returns, so each loop pass sees only the
            // start its own click recorded.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(screens[i], next);
            // The regex removes everything up to the last dot, leaving the bare class name.
            assertEquals(screens[i], next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
    }
}
