/*
 * Drives the video detail screen, with Robolectric also instrumenting the player package. The
 * signed-in test opens studio video 1 and checks its intro. It then works the player: play, pause
 * and resume, pause for a ringing call and resume when the phone is idle, 1.5x speed, a definition
 * switch, and full screen in and out. Leaving by back must store 30 s of watched time in the local
 * UploadTotal record. Once the upload services run, the server must hold the final position in
 * views and 30 in the uploads row of type 2. The logged-out test plays studio video 2 until its
 * trial stops, and logging in from the trial panel must resume playback and hide the panel.
 */
package com.rentetia.qingliu.video;

import static com.rentetia.qingliu.support.Screens.await;
import static com.rentetia.qingliu.support.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rentetia.qingliu.R;
import com.rentetia.qingliu.core.protocol.UploadTotal;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.support.TestServer;
import com.rentetia.qingliu.ui.video.player.QLSimpleVideoPlayer;
import com.rentetia.qingliu.user.mvp.ui.LoginActivity;
import com.rentetia.qingliu.video.mvp.ui.activity.VideoDetailActivity;

import io.realm.Realm;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** V2: the detail screen's intro, the player's controls, and what leaving it sends. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.rentetia.qingliu.ui.video.player")
public class WatchVideoTest {
    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void playControlsAndLeaving() {
        UserResp user = TestServer.signIn("13900000201");
        VideoDetailActivity detail = Players.openStudioVideo(0);
        assertEquals("王老师讲方程", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("高中数学教师，十年教龄", ((TextView) detail.findViewById(R.id.tv_teacher_intro)).getText().toString());

        QLSimpleVideoPlayer player = detail.findViewById(R.id.video_player);
        click(detail, R.id.iv_play);
        // The cover disappears on the tap itself, before the surfaces exist and before playback
        // starts.
        assertEquals(View.GONE, detail.findViewById(R.id.iv_cover).getVisibility());
        // Playback cannot begin until the surfaces are created, so the wait below comes after
        // this.
        Players.showSurfaces(player);
        await("playing", () -> player.getVideoView().isPlaying());

        click(detail, R.id.iv_pause);
        assertFalse(player.getVideoView().isPlaying());
        // The same button toggles, so a second tap resumes playback.
        click(detail, R.id.iv_pause);
        assertTrue(player.getVideoView().isPlaying());
        // The ringing state must pause playback, and the idle state below must resume it.
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        assertFalse(player.getVideoView().isPlaying());
        phone(TelephonyManager.EXTRA_STATE_IDLE);
        assertTrue(player.getVideoView().isPlaying());

        // 1.5x: ten seconds on the clock play fifteen
        click(detail, R.id.ib_player_speed);
        int start = player.getCurrentTime();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Ten seconds on the looper's clock at 1.5x move the position by 10000 × 1.5 = 15000 ms.
        assertEquals(15000, player.getCurrentTime() - start);

        click(detail, R.id.ib_player_definition);
        assertEquals(R.mipmap.icon_definition_standard,
                shadowOf(((android.widget.ImageButton) detail.findViewById(R.id.ib_player_definition)).getDrawable()).getCreatedFromResId());
        // The switch reloads the other source, so playback has to start again before time is
        // counted.
        await("playing the other definition", () -> player.getVideoView().isPlaying());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));

        click(detail, R.id.ib_full_screen);
        // The tap only requests landscape; rotate then delivers the configuration change that the
        // full-screen check depends on.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, detail.getRequestedOrientation());
        rotate(detail, Configuration.ORIENTATION_LANDSCAPE);
        assertTrue(player.isFullscreen());
        // The comment bar is hidden while in full screen.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_discuss_comment).getVisibility());
        click(detail, R.id.ib_full_screen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, detail.getRequestedOrientation());
        rotate(detail, Configuration.ORIENTATION_PORTRAIT);

        // back: the watched time (10 s before the definition switch, 20 s after) goes to the local counters and
        // the study upload, the position to the video's progress
        int position = player.getCurrentTime();
        // Back is what triggers the local counter update and the uploads checked below.
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        Realm realm = Realm.getDefaultInstance();
        // The local counter holds seconds: the 10 s and 20 s idled above make 30.
        assertEquals(30, realm.where(UploadTotal.class).findFirst().getWordTime());
        // The uploads started on leaving only run here, so the server rows appear after this
        // point.
        Players.runUploads();
        await("progress and time uploaded", () -> row("views", user, "video_id", 1) != null && row("uploads", user, "type", 2) != null);
        // position was read before leaving, so the stored progress must equal where playback
        // stood.
        assertEquals(position, row("views", user, "video_id", 1).get("progress").getAsInt());
        assertEquals(30, row("uploads", user, "type", 2).get("time").getAsInt());
    }

    @Test
    public void loggedOutTrialStopsAtTwoMinutesUntilLogin() {
        // The user is only created here and not signed in, so the detail screen plays as a trial.
        UserResp user = TestServer.addUser("13900000202", "123456", true);
        VideoDetailActivity detail = Players.openStudioVideo(1);
        QLSimpleVideoPlayer player = detail.findViewById(R.id.video_player);
        click(detail, R.id.iv_play);
        Players.showSurfaces(player);
        await("playing", () -> player.getVideoView().isPlaying());

        // At 119 s playback is still inside the trial.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119));
        assertTrue(player.getVideoView().isPlaying());
        // Two more seconds bring the clock to 121 s, past the two-minute trial limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View trial = detail.findViewById(R.id.ll_try);
        await("trial over", () -> trial.getVisibility() == View.VISIBLE);
        assertFalse(player.getVideoView().isPlaying());
        assertEquals("试看已结束，继续观看请登录", ((TextView) detail.findViewById(R.id.tv_try_message)).getText().toString());

        click(detail, R.id.bt_login);
        LoginActivity login = Screens.next(LoginActivity.class);
        // Logs in with the user created at the start.
        Screens.type(login, R.id.et_mobile, user.getMobile());
        Screens.type(login, R.id.et_password, "123456");
        click(login, R.id.bt_login);
        await("logged in", login::isFinishing);
        // The same detail screen resumes once login finishes, without being reopened.
        await("playing again", () -> player.getVideoView().isPlaying());
        assertEquals(View.GONE, trial.getVisibility());
    }

    private static void phone(String state) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state));
        // Lets the screen's receiver handle the broadcast before the caller checks the player.
        Screens.idle();
    }

    private static void rotate(VideoDetailActivity detail, int orientation) {
        // Copies the current configuration and changes only its orientation, then hands it
        // straight to the activity instead of recreating it.
        Configuration config = new Configuration(detail.getResources().getConfiguration());
        config.orientation = orientation;
        detail.onConfigurationChanged(config);
    }

    private static JsonObject row(String table, UserResp user, String key, int value) {
        for (JsonElement row : TestServer.table(table)) {
            JsonObject o = row.getAsJsonObject();
            // Matches on user_id plus one chosen field (video_id for views, type for uploads);
            // has() skips rows without that field.
            if (o.get("user_id").getAsInt() == user.getUser_id() && o.has(key) && o.get(key).getAsInt() == value) {
                return o;
            }
        }
        return null;
    }
}
