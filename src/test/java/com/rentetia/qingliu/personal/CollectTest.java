/*
 * Drives the collections screen end to end against the test server. A signed-in user collects
 * video 1 and problem 1 through the API, then the personal tab's collect entry opens
 * CollectActivity. The two pager pages are checked in order. First the course list is awaited
 * until it holds one row, its title is compared, and a tap on the row must start the video detail
 * screen with video_id 1. Then the second tab is tapped and the question list gets the same checks
 * against the ask detail screen with problemId 1.
 */
package com.rentetia.qingliu.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentetia.qingliu.R;
import com.rentetia.qingliu.ask.mvp.ui.activity.AskDetailActivity;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.personal.mvp.ui.activity.CollectActivity;
import com.rentetia.qingliu.personal.mvp.ui.fragment.PersonalAskFragment;
import com.rentetia.qingliu.personal.mvp.ui.fragment.PersonalCourseFragment;
import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.support.ServerApi;
import com.rentetia.qingliu.support.TestServer;
import com.rentetia.qingliu.video.mvp.ui.activity.VideoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** P2 my collections: the course and the question the user collected in the video and ask jobs. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    @Test
    public void collectedCourseAndQuestionAreListedAndOpen() {
        TestServer.start();
        UserResp user = TestServer.signIn("13900001007");
        // The collections exist on the server before the tab is opened, so the lists can load them
        // on their first request.
        ServerApi.post(user.getToken(), "video/collect", "video_id", 1);
        ServerApi.post(user.getToken(), "problem/collect", "problem_id", 1);
        Screens.click(PersonalTab.open(), R.id.collect);
        CollectActivity collect = Screens.next(CollectActivity.class);

        RecyclerView courses = list(collect, PersonalCourseFragment.class);
        // The adapter fills only after the server answers; waiting on the count keeps the row
        // lookup from running against an empty list.
        Screens.await("courses", () -> courses.getAdapter().getItemCount() == 1);
        assertEquals("王老师讲方程", text(Screens.row(courses, 0, R.id.tv_title)));
        Screens.click(Screens.row(courses, 0, View.NO_ID));
        // The started intent is read from the application's shadow. Robolectric only records the
        // start, so CollectActivity stays the current screen for the question checks.
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(1, video.getIntExtra("video_id", 0));

        // Child 1 of the tab layout is the question tab; the pager must follow it to page 1 before
        // the question list is looked up.
        Screens.click(((ViewGroup) collect.findViewById(R.id.tab_layout)).getChildAt(1));
        assertEquals(1, ((ViewPager) collect.findViewById(R.id.view_pager)).getCurrentItem());
        RecyclerView questions = list(collect, PersonalAskFragment.class);
        Screens.await("questions", () -> questions.getAdapter().getItemCount() == 1);
        assertEquals("判别式小于零怎么办？", text(Screens.row(questions, 0, R.id.tv_ask_title)));
        Screens.click(Screens.row(questions, 0, View.NO_ID));
        Intent question = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AskDetailActivity.class.getName(), question.getComponent().getClassName());
        assertEquals(1, question.getIntExtra("problemId", 0));
    }

    /**
     * Scans the fragments attached to the activity and returns recycler_view from the first one of
     * the given class. It throws an AssertionError naming the class when no such fragment is
     * attached.
     */
    private static RecyclerView list(CollectActivity collect, Class<? extends Fragment> type) {
        for (Fragment f : collect.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
