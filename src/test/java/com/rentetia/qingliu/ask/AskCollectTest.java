/*
 * Checks that collecting a question stays in step across the ask feed, the question's detail
 * screen and the server. A signed-in user collects question 3 from its feed row, then opens the
 * detail and uncollects it there. Each time, the visible count and the selected icon are compared
 * with the server's collects table and its collect_num. A last pass makes the detail load fail
 * once and checks that collecting from that screen still reaches the server and the feed.
 */
package com.rentetia.qingliu.ask;

import static com.rentetia.qingliu.ask.AskTab.collectNum;
import static com.rentetia.qingliu.ask.AskTab.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonElement;
import com.rentetia.qingliu.ask.mvp.ui.activity.AskDetailActivity;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.support.TestServer;
import com.rentetia.qingliu.support.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A3: collect a question in the feed, uncollect it in the detail; the feed's row follows. */
@RunWith(RobolectricTestRunner.class)
public class AskCollectTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void collectInFeedAndUncollectInDetail() {
        UserResp user = TestServer.signIn("13900000301");
        AskTab tab = new AskTab();
        // The count is read before any click, so every expected value is relative to it: before+1
        // after a collect, before after an uncollect.
        int before = collectNum(3);

        Screens.click(tab.row(3, R.id.ll_collect));
        // Both the server record and the feed's count text are polled, because the request and the
        // redraw finish asynchronously.
        Screens.await("the collect", () -> collected(user, 3) && text(tab.row(3, R.id.tv_ask_collect)).equals(String.valueOf(before + 1)));
        assertTrue(tab.row(3, R.id.iv_ask_collect).isSelected());
        assertEquals(before + 1, collectNum(3));

        // With View.NO_ID, row() returns the row view itself, and clicking the row opens the
        // detail.
        Screens.click(tab.row(3, View.NO_ID));
        AskDetailActivity detail = Screens.next(AskDetailActivity.class);
        Screens.await("the detail", () -> detail.findViewById(R.id.iv_ask_collect).isSelected());
        assertEquals(String.valueOf(before + 1), text(detail.findViewById(R.id.tv_ask_collect)));

        Screens.click(detail.findViewById(R.id.ll_collect));
        Screens.await("the uncollect", () -> !collected(user, 3) && text(detail.findViewById(R.id.tv_ask_collect)).equals(String.valueOf(before)));
        assertFalse(detail.findViewById(R.id.iv_ask_collect).isSelected());
        assertEquals(before, collectNum(3));
        // the detail's AskCollectEvent updated the feed's row
        assertEquals(String.valueOf(before), text(tab.row(3, R.id.tv_ask_collect)));
        assertFalse(tab.row(3, R.id.iv_ask_collect).isSelected());

        // a detail that failed to load still collects, and the feed's row follows
        detail.finish();
        // The next detail request fails, so the new detail screen opens without its loaded
        // question.
        TestServer.failNext("problem/detail");
        Screens.click(tab.row(3, View.NO_ID));
        AskDetailActivity failed = Screens.next(AskDetailActivity.class);
        Screens.click(failed.findViewById(R.id.ll_collect));
        // The feed row must show before+1 again even though this detail never loaded.
        Screens.await("the collect", () -> collected(user, 3) && text(tab.row(3, R.id.tv_ask_collect)).equals(String.valueOf(before + 1)));
    }

    /**
     * True only when the collects table holds a row with this user's id, type "problem" and this
     * question id; every row is scanned, and the result is false when none match.
     */
    private static boolean collected(UserResp user, int problemId) {
        for (JsonElement c : TestServer.table("collects")) {
            if (c.getAsJsonObject().get("user_id").getAsInt() == user.getUser_id()
                    && c.getAsJsonObject().get("type").getAsString().equals("problem")
                    && c.getAsJsonObject().get("id").getAsInt() == problemId) {
                return true;
            }
        }
        return false;
    }
}
