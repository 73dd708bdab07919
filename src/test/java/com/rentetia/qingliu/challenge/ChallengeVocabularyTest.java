/*
 * Drives the word-card screen, opened from the challenge home's word button. The screen is built
 * from the started intent through an ActivityController, so the test can pause and resume it. The
 * test reads the pager's current card and the index and num texts as bt_next walks a batch of
 * three and wraps into the next batch. It then pauses to check the study time stored in Realm's
 * UploadTotal and UploadDay, and the UploadService start that carries that time. card reads one
 * TextView from the page the pager shows.
 */
package com.rentetia.qingliu.challenge;

import static com.rentetia.qingliu.support.Screens.await;
import static com.rentetia.qingliu.support.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.rentetia.qingliu.R;
import com.rentetia.qingliu.challenge.mvp.ui.activity.ChallengeVocabularyActivity;
import com.rentetia.qingliu.core.protocol.UploadDay;
import com.rentetia.qingliu.core.protocol.UploadTotal;
import com.rentetia.qingliu.support.TestServer;
import com.rentetia.qingliu.ui.service.UploadService;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** C8: word cards, the next card and batch, and the study time counted on pause. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeVocabularyTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    /** A text of the card the pager shows. */
    private static String card(ChallengeVocabularyActivity words, int id) {
        ViewPager pager = words.findViewById(R.id.view_pager);
        // The adapter is asked for the item at the current position and the result is cast to
        // Fragment, so its view is the card on screen.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void cardsTurnOverAndPauseCountsTheTime() throws InterruptedException {
        TestServer.signIn("13700000301");
        ChallengeHomeTest.home().findViewById(R.id.word).performClick();
        // The word button only queues an intent; building from it here gives the test a controller
        // to pause and resume.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ChallengeVocabularyActivity> controller =
                Robolectric.buildActivity(ChallengeVocabularyActivity.class, intent).setup();
        ChallengeVocabularyActivity words = controller.get();
        TextView index = words.findViewById(R.id.index);
        // num showing "3" is the batch size; until it shows, the cards have not loaded.
        await("the cards", () -> "3".equals(((TextView) words.findViewById(R.id.num)).getText().toString()));
        assertEquals("1", index.getText().toString());
        assertEquals("equation", card(words, R.id.vocabulary));
        assertEquals("拼写", card(words, R.id.type));
        // The antonym row is gone for this card.
        assertEquals(View.GONE, words.findViewById(R.id.ll_antonym).getVisibility());

        click(words, R.id.bt_next);
        assertEquals("2", index.getText().toString());
        assertEquals("root", card(words, R.id.vocabulary));
        assertEquals("核心", card(words, R.id.type));
        click(words, R.id.bt_next);
        // From card 2 these two clicks reach card 3 and then go past the end of the batch of
        // three.
        click(words, R.id.bt_next);
        ViewPager pager = words.findViewById(R.id.view_pager);
        // The next batch restarts at pager item 0, and its first card is "equation" again.
        await("the next batch", () -> pager.getCurrentItem() == 0 && "equation".equals(card(words, R.id.vocabulary)));
        assertEquals("1", index.getText().toString());

        // Sleeping a full second guarantees at least one whole second has passed, which the total
        // >= 1 assertion below relies on.
        Thread.sleep(1000); // the screen counts whole seconds of the wall clock
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices(); // the app start's upload
        // Pausing stores the elapsed time and starts the upload service.
        controller.pause();
        Realm realm = Realm.getDefaultInstance();
        // findFirst reads the only row the test expects in each table.
        int total = realm.where(UploadTotal.class).findFirst().getWordTime();
        UploadDay today = realm.where(UploadDay.class).findFirst();
        assertTrue(total >= 1);
        // This is the only study time in the test, so the day's total equals the overall total.
        assertEquals(total, today.getWordDayTotalTime());
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(upload);
        assertEquals(UploadService.class.getName(), upload.getComponent().getClassName());
        // Type 1 and a time equal to the stored total.
        assertEquals(1, upload.getIntExtra("type", -1));
        assertEquals(total, upload.getIntExtra("time", -1));

        // resumed and paused at once: no time is added, to the total or to the day
        controller.resume().pause();
        // Read again from Realm after the second pause, so any added time would show.
        assertEquals(total, realm.where(UploadTotal.class).findFirst().getWordTime());
        assertEquals(total, realm.where(UploadDay.class).findFirst().getWordDayTotalTime());
    }
}
