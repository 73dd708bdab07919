/*
 * Opens the live card from the video tab as a signed-in user and waits until the intro's title is
 * filled in. It then compares each intro field with the expected live: title, start time, sign-up
 * count, price, teacher and course intro. Tapping the pay row must open the order screen with
 * WeChat Pay preselected, and tapping Alipay must move the selection to it.
 */
package com.rentetia.qingliu.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.rentetia.qingliu.R;
import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.support.TestServer;
import com.rentetia.qingliu.video.mvp.ui.activity.LiveIntroActivity;
import com.rentetia.qingliu.video.mvp.ui.activity.LiveOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** V8: the live card opens the live's intro; its pay row opens the order screen as written. */
@RunWith(RobolectricTestRunner.class)
public class LiveIntroTest {
    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void introFromLiveDetailAndTheOrderScreen() {
        TestServer.signIn("13900000801");
        Players.tap(Players.openVideoTab(), R.id.rl_live);
        LiveIntroActivity intro = Screens.next(LiveIntroActivity.class);
        TextView title = intro.findViewById(R.id.tv_live_title);
        // The fields fill in only after the intro request answers, so an empty title means the
        // screen has not loaded yet.
        Screens.await("intro", () -> title.getText().length() > 0);
        assertEquals("高考数学冲刺", title.getText().toString());
        assertEquals("直播时间：2024-06-01", text(intro, R.id.tv_live_start_time));
        assertEquals("12人报名", text(intro, R.id.tv_live_people));
        assertEquals("免费", text(intro, R.id.tv_price));
        assertEquals("王老师", text(intro, R.id.tv_user_name));
        assertEquals("函数与方程专题", text(intro, R.id.tv_course_intro));

        Screens.click(intro, R.id.rl_pay);
        LiveOrderActivity order = Screens.next(LiveOrderActivity.class);
        // The order screen shows a course title that differs from the live's own title.
        assertEquals("第三届山东教师招聘笔试全程上岸班", text(order, R.id.tv_course_title));
        // WeChat Pay is the selection when the order screen opens, before any tap.
        assertTrue(order.findViewById(R.id.iv_we_chat_pay).isSelected());
        Screens.click(order, R.id.iv_ali_pay);
        assertTrue(order.findViewById(R.id.iv_ali_pay).isSelected());
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
