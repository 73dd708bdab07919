/*
 * Drives the two-step ask flow. The title screen is opened from the ask tab's button and kept in
 * titleScreen so tearDown can close it. The description screen that follows takes text, an emoji
 * and pictures picked from DeviceImages, and then submits. After the submit, the test checks the
 * toast, that both screens finish, and the new last row of the server's problems table. It then
 * finds the question first in a fresh feed and opens its detail. Two shorter tests check that the
 * next button follows the title's emptiness, and that ticking six pictures keeps five.
 */
package com.rentetia.qingliu.ask;

import static com.rentetia.qingliu.ask.AskTab.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rentetia.qingliu.ask.mvp.ui.activity.AskDetailActivity;
import com.rentetia.qingliu.ask.mvp.ui.activity.AskQuestionActivity;
import com.rentetia.qingliu.ask.mvp.ui.activity.AskQuestionDetailActivity;
import com.rentetia.qingliu.ask.widgets.PicturesPreviewer;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.support.DeviceImages;
import com.rentetia.qingliu.support.TestServer;
import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.ui.media.PicturePickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A4: ask a question with a title, a description with emoji and pictures. */
@RunWith(RobolectricTestRunner.class)
public class AskQuestionTest {
    /**
     * Fake phone pictures, installed fresh before each test; each pick() call adds more, so
     * pictures build up within one test.
     */
    private DeviceImages images;
    /**
     * Set by openTitleScreen; every test must call that method, because tearDown uses this
     * controller.
     */
    private ActivityController<AskQuestionActivity> titleScreen;

