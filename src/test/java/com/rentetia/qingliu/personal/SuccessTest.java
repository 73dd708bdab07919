/*
 * Checks the achievements screen after a new signed-in user finishes a challenge: the test opens
 * it from the personal tab's success button and waits for the server's counts. The outer list
 * holds badge groups, and each group row has a title, a count and an inner list of badges.
 */
package com.rentetia.qingliu.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentetia.qingliu.R;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.personal.mvp.ui.activity.SuccessActivity;
import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.support.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** P3 achievements: the badge groups the server counts from the user's challenge. */
@RunWith(RobolectricTestRunner.class)
public class SuccessTest {

    @Before
    public void setUp() {
        // The server must run, and the app's base URLs must point at it, before the screen makes
        // any request.
        TestServer.start();
    }

    @Test
    public void finishedChallengeLightsItsBadges() {
        UserResp user = TestServer.signIn("13900001002");
        PersonalTab.finishChallenge(user.getToken());
        Screens.click(PersonalTab.open(), R.id.success);
        SuccessActivity screen = Screens.next(SuccessActivity.class);
        RecyclerView groups = screen.findViewById(R.id.recycler_view);
        // The groups come from background requests, so the test idles the main looper until group
        // row 1 shows "×1" instead of reading the list at once.
        Screens.await("achievements", () -> "×1".equals(text(row(groups, 1), R.id.tv_num)));
        assertEquals(8, groups.getAdapter().getItemCount());
        // 连续天数: one day of challenges lights 连续1天 with its count; 连续7天 stays gray
        View days = row(groups, 1);
        assertEquals("连续天数", text(days, R.id.tv_1));
        RecyclerView badges = days.findViewById(R.id.recycler_view);
        assertBadge(row(badges, 0), "连续1天", R.mipmap.personal_component_icon_day1_light, View.VISIBLE);
        assertBadge(row(badges, 1), "连续7天", R.mipmap.personal_component_icon_day7_gray, View.GONE);
        // 连续正确: six right answers in a row light 连续5题
        assertEquals("×1", text(row(groups, 2), R.id.tv_num));
    }

    /**
     * Gives the whole row view, because View.NO_ID asks Screens.row for the row itself after
     * laying the list out.
     */
    private static View row(RecyclerView list, int position) {
        return Screens.row(list, position, View.NO_ID);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void assertBadge(View badge, String title, int image, int countVisibility) {
        assertEquals(title, text(badge, R.id.tv_badge));
        // Compares the resource id the shown drawable was created from, which tells a lit icon
        // from a gray one.
        assertEquals(image, shadowOf(((ImageView) badge.findViewById(R.id.badge)).getDrawable()).getCreatedFromResId());
        assertEquals(countVisibility, badge.findViewById(R.id.tv_badge_num).getVisibility());
    }
}
