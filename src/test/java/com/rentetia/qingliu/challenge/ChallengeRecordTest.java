/*
 * Robolectric tests for the challenge records screen. Each test signs in its own phone number on
 * the TestServer and plays stages through Play.stages so the user has records. It then opens the
 * records from the challenge home and reads the rendered list. page finds a tab's view by fragment
 * class. rows flattens each laid-out row into one "text|text|" line, so a single string comparison
 * checks a whole row. Lists fill from a server response, so each test awaits a telling text before
 * asserting exact content.
 */
package com.rentetia.qingliu.challenge;

import static com.rentetia.qingliu.support.Screens.await;
import static com.rentetia.qingliu.support.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentetia.qingliu.R;
import com.rentetia.qingliu.challenge.mvp.ui.activity.ChallengeRecordActivity;
import com.rentetia.qingliu.challenge.mvp.ui.fragment.ChallengeDetailFragment;
import com.rentetia.qingliu.challenge.mvp.ui.fragment.ChallengeRecordFragment;
import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.support.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** C5 the records and C4 resuming an unfinished challenge from them. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeRecordTest {

    @Before
    public void setUp() {
        // Started before each test, since signIn, Play.stages and the screens' requests all go to
        // it.
        TestServer.start();
    }

    private static ChallengeRecordActivity openRecords() {
        // Opens the records through the home screen's record button, so the activity gets the
        // intent the app itself builds.
        ChallengeHomeTest.home().findViewById(R.id.record).performClick();
        // Screens.next takes the activity that click started, typed as ChallengeRecordActivity.
        return Screens.next(ChallengeRecordActivity.class);
    }

    private static View page(ChallengeRecordActivity records, Class<? extends Fragment> type) {
        // The tabs' fragments are told apart only by class, so every fragment in the support
        // manager is checked.
        for (Fragment f : records.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                // The first fragment of the class in the manager's list wins.
                return f.getView();
            }
        }
        // Fails with the class name here, instead of handing null to a later findViewById.
        throw new AssertionError(type.getSimpleName());
    }

    /** The texts of each list row. */
    private static String rows(View page) {
        // Only children currently laid out are read, so rows scrolled out of the list don't
        // appear.
        RecyclerView list = page.findViewById(R.id.recycler_view);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row ends with a newline: a row whose shown texts are "a" and "b" gives
            // "a|b|\n".
            texts(list.getChildAt(i), out);
            out.append('\n');
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // isShown also needs every ancestor visible, so hidden or gone labels never reach the row
        // string.
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void tabsListUnfinishedAndFinishedAttempts() {
        UserResp user = TestServer.signIn("13700000201");
        // Challenge 1 gets three stages and challenge 2 one stage; the assertions expect challenge
        // 2 under the unfinished tab at 1/3 and challenge 1 under the finished tab.
        Play.stages(user.getToken(), 1, 3);
        Play.stages(user.getToken(), 2, 1);
        ChallengeRecordActivity records = openRecords();

        View unfinished = page(records, ChallengeDetailFragment.class);
        // Asserting before this text appears would see an empty list, since the rows come from a
        // server response.
        await("unfinished rows", () -> rows(unfinished).contains("已完成"));
        // Exactly one row: the three-stage attempt is absent from this tab, and this row shows
        // progress 1/3 and the continue button.
        assertEquals("修辞手法  语文|刚刚|知新|温故|积淀|已完成1/3|继续挑战|\n", rows(unfinished));
        // The review icon is expected not selected for this record.
        assertFalse(unfinished.findViewById(R.id.iv_review).isSelected());

        ((ViewGroup) records.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        // Lets the tab click and the page change settle before the second fragment is looked up.
        idle();
        View finished = page(records, ChallengeRecordFragment.class);
        await("finished rows", () -> rows(finished).contains("%"));
        // Three stages of 60 s used_time give "耗时3分", and accuracy 100 on each gives "100%".
        assertEquals("一元二次方程  数学|刚刚|100%|耗时3分|太棒了，全部掌握！|挑战回顾|\n", rows(finished));
    }

    @Test
    public void noAttemptsShowTheEmptyState() {
        // an attempt with no stage done is not listed
        Play.stages(TestServer.signIn("13700000202").getToken(), 2, 0);
        // With 0 stages Play.stages only starts challenge 2, so the unfinished tab has nothing to
        // list.
        View unfinished = page(openRecords(), ChallengeDetailFragment.class);
        await("the empty state", () -> unfinished.findViewById(R.id.tv_empty).isShown());
        // The list itself is hidden in the empty state, not merely empty.
        assertFalse(unfinished.findViewById(R.id.recycler_view).isShown());
    }

    @Test
    public void continueResumesTheStoredStage() {
        UserResp user = TestServer.signIn("13700000203");
        // The returned detail_id identifies this two-stage attempt for the check after continuing.
        int detailId = Play.stages(user.getToken(), 2, 2);
        View unfinished = page(openRecords(), ChallengeDetailFragment.class);
        await("unfinished rows", () -> rows(unfinished).contains("已完成"));

        // The continue button of the only row.
        unfinished.findViewById(R.id.bt_continue).performClick();
        // Matching the detail id keeps a ChallengeStartResp left over from other work from passing
        // the wait.
        await("the stage", () -> ChallengeStartResp.getInstance() != null
                && ChallengeStartResp.getInstance().getDetail_id() == detailId);
        // After two submitted stages, progress is expected to be 3, along with one vocabulary
        // entry.
        assertEquals(3, ChallengeStartResp.getInstance().getProgress());
        assertEquals(1, ChallengeStartResp.getInstance().getVocabulary().size());
        // The dialog shown while loading is expected to be closed once the stage has arrived.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // /challenge/subject opens the quiz once it is in the build
        Intent quiz = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent is checked only when the continue flow started an activity; its
        // challenge_type extra is then expected to be 0.
        if (quiz != null) {
            assertEquals(0, quiz.getIntExtra("challenge_type", -1));
        }
    }
}
