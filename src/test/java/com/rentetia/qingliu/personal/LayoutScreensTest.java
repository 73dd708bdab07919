/*
 * Checks screens that mainly show a layout. The about screen is reached from the personal tab
 * after sign-in. The file screen and its week and month screens are reached by route and taps, and
 * five more screens by route only, each of which must hold a Toolbar. backCloses taps the
 * toolbar's image buttons and requires the screen to be finishing.
 */
package com.rentetia.qingliu.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import com.rentetia.qingliu.R;
import com.rentetia.qingliu.personal.mvp.ui.activity.AboutActivity;
import com.rentetia.qingliu.personal.mvp.ui.activity.FeedbackActivity;
import com.rentetia.qingliu.personal.mvp.ui.activity.FileActivity;
import com.rentetia.qingliu.personal.mvp.ui.activity.FileMonthActivity;
import com.rentetia.qingliu.personal.mvp.ui.activity.FileWeekActivity;
import com.rentetia.qingliu.personal.mvp.ui.activity.MessageActivity;
import com.rentetia.qingliu.personal.mvp.ui.activity.OrderActivity;
import com.rentetia.qingliu.personal.mvp.ui.activity.PersonalDetailActivity;
import com.rentetia.qingliu.personal.mvp.ui.activity.ScoreActivity;
import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.support.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** P8 about, and the screens that only show their layout (reached by their routes). */
@RunWith(RobolectricTestRunner.class)
public class LayoutScreensTest {

    @Test
    public void aboutOpensFromTheTabAndCloses() {
        TestServer.start();
        // About needs a signed-in user; logged out, the same tap leads to the login screen.
        TestServer.signIn("13900001003");
        Screens.click(PersonalTab.open(), R.id.about);
        AboutActivity about = Screens.next(AboutActivity.class);
        assertEquals("关于我们", ((Toolbar) about.findViewById(R.id.tool_bar)).getTitle().toString());
        backCloses(about);
    }

    @Test
    public void fileScreensAndPlainScreensOpen() {
        // No sign-in is made here; these screens are opened directly by their routes.
        FileActivity files = Screens.open("/personal/file", FileActivity.class);
        Screens.click(files, R.id.file_week);
        backCloses(Screens.next(FileWeekActivity.class));
        Screens.click(files, R.id.file_month);
        backCloses(Screens.next(FileMonthActivity.class));
        // The file screen is closed last, after both child screens were opened from it and closed.
        backCloses(files);
        // paths and screens are parallel arrays: entry i of one goes with entry i of the other, so
        // they must keep the same order and length.
        String[] paths = {"/personal/message", "/personal/order", "/personal/score", "/personal/feedback", "/personal/detail"};
        Class<?>[] screens = {MessageActivity.class, OrderActivity.class, ScoreActivity.class, FeedbackActivity.class, PersonalDetailActivity.class};
        for (int i = 0; i < paths.length; i++) {
            // asSubclass turns the Class<?> into an Activity class so Screens.open gets a type it
            // can return.
            Activity screen = Screens.open(paths[i], screens[i].asSubclass(Activity.class));
            assertTrue(screen.findViewById(R.id.tool_bar) instanceof Toolbar);
        }
    }

    /**
     * Clicks every ImageButton child of the toolbar, where a Toolbar keeps its navigation button,
     * then requires the screen to be finishing.
     */
    private static void backCloses(Activity screen) {
        Toolbar bar = screen.findViewById(R.id.tool_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        assertTrue(screen.isFinishing());
    }
}
