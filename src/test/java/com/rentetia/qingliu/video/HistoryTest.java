/*
 * Checks the watch-history screen end to end. The test signs a user in and reports two watch
 * positions through the routed upload provider, the same path the detail screen uses when it is
 * left. It waits until the server's views table holds both rows for that user, then opens history
 * from the video tab. The later-reported video 2 must be listed first with its date shown, and
 * video 1 below it with its date hidden. Tapping the first row must open the detail screen already
 * playing from at least video 2's reported position.
 */
package com.rentetia.qingliu.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.rentetia.qingliu.R;
import com.rentetia.qingliu.provider.IUploadProvider;
import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.support.TestServer;
import com.rentetia.qingliu.ui.video.player.QLSimpleVideoPlayer;
import com.rentetia.qingliu.video.mvp.ui.activity.VideoDetailActivity;
import com.rentetia.qingliu.video.mvp.ui.activity.VideoHistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** V6: the watch history, a date over each day's first video; a tap goes on where it stopped. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void historyReopensAVideoAtItsProgress() {
        int user = TestServer.signIn("13900000601").getUser_id();
        // Video 1 is reported first at 30 s, then video 2 at 65 s, so video 2 is the most recent
        // entry.
        watched(1, 30000);
        watched(2, 65000);
        // The history screen must not load before both rows reach the server, or it would list
        // only one video.
        Screens.await("views", () -> views(user) == 2);

        Players.tap(Players.openVideoTab(), R.id.iv_study_history);
        VideoHistoryActivity history = Screens.next(VideoHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // Two videos plus the header at position 0 make three items, hence the strict "> 2".
        Screens.await("history", () -> list.getAdapter().getItemCount() > 2);
        // row 0 is the list's header
        assertEquals("李老师谈修辞", text(list, 1, R.id.tv_title));
        // Both videos are watched on the same day, so only the first of them carries the date.
        assertEquals(View.VISIBLE, Screens.row(list, 1, R.id.tv_date).getVisibility());
        assertEquals("王老师讲方程", text(list, 2, R.id.tv_title));
        assertEquals(View.GONE, Screens.row(list, 2, R.id.tv_date).getVisibility());

        Screens.row(list, 1, View.NO_ID).performClick();
        VideoDetailActivity detail = Screens.next(VideoDetailActivity.class);
        QLSimpleVideoPlayer player = detail.findViewById(R.id.video_player);
        // No play button is left to tap, because the screen resumes playback by itself.
        assertEquals(View.GONE, detail.findViewById(R.id.iv_play).getVisibility());
        // The player cannot start until its surfaces exist, so they are created before waiting on
        // playback.
        Players.showSurfaces(player);
        Screens.await("playing", () -> player.getVideoView().isPlaying());
        // 65000 is the progress reported for video 2 in watched(2, 65000).
        assertTrue(player.getCurrentTime() >= 65000);
    }

    /** What the detail screen reports when it is left: the video's position. */
    private static void watched(int videoId, int progress) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 20);
        bundle.putInt("video_id", videoId);
        bundle.putInt("progress", progress);
        ((IUploadProvider) ARouter.getInstance().build("/app/upload").navigation())
                .startUpload(RuntimeEnvironment.getApplication(), bundle);
        // startUpload only asks for a service start; runUploads performs that start so the report
        // reaches the server.
        Players.runUploads();
    }

    private static int views(int user) {
        int n = 0;
        for (JsonElement row : TestServer.table("views")) {
            // Adds 1 for each row whose user_id matches, so rows left by other users are not
            // counted.
            n += row.getAsJsonObject().get("user_id").getAsInt() == user ? 1 : 0;
        }
        return n;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) Screens.row(list, position, id)).getText().toString();
    }
}
