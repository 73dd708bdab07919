/*
 * Plays the quiz screens end to end against the TestServer: a whole challenge through its stages,
 * the review of a finished one, random practice and the wrong-question book. home signs in and
 * builds MainActivity; started and Screens.next take each launched screen, and shown finds the
 * visible fragment after idling the looper. prepared presses a stage card's start. page checks the
 * loaded asset and fires onPageFinished, and bridge and answer call the "wv" interface by
 * reflection. confirm presses a dialog's submit. mine and total read the server tables and Realm
 * to check what was stored. finishChallenge plays challenge 2 through ChallengeApi, so the review
 * and wrong-book tests have a finished record.
 */
package com.rentetia.qingliu.challenge;

import static com.rentetia.qingliu.support.Screens.await;
import static com.rentetia.qingliu.support.Screens.awaitToast;
import static com.rentetia.qingliu.support.Screens.click;
import static com.rentetia.qingliu.support.Screens.idle;
import static com.rentetia.qingliu.support.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rentetia.qingliu.challenge.api.ChallengeApi;
import com.rentetia.qingliu.challenge.mvp.ui.activity.ChallengeRecordActivity;
import com.rentetia.qingliu.challenge.mvp.ui.activity.ChallengeStartActivity;
import com.rentetia.qingliu.challenge.mvp.ui.activity.SubjectActivity;
import com.rentetia.qingliu.challenge.mvp.ui.activity.SubjectSelectActivity;
import com.rentetia.qingliu.challenge.mvp.ui.fragment.SubjectFinishFragment;
import com.rentetia.qingliu.challenge.mvp.ui.fragment.SubjectFragment;
import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;
import com.rentetia.qingliu.core.base.BaseApp;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.protocol.UploadTotal;
import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.support.TestServer;
import com.rentetia.qingliu.ui.MainActivity;
import com.rentetia.qingliu.ui.dialog.CommonDialog;
import com.rentetia.qingliu.ui.service.UploadService;
import com.rentetia.qingliu.ui.widgets.StateView;

