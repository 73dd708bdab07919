/*
 * Opens the knowledge-point screen by id through ChallengeRouter.openKnowledge, then takes the
 * started activity with Screens.next. For tip 2 the test checks the title, the HTML given to the
 * WebView through loadDataWithBaseURL, and that showImage starts PicturePreviewActivity with the
 * url as a one-element "urls" array. For id 999 the test expects the empty state.
 */
package com.rentetia.qingliu.challenge;

import static com.rentetia.qingliu.support.Screens.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.rentetia.qingliu.R;
import com.rentetia.qingliu.challenge.mvp.ui.activity.KnowLedgeActivity;
import com.rentetia.qingliu.challenge.ui.ChallengeRouter;
import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.support.TestServer;
import com.rentetia.qingliu.ui.widgets.preview.PicturePreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C9: a knowledge point, opened as a question page's "知识点" button does (wv.jumpKnowledge). */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void showsTheTipAndPreviewsItsImages() {
        // Screens.next below picks up the screen this call starts.
        ChallengeRouter.openKnowledge(2);
        KnowLedgeActivity tip = Screens.next(KnowLedgeActivity.class);
        TextView title = tip.findViewById(R.id.tv_title);
        // The title is set after the tip loads, so the test waits for any text first.
        await("the tip", () -> title.getText().length() > 0);
        assertEquals("根的判别式", title.getText().toString());
        WebView page = tip.findViewById(R.id.wv_knowledge);
        assertEquals(View.VISIBLE, page.getVisibility());
        // The content reaches the WebView through loadDataWithBaseURL, read back from the shadow;
        // the HTML keeps the escaped "&gt;".
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<p>Δ=b²-4ac：Δ&gt;0 有两个不等实根"));

        tip.showImage("http://127.0.0.1/files/tip.png"); // the page's script on an image tap
        // The preview start is the next queued activity, right after showImage.
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PicturePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertArrayEquals(new String[]{"http://127.0.0.1/files/tip.png"}, preview.getStringArrayExtra("urls"));
    }

    @Test
    public void anUnknownTipShowsTheEmptyState() {
        ChallengeRouter.openKnowledge(999);
        KnowLedgeActivity tip = Screens.next(KnowLedgeActivity.class);
        // tv_empty is null-checked first so the condition returns false while the view is absent,
        // rather than throwing.
        await("the empty state", () -> tip.findViewById(R.id.tv_empty) != null && tip.findViewById(R.id.tv_empty).isShown());
    }
}
