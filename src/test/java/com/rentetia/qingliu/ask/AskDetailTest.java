/*
 * Opens question 2 from the ask feed and checks its detail screen against the fake server's seed
 * data. It checks the title, the first tag, a hidden description, the teacher label, the collect
 * count and an unselected collect icon. It then reads two rows of the answer list and taps the
 * single question picture, expecting a picture preview screen to start. AskTab.detail waits until
 * the title is filled, so the later checks see loaded data.
 */
package com.rentetia.qingliu.ask;

import static com.rentetia.qingliu.ask.AskTab.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.rentetia.qingliu.ask.mvp.ui.activity.AskDetailActivity;
import com.rentetia.qingliu.support.TestServer;
import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.ui.widgets.preview.PicturePreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A2: a question's detail, opened from the feed. */
@RunWith(RobolectricTestRunner.class)
public class AskDetailTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void detailShowsQuestionPicturesAndAnswers() {
        AskTab tab = new AskTab();
        Screens.click(tab.row(2, View.NO_ID));
        AskDetailActivity detail = AskTab.detail();

        assertEquals("比喻和拟人怎么区分？", text(detail.findViewById(R.id.tv_ask_title)));
        assertEquals("语文", text(((ViewGroup) detail.findViewById(R.id.recycler_tag)).getChildAt(0)));
        // For this question the description view is expected to be gone.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_question_content).getVisibility());
        assertEquals("李老师老师的回答：", text(detail.findViewById(R.id.tv_teacher_name)));
        // The expected count comes from the server's collect_num rather than a fixed number, so it
        // follows whatever the seed holds.
        assertEquals(String.valueOf(AskTab.collectNum(2)), text(detail.findViewById(R.id.tv_ask_collect)));
        assertFalse(detail.findViewById(R.id.iv_ask_collect).isSelected());

        RecyclerView answers = detail.findViewById(R.id.recycler_view);
        // Answer rows 1 and 2 are checked: row 1 for its text, row 2 for its visible picture.
        assertEquals("比喻是打比方，拟人是把物当人写。", text(Screens.row(answers, 1, R.id.tv_answer_content)));
        assertEquals(View.VISIBLE, Screens.row(answers, 2, R.id.iv_answer_pic).getVisibility());

        ViewGroup pictures = detail.findViewById(R.id.picture_layout);
        assertEquals(1, pictures.getChildCount());
        Screens.click(pictures.getChildAt(0));
        // started() returns the next activity start the app recorded, so the picture tap must have
        // started one.
        Intent preview = AskTab.started();
        assertEquals(PicturePreviewActivity.class.getName(), preview.getComponent().getClassName());
    }
}
