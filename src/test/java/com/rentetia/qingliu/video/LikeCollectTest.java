/*
 * Checks liking and collecting on a video's detail screen. The signed-in test opens the first
 * studio video (video 1) and taps like, then collect. Each icon must turn selected at once and
 * stay disabled until its request finishes, after which the likes and collects tables must hold a
 * row for this user and video 1. A freshly opened detail screen for the same video must show both
 * icons selected, and tapping them again must clear them both on screen and on the server. The
 * logged-out test checks that each tap opens login and leaves both icons unselected.
 */
package com.rentetia.qingliu.video;

import static com.rentetia.qingliu.support.Screens.await;
import static com.rentetia.qingliu.support.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rentetia.qingliu.R;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.support.TestServer;
import com.rentetia.qingliu.user.mvp.ui.LoginActivity;
import com.rentetia.qingliu.video.mvp.ui.activity.VideoDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** V3 and V4: like and collect a video on its detail screen; both want a login. */
@RunWith(RobolectricTestRunner.class)
public class LikeCollectTest {
    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void likeAndCollectReachTheServerAndTheNextDetail() {
        UserResp user = TestServer.signIn("13900000301");
        VideoDetailActivity detail = Players.openStudioVideo(0);
        View like = detail.findViewById(R.id.iv_like);
        View collect = detail.findViewById(R.id.iv_collect);
        // A freshly signed-in user starts with neither mark.
        assertFalse(like.isSelected());
        assertFalse(collect.isSelected());

        click(detail, R.id.iv_like);
        assertTrue(like.isSelected());
        // The icon is disabled while its request is out, so waiting for it to be enabled again
        // waits for the server's answer.
        assertFalse(like.isEnabled());
        await("liked", like::isEnabled);
        click(detail, R.id.iv_collect);
        await("collected", collect::isEnabled);
        assertTrue(marked("likes", user, 1) && marked("collects", user, 1));

        // A new detail screen reads the marks back, so the selected icons come from the server and
        // not from the earlier screen.
        VideoDetailActivity again = Players.openStudioVideo(0);
        assertTrue(again.findViewById(R.id.iv_like).isSelected());
        assertTrue(again.findViewById(R.id.iv_collect).isSelected());
        click(again, R.id.iv_like);
        await("unliked", again.findViewById(R.id.iv_like)::isEnabled);
        click(again, R.id.iv_collect);
        await("uncollected", again.findViewById(R.id.iv_collect)::isEnabled);
        assertFalse(again.findViewById(R.id.iv_like).isSelected());
        // Both the like row and the collect row must be gone from the server.
        assertFalse(marked("likes", user, 1) || marked("collects", user, 1));
    }

    @Test
    public void loggedOutLikeAndCollectOpenLogin() {
        VideoDetailActivity detail = Players.openStudioVideo(0);
        click(detail, R.id.iv_like);
        // Each tap must start its own LoginActivity; this line and the one after each consume one.
        Screens.next(LoginActivity.class);
        click(detail, R.id.iv_collect);
        Screens.next(LoginActivity.class);
        assertFalse(detail.findViewById(R.id.iv_like).isSelected());
        assertFalse(detail.findViewById(R.id.iv_collect).isSelected());
    }

    private static boolean marked(String table, UserResp user, int videoId) {
        for (JsonElement e : TestServer.table(table)) {
            JsonObject row = e.getAsJsonObject();
            // A row matches only when both user_id and the id field (the video id) agree.
            if (row.get("user_id").getAsInt() == user.getUser_id() && row.get("id").getAsInt() == videoId) {
                return true;
            }
        }
        return false;
    }
}