import io.realm.Realm;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * C2, C3, C6, C7: the quiz screens. Robolectric's WebView runs no script, so the tests play the
 * question pages' part: they finish the page load and call the wv bridge as js/question.js does.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Before
    public void setUp() {
        // Started before each test; every sign-in, request and server table read below uses it.
        TestServer.start();
    }

    @Test
    public void takeChallenge() throws Exception {
        // Each test signs in its own number, so mine() sees only this test's rows.
        MainActivity main = home("13900000701");
        click(main, R.id.bt_start);
        ChallengeStartActivity start = Screens.next(ChallengeStartActivity.class);
        RecyclerView challenges = start.findViewById(R.id.recycler_view);
        await("challenges", () -> challenges.getChildCount() > 0);
        // Pressing complete before choosing a challenge gives the toast and starts nothing.
        click(start, R.id.iv_complete);
        awaitToast("请选择一项挑战");
        // The second course row switches the list to math, whose first challenge is titled
        // "一元二次方程".
        click(row(start.findViewById(R.id.recycler_course), 1, View.NO_ID));
        await("math challenges", () -> "一元二次方程".equals(text(row(challenges, 0, View.NO_ID), R.id.tv_title)));
        click(row(challenges, 0, View.NO_ID));
        click(start, R.id.iv_complete);
        // The start screen finishes once it has launched the quiz; waiting for that makes sure the
        // intent is queued.
        await("start", start::isFinishing);
        // Built through started, not Screens.next, so the test keeps the controller to pause and
        // later destroy the screen.
        ActivityController<SubjectActivity> screen = started(SubjectActivity.class);
        SubjectActivity subject = screen.get();

        // 知新: the tips' examples (数学 goes straight to them), 小题狂练, then the practice questions
        assertEquals("学科 ：数学", text(shown(subject).getView(), R.id.iv_subject_new));
        // Each stage card's start button loads the stage's first page.
        prepared(subject);
        // Two examples, the first answered right and the second wrong.
        answer(page(subject, "choice_question.html"), true, "[0]");
        answer(page(subject, "choice_question.html"), false, "[1]");
        assertEquals("小题狂练", text(shown(subject).getView(), R.id.quick));
        prepared(subject);
        WebView quick = page(subject, "quick_question.html");
        // loadQuestionData tells the page which unit of each question is wrong (drawn at random); a later
        // loadUrl replaces that call in the shadow, so the test reads what it told: 103 wrong, 104 right
        Field told = SubjectFragment.class.getDeclaredField("wrongFlags");
        // The field is private, so it is opened by reflection and read from the fragment on
        // screen.
        told.setAccessible(true);
        int[] flags = (int[]) told.get(shown(subject));
        // userRespond is sent as a JSON array here; with flags {1,0} it is [0,0], which gives the
        // outcome the comment above describes.
        bridge(quick, "answer", "{\"isWin\":false,\"userRespond\":[" + (1 - flags[0]) + "," + flags[1] + "]}");
        // Leaving the quick page moves on to the practice card.
        bridge(quick, "jump");
        assertEquals("  练习内容：因式分解法", text(shown(subject).getView(), R.id.practice_content));
        prepared(subject);
        answer(page(subject, "choice_question.html"), true, "[2]");
        WebView blank = page(subject, "blank_question.html");
        // The knowledge button's call starts the knowledge screen; the next line takes that start
        // and checks id 1.
        bridge(blank, "jumpKnowledge", 1);
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("knowledge_id", 0));
        answer(blank, true, "[\"2\"]");
        // The last answer closes 知新, and the next stage card is titled 温故.
        await("温故", () -> "温故".equals(text(shown(subject).getView(), R.id.title)));
        // The user's first record, first stage: its answers list the six 知新 questions in order.
        JsonObject stage = mine("details").get(0).getAsJsonArray("stages").get(0).getAsJsonObject();
        List<String> answers = new ArrayList<>();
        for (JsonElement a : stage.getAsJsonArray("answers")) answers.add(a.getAsJsonObject().get("question_id").getAsString());
        assertEquals(Arrays.asList("101", "102", "103", "104", "105", "106"), answers);
        // The second answer, question 102, is expected with is_wrong 0.
        assertEquals(0, stage.getAsJsonArray("answers").get(1).getAsJsonObject().get("is_wrong").getAsInt());

        // 温故; leaving the screen counts the questions done; the first upload fails and is retried
        prepared(subject);
        answer(page(subject, "choice_question.html"), true, "[0]");
        // Both are read before the pause, which is expected to add the fragment's jump count to
        // subjectNum.
        int before = total().getSubjectNum(), jumps = ((SubjectFragment) shown(subject)).getJumpCount();
        // Pausing and resuming counts the questions without leaving the screen.
        screen.pause().resume();
        assertEquals(before + jumps, total().getSubjectNum());
        // The next challenge/score request is made to fail, so ending this stage brings up the
        // retry dialog.
        TestServer.failNext("challenge/score");
        answer(page(subject, "choice_question.html"), false, "[0]");
        await("retry dialog", () -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        // Confirming resends the stage; the await after it shows the retry reached 积淀.
        confirm("数据上传失败，请检查网络后重试，如果退出会丢失进度？");
        await("积淀", () -> "积淀".equals(text(shown(subject).getView(), R.id.title)));

        // 积淀: the word cards, then the upload and the result
        prepared(subject);
        WebView card = page(subject, "english_card.html");
        // Card data reaches the page as evaluated JavaScript, so each word shows in the last
        // evaluated script.
        assertTrue(shadowOf(card).getLastEvaluatedJavascript().contains("equation"));
        bridge(card, "jump");
        assertTrue(shadowOf(card).getLastEvaluatedJavascript().contains("root"));
        bridge(card, "jump");
        // After the last card the screen asks before uploading; confirming submits the last stage.
        confirm("您已完成挑战，立即上传数据？");
        await("result", () -> shown(subject) instanceof SubjectFinishFragment);
        JsonObject record = mine("details").get(0);
        // Three stages played, so progress is 4.
        assertEquals(4, record.get("progress").getAsInt());
        View result = shown(subject).getView();
        // each question once, its latest answer: 101, 104-107 right, 102, 103, 108 wrong
        assertEquals("62", text(result, R.id.tv_accuracy));
        // The remark shown is the server's comment for this record.
        assertEquals(record.get("comment").getAsString(), text(result, R.id.tv_remark));
        // closed, so the avatar still loading on the result can't lay out its window in the next test
        screen.pause().stop().destroy();
    }

    @Test
    public void reviewFinishedChallenge() throws Exception {
        MainActivity main = home("13900000702");
        // Played through the API first, so the first challenge listed is already finished.
        finishChallenge();
        click(main, R.id.bt_start);
        ChallengeStartActivity start = Screens.next(ChallengeStartActivity.class);
        RecyclerView challenges = start.findViewById(R.id.recycler_view);
        await("challenges", () -> challenges.getChildCount() > 0);
        click(row(challenges, 0, View.NO_ID));
        click(start, R.id.iv_complete);
        awaitToast("本次挑战已完成，可在挑战回顾里查看");
        // After that toast the start screen stays open.
        assertFalse(start.isFinishing());

        click(main, R.id.record);
        ChallengeRecordActivity records = Screens.next(ChallengeRecordActivity.class);
        ((ViewPager) records.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView finished = find(shownPage(records).getView(), RecyclerView.class);
        await("finished records", () -> finished.getChildCount() > 0);
        // The review button of the first finished record.
        click(row(finished, 0, R.id.bt_review));
        await("review", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        SubjectActivity subject = Screens.next(SubjectActivity.class);

        // each stage again, the pages getting the user's answers; after the last the screen closes
        prepared(subject);
        WebView tip = page(subject, "knowledge.html");
        // In review the tip's data is sent as a javascript: URL through loadUrl.
        assertTrue(shadowOf(tip).getLastLoadedUrl().startsWith("javascript:loadQuestionData('"));
        // The make button moves from the tip to its example.
        click(shown(subject).getView().findViewById(R.id.make));
        WebView example = page(subject, "choice_question.html");
        // The answer "[0]" stored for question 201 in finishChallenge is loaded back into the
        // page.
        assertEquals("javascript:loadUserAnswerDataAction('[0]')", shadowOf(example).getLastLoadedUrl());
        bridge(example, "jump");
        await("温故", () -> "温故".equals(text(shown(subject).getView(), R.id.title)));
        prepared(subject);
        WebView question = page(subject, "choice_question.html");
        assertEquals("javascript:loadUserAnswerDataAction('[0]')", shadowOf(question).getLastLoadedUrl());
        bridge(question, "jump");
        // Two jumps, one for each 温故 question (202, 203).
        bridge(page(subject, "choice_question.html"), "jump");
        prepared(subject);
        // The 积淀 stage was submitted with no answers, and one jump on its card ends the review.
        bridge(page(subject, "english_card.html"), "jump");
        assertTrue(subject.isFinishing());
        // The review submits nothing, so the record still has its three stages.
        assertEquals(3, mine("details").get(0).getAsJsonArray("stages").size());
    }

    @Test
    public void randomPractice() throws Exception {
        MainActivity main = home("13900000703");
        click(main, R.id.random);
        SubjectSelectActivity select = Screens.next(SubjectSelectActivity.class);
        assertEquals("随机练习", text(select.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView subjects = select.findViewById(R.id.recycler_view);
        // Three subject rows once the list has loaded.
        await("subjects", () -> subjects.getChildCount() == 3);
        // The course view of the second row; the intent's category_ids is then "2".
        click(row(subjects, 1, R.id.course));
        click(select, R.id.bt_confirm);
        ActivityController<SubjectActivity> screen = started(SubjectActivity.class);
        SubjectActivity subject = screen.get();
        assertEquals("2", subject.getIntent().getStringExtra("category_ids"));

        // the math questions but the timed ones, then another batch
        StateView state = subject.findViewById(R.id.state_view);
        for (int i = 0; i < 7; i++) {
            // Each question is awaited until the shown fragment's WebView has loaded a file:
            // asset, since later loadUrl calls replace the last URL.
            await("question " + i, () -> shown(subject) instanceof SubjectFragment
                    && shadowOf(find(shown(subject).getView(), WebView.class)).getLastLoadedUrl().startsWith("file:"));
            WebView page = page(subject, null);
            // The state view's fourth view is expected gone while a question shows.
            assertEquals(View.GONE, state.getView(3).getVisibility());
            // After onPageFinished the fragment's last loadUrl hides the category div in random
            // practice.
            assertEquals("javascript:hiddenCategoryDivAction()", shadowOf(page).getLastLoadedUrl());
            answer(page, true, "[0]");
        }
        // Drains every service start already queued, so the one read after the pause is the
        // screen's own upload.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // the uploads the app started before
        }
        screen.pause();
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UploadService.class.getName(), upload.getComponent().getClassName());
        // Type 0, the questions' upload.
        assertEquals(0, upload.getIntExtra("type", -1));
    }

    @Test
    public void wrongQuestionBook() throws Exception {
        MainActivity main = home("13900000704");
        finishChallenge();
        click(main, R.id.wrong);
        SubjectSelectActivity select = Screens.next(SubjectSelectActivity.class);
        // The confirm button becomes visible once the subjects have loaded.
        await("subjects", () -> select.findViewById(R.id.bt_confirm).getVisibility() == View.VISIBLE);
        click(select, R.id.bt_confirm);
        SubjectActivity subject = Screens.next(SubjectActivity.class);
        // With no subject picked, all three category ids are sent, joined by "|".
        assertEquals("1|2|3", subject.getIntent().getStringExtra("category_ids"));

        // the question answered wrongly in the challenge; removing it leaves the book empty
        StateView state = subject.findViewById(R.id.state_view);
        await("wrong question", () -> shown(subject) instanceof SubjectFragment);
        page(subject, "choice_question.html");
        assertEquals(View.GONE, state.getView(3).getVisibility());
        // The user's first row in the wrongs table is expected to be question 202.
        assertEquals(202, mine("wrongs").get(0).get("question_id").getAsInt());
        click(subject, R.id.tv_delete);
        awaitToast("移除成功");
        // The state view's third view shows once the book is empty.
        await("empty book", () -> state.getView(2).getVisibility() == View.VISIBLE);
        assertEquals(0, mine("wrongs").size());
    }

    // ---- the app's start, its screens and the page's part ----

    private static MainActivity home(String mobile) {
        TestServer.signIn(mobile);
        // setup runs the activity through create, start and resume, so its views are ready for
        // clicks.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Screens.next for a screen the test pauses. */
    private static <T extends Activity> ActivityController<T> started(Class<T> type) {
        // Takes the queued intent and checks its target before building, so a wrong screen fails
        // here.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The fragment on screen, or null. */
    private static Fragment shown(FragmentActivity activity) {
        // Idling first applies pending fragment transactions, so the fragment found is the current
        // one.
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The first added, unhidden fragment in the manager's order is taken.
            if (f.isAdded() && !f.isHidden()) return f;
        }
        return null;
    }

    /** The pager's page on screen. */
    private static Fragment shownPage(FragmentActivity activity) {
        idle();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Fragments are matched by their view's parent being the pager and by the user-visible
            // hint, which marks the page on screen among its neighbours.
            if (f.getView() != null && f.getView().getParent() == pager && f.getUserVisibleHint()) return f;
        }
        throw new AssertionError("no page shown");
    }

    /** The stage card's start button. */
    private static void prepared(FragmentActivity activity) {
        click(shown(activity).getView().findViewById(R.id.bt_prepared));
    }

    /** The shown fragment's WebView once its page (any question page for null) has loaded: the WebView's part. */
    private static WebView page(FragmentActivity activity, String asset) {
        // The first WebView in depth-first order.
        WebView webView = find(shown(activity).getView(), WebView.class);
        String url = shadowOf(webView).getLastLoadedUrl();
        // With a null asset any *_question.html asset passes; otherwise the URL must end with "/"
        // plus the asset name.
        assertTrue(url, asset == null ? url.matches("file:///android_asset/\\w+_question.html") : url.endsWith("/" + asset));
        // Firing onPageFinished runs the fragment's code for a loaded page, and idling lets what
        // it posts run.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        idle();
        return webView;
    }

    /** Calls a method of the page's wv bridge, as the page script does. */
    private static void bridge(WebView webView, String name, Object... args) throws Exception {
        // The object the page reaches as "wv", taken from the shadow's registered interfaces.
        Object wv = shadowOf(webView).getJavascriptInterface("wv");
        for (Method m : wv.getClass().getMethods()) {
            // The method is chosen by name and argument count, and the first such public method
            // found is called.
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.invoke(wv, args);
                // Idling after the call lets the UI work it posts finish before the test looks at
                // the screen.
                idle();
                return;
            }
        }
        // No match fails the test, naming the method.
        throw new NoSuchMethodException(name);
    }

    /** The page's answer to its question (submit), then its next button. */
    private static void answer(WebView page, boolean win, String respond) throws Exception {
        JsonObject json = new JsonObject();
        json.addProperty("isWin", win);
        json.addProperty("userRespond", respond);
        // answer(page, true, "[0]") sends {"isWin":true,"userRespond":"[0]"}, with userRespond as
        // a string.
        bridge(page, "answer", json.toString());
        // The submit is followed by the page's next button.
        bridge(page, "jump");
    }

    /** Confirms the dialog on screen, which must show this message. */
    private static void confirm(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog ids come from the ui module's R, read from the dialog's window.
        assertEquals(message, text(dialog.getWindow().getDecorView(), com.rentetia.qingliu.ui.R.id.dialog_content));
        click(dialog.findViewById(com.rentetia.qingliu.ui.R.id.dialog_submit));
    }

    /** Plays challenge 2 (修辞手法) to its end through the app's API as SubjectActivity submits it, 202 answered wrongly. */
    private static void finishChallenge() {
        // The app's own HTTP service and stored token, so the records are made the way the app
        // makes them.
        ChallengeApi api = BaseApp.getAppComponent().getHttpService().createService(ChallengeApi.class);
        String token = UserManager.getInstance().getToken();
        ChallengeStartResp c = api.startChallenge(token, null, null, 2).blockingFirst().getData();
        // The answers for the three stages in order: 201 wrong, then 202 and 203, then none.
        String[] stages = {"[{\"question_id\":201,\"type\":\"single_choice\",\"answer\":\"[0]\",\"is_wrong\":1,\"purpose\":1}]",
                "[{\"question_id\":202,\"type\":\"single_choice\",\"answer\":\"[0]\",\"is_wrong\":0,\"purpose\":4},"
                        + "{\"question_id\":203,\"type\":\"polar\",\"answer\":\"[0]\",\"is_wrong\":1,\"purpose\":4}]", "[]"};
        for (String answers : stages) {
            // Each submit returns the next stage, whose ids and progress feed the next submit;
            // every stage is sent with 60 s and accuracy 50.
            c = api.submitScore(token, c.getDetail_id(), c.getChallenge_id(), c.getCategory_id(), c.getProgress(), 60, answers, 50)
                    .blockingFirst().getData();
        }
    }

    /** The signed-in user's rows of a server table. */
    private static List<JsonObject> mine(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : TestServer.table(table)) {
            // A row is kept when its user_id matches the signed-in user's id.
            if (row.getAsJsonObject().get("user_id").getAsInt() == UserManager.getInstance().getUser().getUser_id()) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    private static UploadTotal total() {
        // The first UploadTotal row of the default Realm.
        return Realm.getDefaultInstance().where(UploadTotal.class).findFirst();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // The view itself is checked before its children, then children depth first.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(View parent, int id) {
        TextView view = parent.findViewById(id);
        // Null when no view has that id.
        return view == null ? null : view.getText().toString();
    }
}
