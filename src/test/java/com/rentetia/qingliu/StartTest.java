/*
 * Drives the app's first screens under Robolectric, against the test server started before each
 * test. One test waits for the launcher to start the main screen and then reads the tab titles of
 * its bottom bar. The other taps the welcome screen's enter button and checks that the main screen
 * is started.
 */
package com.rentetia.qingliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.rentetia.qingliu.app.App;
import com.rentetia.qingliu.core.base.BaseApp;
import com.rentetia.qingliu.support.TestServer;
import com.rentetia.qingliu.ui.LauncherActivity;
import com.rentetia.qingliu.ui.MainActivity;
import com.rentetia.qingliu.ui.WelcomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the launcher opens the main screen with its four tabs after 2 s. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void launcherOpensMainWithFourTabs() throws Exception {
        // Robolectric must have built the app's own App class, with its component set up, before
        // any screen is tested.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertNotNull(BaseApp.getAppComponent());

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = null;
        // Sleeps in real time and runs the due main-looper tasks on each turn, for up to 5 s,
        // until the launcher has started something.
        for (long end = System.currentTimeMillis() + 5000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(launcher).getNextStartedActivity();
        }
        assertNotNull("launcher opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The launcher must also be finishing once it has started the next screen.
        assertTrue(launcher.isFinishing());

        // The main screen is built from the launcher's own intent, so any extras that intent
        // carries reach it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        BottomNavigationBar bar = main.findViewById(R.id.bottom_bar);
        List<String> titles = new ArrayList<>();
        collectTexts(bar, titles);
        // The order follows the bar's child order, so a moved tab fails this check; the first tab
        // must be the selected one.
        assertEquals("[挑战, 视频, 提问, 我的]", titles.toString());
        assertEquals(0, bar.getCurrentSelectedPosition());
        System.out.println("Screen reached: " + main.getClass().getSimpleName() + " with tabs " + titles);
    }

    @Test
    public void welcomeEnterOpensMain() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.enter_app).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife re-enables clicks (a static flag) on the next loop
        // The started activity is read from the application's shadow, not from the welcome
        // activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    private static void collectTexts(View view, List<String> out) {
        // Depth first: a TextView with text is added and not searched further, empty ones are
        // skipped, and groups are walked child by child in order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
