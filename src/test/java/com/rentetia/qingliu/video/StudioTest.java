/*
 * Without signing in, opens the studio list from the video tab and waits for at least two rows. It
 * checks the second row's title and duration, then taps that row. The detail screen's intent must
 * carry video id 2 and type 0, and the detail screen must then load the same title.
 */
package com.rentetia.qingliu.video;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rentetia.qingliu.R;
import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.support.TestServer;
import com.rentetia.qingliu.video.mvp.ui.activity.VideoDetailActivity;
import com.rentetia.qingliu.video.mvp.ui.activity.VideoStudioActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** V9: the studio list; a tap opens the video's detail. */
@RunWith(RobolectricTestRunner.class)
public class StudioTest {
    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void studioVideoOpensItsDetail() {
        Players.tap(Players.openVideoTab(), R.id.tv_more_theatre);
        VideoStudioActivity studio = Screens.next(VideoStudioActivity.class);
        RecyclerView list = studio.findViewById(R.id.recycler_view);
        Screens.await("studio", () -> list.getAdapter().getItemCount() >= 2);
        assertEquals("李老师谈修辞", ((TextView) Screens.row(list, 1, R.id.tv_title)).getText().toString());
        assertEquals("7分", ((TextView) Screens.row(list, 1, R.id.tv_duration)).getText().toString());

        Screens.row(list, 1, View.NO_ID).performClick();
        VideoDetailActivity detail = Screens.next(VideoDetailActivity.class);
        Intent intent = detail.getIntent();
        // The second studio row is video 2, the same video that leads the history list.
        assertEquals(2, intent.getIntExtra("video_id", 0));
        // The fallback -1 differs from the expected 0, so a missing extra fails the check rather
        // than passing by default.
        assertEquals(0, intent.getIntExtra("video_type", -1));
        TextView title = detail.findViewById(R.id.tv_title);
        Screens.await("intro", () -> "李老师谈修辞".equals(title.getText().toString()));
    }
}
