package com.rentetia.qingliu.video;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentetia.qingliu.R;
import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.support.TestServer;
import com.rentetia.qingliu.video.mvp.ui.activity.VideoCourseActivity1;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** V10: the course screen's current tab (a locked course wants unlocking) and history tab by category. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {
    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void coursesLockedCourseAndCategories() {
        TestServer.signIn("13900001001");
        Players.tap(Players.openVideoTab(), R.id.tv_more_course);
        VideoCourseActivity1 courses = Screens.next(VideoCourseActivity1.class);
        ViewPager pager = courses.findViewById(R.id.view_pager);
        RecyclerView current = list(pager, 0);
        Screens.await("courses", () -> courses(current) == 3);
        assertEquals(View.VISIBLE, Screens.row(current, 1, R.id.tv_lock).getVisibility());

        Screens.click(Screens.row(current, 1, View.NO_ID));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("该课程尚未解锁，需要解锁后才能进入", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        Screens.click(dialog.findViewById(R.id.dialog_submit));
        Screens.awaitToast("需要解锁");
        Screens.row(current, 0, View.NO_ID).performClick();
        Screens.awaitToast("进入挑战页");

        ((ViewGroup) courses.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        RecyclerView history = list(pager, 1);
        ViewGroup categories = history.getRootView().findViewById(R.id.ll_category);
        Screens.await("categories and courses", () -> categories.getChildCount() == 3 && courses(history) == 3);
        categories.getChildAt(1).performClick();
        Screens.await("数学 courses", () -> courses(history) == 2);
        assertEquals("数学", ((TextView) categories.getChildAt(1)).getText().toString());
        assertEquals(true, categories.getChildAt(1).isSelected());
    }

    private static int courses(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static RecyclerView list(ViewPager pager, int page) {
        return pager.getChildAt(page).findViewById(R.id.recycler_view);
    }
}
