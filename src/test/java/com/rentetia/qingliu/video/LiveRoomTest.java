/*
 * Drives a live room with two members. The first user opens the live list, then the first live's
 * room, and checks the teacher's name. The test creates the player's surfaces and waits for
 * playback, then waits for the chat to show its connect message as its only line. send opens the
 * comment dialog, types the text, taps send and waits for the dialog to close; the sent text must
 * become the chat's second line. A second user then opens the same room from the first room's
 * intent and sends a message, and the first room's chat must show it as its third line.
 */
package com.rentetia.qingliu.video;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rentetia.qingliu.R;
import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.support.TestServer;
import com.rentetia.qingliu.ui.video.player.QLSimpleVideoPlayer;
import com.rentetia.qingliu.video.mvp.ui.activity.LiveDetailActivity;
import com.rentetia.qingliu.video.mvp.ui.activity.VideoLiveActivity;
import com.rentetia.qingliu.video.mvp.ui.fragment.ChatCommentDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** V7: the live list, a room that plays and chats; a message sent reaches the room's other members. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void roomPlaysAndChats() {
        TestServer.signIn("13900000701");
        Players.tap(Players.openVideoTab(), R.id.tv_more_live);
        VideoLiveActivity lives = Screens.next(VideoLiveActivity.class);
        RecyclerView list = lives.findViewById(R.id.recycler_view);
        // Needs at least two lives listed before row 0 is read.
        Screens.await("lives", () -> list.getAdapter().getItemCount() >= 2);
        assertEquals("高考数学冲刺", ((TextView) Screens.row(list, 0, R.id.tv_title)).getText().toString());

        Screens.row(list, 0, View.NO_ID).performClick();
        LiveDetailActivity room = Screens.next(LiveDetailActivity.class);
        assertEquals("王老师", ((TextView) room.findViewById(R.id.tv_teacher_name)).getText().toString());
        QLSimpleVideoPlayer player = room.findViewById(R.id.video_player);
        Players.showSurfaces(player);
        Screens.await("playing", () -> player.getVideoView().isPlaying());
        RecyclerView chat = room.findViewById(R.id.recycler_view);
        // Exactly one line means only the connect message has arrived so far.
        Screens.await("chat connected", () -> chat.getAdapter().getItemCount() == 1);
        assertEquals("弹幕连接成功", line(chat, 0));

        send(room, "老师好");
        Screens.await("sent", () -> chat.getAdapter().getItemCount() == 2);
        assertEquals("老师好", line(chat, 1));

        // another member in the same room
        TestServer.signIn("13900000702");
        // Reusing the first room's intent opens the same live.
        LiveDetailActivity other = Robolectric.buildActivity(LiveDetailActivity.class,
                room.getIntent()).setup().get();
        send(other, "大家好");
        // The wait is on the first room's chat, so the message must travel to the other member and
        // not just echo on the sender's screen.
        Screens.await("received", () -> chat.getAdapter().getItemCount() == 3);
        assertEquals("大家好", line(chat, 2));
    }

    private static void send(LiveDetailActivity room, String text) {
        Screens.click(room, R.id.ll_comment);
        ChatCommentDialog dialog = null;
        // Keeps the last ChatCommentDialog found among the fragments.
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            dialog = f instanceof ChatCommentDialog ? (ChatCommentDialog) f : dialog;
        }
        ((EditText) dialog.getView().findViewById(R.id.et_comment)).setText(text);
        dialog.getView().findViewById(R.id.tv_send).performClick();
        // Copied into a local variable that is never reassigned, as the lambda below requires.
        ChatCommentDialog sent = dialog;
        // The dialog closing marks the send as handled, so callers can check the chat right after.
        Screens.await("dialog closed", () -> !sent.isAdded());
    }

    private static String line(RecyclerView chat, int position) {
        return ((TextView) Screens.row(chat, position, View.NO_ID)).getText().toString();
    }
}
