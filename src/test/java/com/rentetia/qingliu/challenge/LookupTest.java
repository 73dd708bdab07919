/*
 * Tests the lookup screen opened from the challenge home: an id is typed into et_subject or
 * et_knowledge and sent with the matching button. A question id opens SubjectTestActivity on the
 * question page asset. The test fires onPageFinished itself, checks the loadQuestionData script
 * the fragment evaluates, and calls the fragment's bridge methods directly. A tip id opens the
 * same viewer with native title and content views. Non-digit, empty or overlong input is expected
 * to get a toast and start no screen.
 */
package com.rentetia.qingliu.challenge;

import static com.rentetia.qingliu.support.Screens.await;
import static com.rentetia.qingliu.support.Screens.awaitToast;
import static com.rentetia.qingliu.support.Screens.click;
import static com.rentetia.qingliu.support.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.rentetia.qingliu.R;
import com.rentetia.qingliu.challenge.mvp.ui.activity.ChallengeTestActivity;
import com.rentetia.qingliu.challenge.mvp.ui.activity.KnowLedgeActivity;
import com.rentetia.qingliu.challenge.mvp.ui.activity.SubjectTestActivity;
import com.rentetia.qingliu.challenge.mvp.ui.fragment.SubjectTestFragment;
import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.support.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** C10: looking up a question or a tip by id and the viewer that shows it. */
@RunWith(RobolectricTestRunner.class)
public class LookupTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    private static ChallengeTestActivity openLookup() {
        ChallengeHomeTest.home().findViewById(R.id.test).performClick();
        return Screens.next(ChallengeTestActivity.class);
    }

    @Test
    public void aQuestionOpensInTheViewer() {
        ChallengeTestActivity lookup = openLookup();
        // 105 is the question id that the script's last argument repeats.
        type(lookup, R.id.et_subject, "105");
        click(lookup, R.id.challenge_subject);
        // The viewer starts after a server response; peeking leaves the intent in the queue for
        // Screens.next.
        await("the viewer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        SubjectTestActivity viewer = Screens.next(SubjectTestActivity.class);
        assertEquals("题目测试", ((TextView) viewer.findViewById(R.id.tv_title)).getText().toString());

        WebView page = viewer.findViewById(R.id.wv_subject);
        ShadowWebView shadow = shadowOf(page);
        assertEquals("file:///android_asset/choice_question.html", shadow.getLastLoadedUrl());
        // Robolectric's WebView loads nothing, so onPageFinished is called by hand; this is what
        // makes the fragment evaluate loadQuestionData.
        shadow.getWebViewClient().onPageFinished(page, shadow.getLastLoadedUrl());
        String script = shadow.getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("loadQuestionData(\"测试\",'1','1',\"方程 $x^2\\u003d9$ 的解是\","));
        // Only the start and the end of the script are checked: the answer, the analysis and the
        // id '105'; the middle is left free.
        assertTrue(script, script.endsWith(",\"[2]\",\"x²\\u003d9，x\\u003d±3\",'105')"));

        // what the page's buttons call on the wv bridge
        SubjectTestFragment question = (SubjectTestFragment) viewer.getSupportFragmentManager().getFragments().get(0);
        // Calls the fragment directly, taking the place of the page's bridge call; the toast
        // carries the message passed in.
        question.showEmpty("请先完成作答");
        awaitToast("请先完成作答");
        // jumpKnowledge(1) is expected to start KnowLedgeActivity with knowledge_id 1.
        question.jumpKnowledge(1);
        Intent tip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KnowLedgeActivity.class.getName(), tip.getComponent().getClassName());
        assertEquals(1, tip.getIntExtra("knowledge_id", 0));
    }

    @Test
    public void aTipOpensInTheViewer() {
        ChallengeTestActivity lookup = openLookup();
        // Tip id 3, sent with the knowledge button instead of the question one.
        type(lookup, R.id.et_knowledge, "3");
        click(lookup, R.id.challenge_knowledge);
        await("the viewer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        SubjectTestActivity viewer = Screens.next(SubjectTestActivity.class);
        assertEquals("知识点", ((TextView) viewer.findViewById(R.id.tv_title)).getText().toString());
        // A tip shows in TextViews (title, content), not in the WebView.
        assertEquals("比喻", ((TextView) viewer.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) viewer.findViewById(R.id.content)).getText().toString().startsWith("用有相似点的事物"));
    }

    @Test
    public void onlyDigitsAreLookedUp() {
        ChallengeTestActivity lookup = openLookup();
        // A letter among digits.
        type(lookup, R.id.et_subject, "1a");
        click(lookup, R.id.challenge_subject);
        awaitToast("请输入数字");
        // Empty input.
        type(lookup, R.id.et_knowledge, "");
        click(lookup, R.id.challenge_knowledge);
        awaitToast("请输入数字");
        // All digits, but 9999999999 is larger than 2147483647, the largest int; this input is
        // expected to get the same toast.
        type(lookup, R.id.et_knowledge, "9999999999");
        click(lookup, R.id.challenge_knowledge);
        awaitToast("请输入数字");
        // One toast per try, three in all, and no activity queued.
        assertEquals(3, ShadowToast.shownToastCount());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