    @Before
    public void setUp() {
        TestServer.start();
        images = DeviceImages.install();
        // The storage permission is granted before any screen opens, so the picture screens find
        // it already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Closes the title screen: the app finds it by class among the open screens. */
    @After
    public void tearDown() {
        // Runs the remaining lifecycle steps in order: pause, stop, destroy.
        titleScreen.pause().stop().destroy();
    }

    @Test
    public void askWithPicturesShowsInTheFeed() throws Exception {
        UserResp user = TestServer.signIn("13900000401");
        AskQuestionActivity screen = openTitleScreen();
        ((EditText) screen.findViewById(R.id.et_question_title)).setText("三角形内角和为什么是180度？");
        Screens.click(screen.findViewById(R.id.tv_next));
        AskQuestionDetailActivity ask = Screens.next(AskQuestionDetailActivity.class);

        EditText description = ask.findViewById(R.id.et_question_des);
        description.setText("量角器量出来总差一点");
        // The cursor is moved to the end so the emoji is inserted after the typed text.
        description.setSelection(description.length());
        tap(ask.findViewById(R.id.iv_show_emoji));
        GridView emojis = firstGrid(ask.findViewById(R.id.emoticon_picker_view));
        // Clicking position 0 with a null view selects the page's first emoji.
        emojis.performItemClick(null, 0, emojis.getItemIdAtPosition(0));
        // The emoji is stored in the text as its bracketed code and drawn by a single ImageSpan.
        assertEquals("量角器量出来总差一点[微笑]", description.getText().toString());
        assertEquals(1, description.getText().getSpans(0, description.length(), ImageSpan.class).length);
        // 10 characters of text plus the 4 characters of the emoji code make 14, out of a limit of
        // 200.
        assertEquals("14/200", text(ask.findViewById(R.id.tv_content_count)));

        pick(ask, 2);
        // Two picked pictures plus one tile for adding more make 3 items.
        assertEquals(3, ((PicturesPreviewer) ask.findViewById(R.id.pictures_previewer)).getAdapter().getItemCount());

        tap(ask.findViewById(R.id.tv_question_or_pay));
        // Polled until the submit response finishes the ask screen.
        Screens.await("the submit", ask::isFinishing);
        assertEquals("问题已提交", ShadowToast.getTextOfLatestToast());
        // The submit must also finish the title screen behind it.
        assertTrue(screen.isFinishing());
        JsonArray problems = TestServer.table("problems");
        // The question just submitted is the table's last row.
        JsonObject asked = problems.get(problems.size() - 1).getAsJsonObject();
        assertEquals("三角形内角和为什么是180度？", asked.get("title").getAsString());
        assertEquals("量角器量出来总差一点[微笑]", asked.get("content").getAsString());
        assertEquals(user.getUser_id(), asked.get("user_id").getAsInt());
        assertEquals(1, asked.get("state").getAsInt());
        assertEquals(2, asked.getAsJsonArray("images").size());
        // The uploaded image paths must contain "problem/".
        assertTrue(asked.getAsJsonArray("images").get(0).getAsString().contains("problem/"));

        // first in the feed; its detail shows the emoji and the two pictures
        AskTab tab = new AskTab();
        assertEquals("三角形内角和为什么是180度？", tab.rows().get(0).getTitle());
        // The server's problem_id locates the new question's row in the feed.
        Screens.click(tab.row(asked.get("problem_id").getAsInt(), View.NO_ID));
        AskDetailActivity detail = AskTab.detail();
        Spanned content = (Spanned) ((TextView) detail.findViewById(R.id.tv_question_content)).getText();
        assertEquals(1, content.getSpans(0, content.length(), ImageSpan.class).length);
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.picture_layout)).getChildCount());
    }

    @Test
    public void emptyTitleIsRefused() {
        TestServer.signIn("13900000402");
        AskQuestionActivity screen = openTitleScreen();
        View next = screen.findViewById(R.id.tv_next);
        // The button starts disabled; one character enables it, and clearing the title disables it
        // again.
        assertFalse(next.isEnabled());
        EditText title = screen.findViewById(R.id.et_question_title);
        title.setText("题");
        assertTrue(next.isEnabled());
        title.setText("");
        assertFalse(next.isEnabled());
    }

    @Test
    public void atMostFivePictures() throws Exception {
        TestServer.signIn("13900000403");
        AskQuestionActivity screen = openTitleScreen();
        ((EditText) screen.findViewById(R.id.et_question_title)).setText("五张图");
        Screens.click(screen.findViewById(R.id.tv_next));
        AskQuestionDetailActivity ask = Screens.next(AskQuestionDetailActivity.class);

        // Six pictures are installed and ticked, but only five are accepted, with a toast naming
        // the limit.
        pick(ask, 6);
        assertEquals("最多只能选择 5", ShadowToast.getTextOfLatestToast());
        PicturesPreviewer previewer = ask.findViewById(R.id.pictures_previewer);
        assertEquals(5, previewer.getPaths().length);
        // full: no tile to add more
        assertEquals(5, previewer.getAdapter().getItemCount());
    }

    /** The ask tab's ask button opens the title screen. */
    private AskQuestionActivity openTitleScreen() {
        AskTab tab = new AskTab();
        // The ask button is in the tab fragment's view, not in a row of the list.
        Screens.click(tab.fragment.getView().findViewById(R.id.iv_ask_question));
        Intent intent = AskTab.started();
        assertEquals(AskQuestionActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume; the controller is kept for
        // tearDown.
        titleScreen = Robolectric.buildActivity(AskQuestionActivity.class, intent).setup();
        return titleScreen.get();
    }

    /** Opens the picker from the ask screen, ticks the phone's first n pictures and confirms. */
    private void pick(AskQuestionDetailActivity ask, int n) throws Exception {
        for (int i = 0; i < n; i++) {
            images.add("DCIM/Camera", "p" + i + ".png", 300, 200);
        }
        tap(ask.findViewById(R.id.iv_show_image_picker));
        // Robolectric records the start but does not launch the picker, so it is built from the
        // intent the ask screen started.
        PicturePickerActivity picker = Robolectric.buildActivity(PicturePickerActivity.class,
                shadowOf(ask).getNextStartedActivity()).setup().get();
        RecyclerView grid = picker.findViewById(com.rentetia.qingliu.ui.R.id.recycler_view);
        // The grid holds the n pictures plus one extra item at position 0, so ticking starts at
        // position 1. For n=2 there are 3 items, and positions 1 and 2 are ticked.
        Screens.await("the phone's pictures", () -> grid.getAdapter().getItemCount() == n + 1);
        for (int i = 1; i <= n; i++) {
            Screens.click(Screens.row(grid, i, com.rentetia.qingliu.ui.R.id.iv_selected));
        }
        // Confirming ends the pick with the ticked pictures.
        Screens.click(picker.findViewById(com.rentetia.qingliu.ui.R.id.tv_next));
    }

    /** The ask screen takes a tap only 500 ms (by the wall clock) after the one before. */
    private static void tap(View view) throws InterruptedException {
        // Thread.sleep blocks the test thread for real time, because the check uses the wall
        // clock.
        Thread.sleep(500);
        Screens.click(view);
    }

    /** The emoji page: the first grid inside the view. */
    private static GridView firstGrid(View view) {
        // Searches depth-first, children in index order, and returns null when the tree holds no
        // GridView.
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView grid = firstGrid(((ViewGroup) view).getChildAt(i));
                if (grid != null) {
                    return grid;
                }
            }
        }
        return null;
    }
}
