/*
 * Opens the video tab logged out and checks what the index shows: the live's title and sign-up
 * count, two banner pages, three course rows and two studio rows. It then blanks the live title
 * and pulls the refresh layout, and waits for the title to come back as proof of a reload. After
 * that it taps each entry. History must show its empty state, the live list must load two rows and
 * the first course page three, the studio tap is checked only as a started activity, and the live
 * card must open the intro with the live's title.
 */
package com.rentetia.qingliu.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rentetia.qingliu.R;
import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.support.TestServer;
import com.rentetia.qingliu.ui.widgets.StateView;
import com.rentetia.qingliu.video.mvp.ui.activity.LiveIntroActivity;
import com.rentetia.qingliu.video.mvp.ui.activity.VideoCourseActivity1;
import com.rentetia.qingliu.video.mvp.ui.activity.VideoHistoryActivity;
import com.rentetia.qingliu.video.mvp.ui.activity.VideoLiveActivity;
import com.rentetia.qingliu.video.mvp.ui.activity.VideoStudioActivity;
import com.rentetia.qingliu.video.mvp.ui.fragment.VideoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** V1: the video tab shows video/index, reloads on a pull, and opens the module's screens. */
@RunWith(RobolectricTestRunner.class)
public class VideoTabTest {
    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void showsTheIndexReloadsAndOpensTheScreens() {
        VideoFragment tab = Players.openVideoTab();
        View page = tab.getView();
        TextView live = page.findViewById(R.id.tv_live_title);
        assertEquals("高考数学冲刺", live.getText().toString());
        assertEquals("12人报名", ((TextView) page.findViewById(R.id.tv_live_see)).getText().toString());
        assertEquals(2, ((ViewGroup) page.findViewById(R.id.banner)).getChildCount());
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.recycler_course)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.recycler_studio)).getAdapter().getItemCount());

        // Blanking the title makes the wait below succeed only once the reload writes it again.
        live.setText("");
        // The drag runs from y=10 down to y=400 at x=100, pulling the layout down by 390 px.
        pullDown(page.findViewById(R.id.refresh_layout));
        Screens.await("reloaded", () -> live.getText().length() > 0);

        // logged out, each screen loads what it shows
        Players.tap(tab, R.id.iv_study_history);
        StateView history = Screens.next(VideoHistoryActivity.class).findViewById(R.id.state_view);
        Screens.await("empty history", () -> history.getView(2).getVisibility() == View.VISIBLE);
        Players.tap(tab, R.id.tv_more_live);
        awaitRows(Screens.next(VideoLiveActivity.class).findViewById(R.id.recycler_view), 2);
        Players.tap(tab, R.id.tv_more_course);
        ViewPager pager = Screens.next(VideoCourseActivity1.class).findViewById(R.id.view_pager);
        // The pager's first page holds a course list with three rows, the same count the index
        // shows.
        awaitRows(pager.getChildAt(0).findViewById(R.id.recycler_view), 3);
        Players.tap(tab, R.id.tv_more_theatre);
        // The studio screen is checked only through the record of started activities, not by
        // waiting on the screen itself.
        assertOpened(VideoStudioActivity.class);
        Players.tap(tab, R.id.rl_live);
        TextView title = Screens.next(LiveIntroActivity.class).findViewById(R.id.tv_live_title);
        Screens.await("live intro", () -> "高考数学冲刺".equals(title.getText().toString()));
    }

    private static void awaitRows(RecyclerView list, int rows) {
        // Counts the adapter's data list rather than getItemCount, because BaseQuickAdapter's item
        // count can include header, footer and load-more views.
        Screens.await(rows + " rows", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == rows);
    }

    private static Intent assertOpened(Class<?> screen) {
        // Robolectric hands back the oldest started-activity intent not yet taken and removes it
        // from the record.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void pullDown(View refresh) {
        long t = SystemClock.uptimeMillis();
        // Each y pairs with the action at the same index: down at 10, moves to 60 and 400, then up
        // at 400.
        float[] ys = {10, 60, 400, 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // Events are stamped t, t+10, t+20 and t+30 ms, all with the same down time t and no
            // meta state.
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], 100, ys[i], 0));
        }
    }
}
