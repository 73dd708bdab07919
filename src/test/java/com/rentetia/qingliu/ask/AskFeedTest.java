/*
 * Checks the ask tab's first page of questions against the fake server's problems table. The page
 * holds at most 10 rows, and its first row is the table's last entry. The test then checks
 * question 1's rendered row and question 2's picture. It also checks that collecting while logged
 * out starts the login screen, and that tapping a row starts the detail screen with the question's
 * id.
 */
package com.rentetia.qingliu.ask;

import static com.rentetia.qingliu.ask.AskTab.collectNum;
import static com.rentetia.qingliu.ask.AskTab.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rentetia.qingliu.ask.mvp.ui.activity.AskDetailActivity;
import com.rentetia.qingliu.support.TestServer;
import com.rentetia.qingliu.support.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A1: the ask tab's question feed. */
@RunWith(RobolectricTestRunner.class)
public class AskFeedTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void feedListsQuestionsNewestFirstAndOpensOne() {
        AskTab tab = new AskTab();
        JsonArray problems = TestServer.table("problems");
        // For example, with 12 seeded problems the list shows 10 rows; with 4 it shows 4.
        assertEquals(Math.min(10, problems.size()), tab.rows().size());
        // The server appends new questions, so the table's last element is the newest and must be
        // the list's first row.
        JsonObject newest = problems.get(problems.size() - 1).getAsJsonObject();
        assertEquals(newest.get("title").getAsString(), tab.rows().get(0).getTitle());

        assertEquals("判别式小于零怎么办？", text(tab.row(1, R.id.tv_ask_title)));
        assertEquals("数学", text(((ViewGroup) tab.row(1, R.id.recycler_tag)).getChildAt(0)));
        // The answer line starts with an ideographic space and an en quad before the teacher's
        // name.
        assertEquals("\u3000\u2000王老师：在实数范围内没有解，学了复数以后可以求出两个虚根。", text(tab.row(1, R.id.tv_content)));
        assertEquals(String.valueOf(collectNum(1)), text(tab.row(1, R.id.tv_ask_collect)));
        assertFalse(tab.row(1, R.id.iv_ask_collect).isSelected());
        // the answer of question 2 has a picture: its row shows it
        assertEquals(1, ((ViewGroup) tab.row(2, R.id.picture_layout)).getChildCount());

        // collecting needs a login
        Screens.click(tab.row(1, R.id.ll_collect));
        // No user is signed in during this test, so the collect tap starts the login screen
        // instead of collecting.
        assertEquals("com.rentetia.qingliu.user.mvp.ui.LoginActivity", AskTab.started().getComponent().getClassName());

        Screens.click(tab.row(2, View.NO_ID));
        Intent detail = AskTab.started();
        assertEquals(AskDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default of 0 makes a missing problemId extra fail the check.
        assertEquals(2, detail.getIntExtra("problemId", 0));
    }
}
