/*
 * Checks the two pages of the user's own questions. Two questions are created through the app's
 * own HTTP question API with the signed-in user's token, and one of them is answered on the fake
 * server. The test then taps the ask tab's answer button. Each page's fragment is found by class
 * in the new screen's fragment manager and its list is awaited. The answered page must list only
 * the answered question with the teacher's reply, and the waiting page only the other question.
 */
package com.rentetia.qingliu.ask;

import static com.rentetia.qingliu.ask.AskTab.text;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.rentetia.qingliu.ask.api.ProblemApi;
import com.rentetia.qingliu.ask.mvp.ui.activity.AskMyQuestionActivity;
import com.rentetia.qingliu.ask.mvp.ui.fragment.MyQuestionAnswerFragment;
import com.rentetia.qingliu.ask.mvp.ui.fragment.MyQuestionNoAnswerFragment;
import com.rentetia.qingliu.core.base.BaseApp;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.support.TestServer;
import com.rentetia.qingliu.support.Screens;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A5: my questions, answered and waiting for an answer. */
@RunWith(RobolectricTestRunner.class)
public class MyQuestionTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void answeredAndUnansweredTabs() {
        UserResp user = TestServer.signIn("13900000501");
        // Keeps the id the server gave the first question; the second question stays unanswered.
        int answered = ask(user, "求导怎么入门？");
        ask(user, "文言文虚词怎么记？");
        // The answer is stored on the server before the app loads any list, so both pages see it
        // on their first load.
        TestServer.answerProblem(answered, "先把极限学明白。");

        AskTab tab = new AskTab();
        Screens.click(tab.fragment.getView().findViewById(R.id.iv_answer));
        AskMyQuestionActivity mine = Screens.next(AskMyQuestionActivity.class);

        RecyclerView answeredList = list(mine, MyQuestionAnswerFragment.class);
        // Waiting for a non-empty list and then asserting exactly one row catches both a slow load
        // and a question on the wrong page.
        Screens.await("the answered questions", () -> answeredList.getAdapter().getItemCount() > 0);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) answeredList.getAdapter()).getData().size());
        assertEquals("求导怎么入门？", text(Screens.row(answeredList, 0, R.id.tv_ask_title)));
        // The reply carries the same spacing and teacher prefix as answer lines in the feed.
        assertEquals("\u3000\u2000王老师：先把极限学明白。", text(Screens.row(answeredList, 0, R.id.tv_content)));

        RecyclerView waitingList = list(mine, MyQuestionNoAnswerFragment.class);
        Screens.await("the unanswered questions", () -> waitingList.getAdapter().getItemCount() > 0);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) waitingList.getAdapter()).getData().size());
        assertEquals("文言文虚词怎么记？", text(Screens.row(waitingList, 0, R.id.tv_ask_title)));
    }

    /** The user asks through the app's own question API; gives the new question's id. */
    private static int ask(UserResp user, String title) {
        Map<String, Object> form = new HashMap<>();
        form.put("title", title);
        form.put("content", "");
        // blockingFirst waits for the first response, so the question exists on the server before
        // the table is read.
        BaseApp.getAppComponent().getHttpService().createService(ProblemApi.class)
                .askProblem(user.getToken(), form).blockingFirst();
        JsonArray problems = TestServer.table("problems");
        // The id is taken from the table's last row, so no other question may be added between the
        // request and this read.
        return problems.get(problems.size() - 1).getAsJsonObject().get("problem_id").getAsInt();
    }

    private static RecyclerView list(AskMyQuestionActivity mine, Class<? extends Fragment> page) {
        // The page's fragment and its view may not exist until the pager creates them, so both are
        // awaited.
        Screens.await("the page", () -> find(mine, page) != null && find(mine, page).getView() != null);
        return find(mine, page).getView().findViewById(R.id.recycler_view);
    }

    /**
     * Returns the first fragment that is an instance of the page class, or null when there is
     * none.
     */
    private static Fragment find(AskMyQuestionActivity mine, Class<? extends Fragment> page) {
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f;
            }
        }
        return null;
    }
}
