/*
 * Checks the discussion tab of a studio video's detail screen and its comment dialog. One test
 * switches to tab 1, waits for the single seeded comment, then types 好课 and appends the first
 * emoji through the dialog's picker. After sending, the new comment must be at the top, the dialog
 * gone and the text in the server's comments table. The other test checks that the send button
 * follows whether the input has text. The helpers find a fragment by type, read a row's content,
 * search depth-first for the emoji grid, and scan the comments table.
 */
package com.rentetia.qingliu.video;

import static com.rentetia.qingliu.support.Screens.await;
import static com.rentetia.qingliu.support.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.rentetia.qingliu.R;
import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.support.TestServer;
import com.rentetia.qingliu.video.mvp.ui.activity.VideoDetailActivity;
import com.rentetia.qingliu.video.mvp.ui.fragment.DiscussListFragment;
import com.rentetia.qingliu.video.mvp.ui.fragment.VideoCommentDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** V5: the discussion tab lists the comments; the comment dialog posts one, which goes on top. */
@RunWith(RobolectricTestRunner.class)
public class DiscussTest {
    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void commentWithEmojiGoesOnTop() {
        TestServer.signIn("13900000501");
        VideoDetailActivity detail = Players.openStudioVideo(0);
        ((ViewGroup) detail.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.view_pager)).getCurrentItem());
        RecyclerView list = fragment(detail, DiscussListFragment.class).getView().findViewById(R.id.recycler_view);
        // The seeded data gives this video exactly one comment.
        await("comments", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("讲得很清楚！", content(list, 0));

        VideoCommentDialog dialog = openDialog(detail);
        EditText input = dialog.getView().findViewById(R.id.et_comment);
        input.setText("好课");
        // Placing the cursor at the end makes the emoji insert after 好课.
        input.setSelection(input.length());
        Screens.click(dialog.getView().findViewById(R.id.iv_face));
        GridView emoji = findGrid(dialog.getView().findViewById(R.id.emoticon_picker_view));
        // A click on grid item 0 inserts its code, [微笑], at the cursor; no item view is needed, so
        // null is passed.
        emoji.performItemClick(null, 0, emoji.getAdapter().getItemId(0));
        assertEquals("好课[微笑]", input.getText().toString());
        Screens.click(dialog.getView().findViewById(R.id.tv_send));
        // Two rows means the sent comment has been added; it is expected at position 0.
        await("sent", () -> list.getAdapter().getItemCount() == 2);
        // The dialog removes itself after a successful send.
        assertFalse(dialog.isAdded());
        assertEquals("好课[微笑]", content(list, 0));
        assertTrue(commentOnServer("好课[微笑]"));
    }

    @Test
    public void sendStaysOffWithoutText() {
        TestServer.signIn("13900000502");
        VideoCommentDialog dialog = openDialog(Players.openStudioVideo(0));
        EditText input = dialog.getView().findViewById(R.id.et_comment);
        View send = dialog.getView().findViewById(R.id.tv_send);
        // Send is off while the input is empty, turns on with any text, and goes off again once
        // the text is cleared.
        assertFalse(send.isEnabled());
        input.setText("嗯");
        assertTrue(send.isEnabled());
        input.setText("");
        assertFalse(send.isEnabled());
    }

    private static VideoCommentDialog openDialog(VideoDetailActivity detail) {
        click(detail, R.id.ll_comment);
        return fragment(detail, VideoCommentDialog.class);
    }

    /**
     * Returns the first fragment of the given type among the detail screen's support fragments,
     * and fails the test if there is none.
     */
    private static <T extends Fragment> T fragment(VideoDetailActivity detail, Class<T> type) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String content(RecyclerView list, int position) {
        return ((TextView) Screens.row(list, position, R.id.tv_content)).getText().toString();
    }

    /**
     * Depth-first search that returns the first GridView found under the view, or null if none
     * exists.
     */
    private static GridView findGrid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            GridView grid = findGrid(((ViewGroup) view).getChildAt(i));
            if (grid != null) {
                return grid;
            }
        }
        return null;
    }

    /**
     * Reports whether any row in the comments table has exactly this content.
     */
    private static boolean commentOnServer(String text) {
        for (JsonElement row : TestServer.table("comments")) {
            if (text.equals(row.getAsJsonObject().get("content").getAsString())) {
                return true;
            }
        }
        return false;
    }
}
