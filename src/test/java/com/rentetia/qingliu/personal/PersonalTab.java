/*
 * Shared helpers for the personal tests. open builds MainActivity and switches its bottom bar to
 * the personal tab. started reports the screen requested last, and finishChallenge plays a
 * challenge through the server API. The tab selection and each started read are followed by
 * Screens.idle, so pending main-looper work runs first.
 */
package com.rentetia.qingliu.personal;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.rentetia.qingliu.R;
import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.support.ServerApi;
import com.rentetia.qingliu.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The app's main screen on its personal tab (tab 3), and the screens it starts. */
final class PersonalTab {
    private PersonalTab() {
    }

    static MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_bar)).selectTab(3);
        // Idling lets the tab and any load it starts run before callers look up its views.
        Screens.idle();
        return main;
    }

    /** The class name of the screen started last, or null when none was started. */
    static String started() {
        Screens.idle();
        // getNextStartedActivity consumes the intent, so a later call returns the next one or
        // null; tests use this to check one click at a time.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The user takes challenge 1 through its three stages, answering every question right. */
    static void finishChallenge(String token) {
        JsonObject stage = ServerApi.post(token, "challenge/start", "challenge_id", 1).getAsJsonObject();
        for (int progress = 1; progress <= 3; progress++) {
            // A stage's questions are its timings array plus the lists array of its questions
            // object; answers gets one entry per question.
            JsonArray questions = stage.getAsJsonArray("timings"), answers = new JsonArray();
            questions.addAll(stage.getAsJsonObject("questions").getAsJsonArray("lists"));
            for (JsonElement q : questions) {
                JsonObject answer = new JsonObject();
                answer.add("question_id", q.getAsJsonObject().get("question_id"));
                answer.addProperty("answer", "A");
                // Every answer is the same fixed entry; the accuracy of 100 sent with it is what
                // the ranking tests expect to see.
                answer.addProperty("is_wrong", 1);
                answers.add(answer);
            }
            // The score response becomes the next stage, so progress 2 and 3 use the detail_id and
            // questions the server returned last.
            stage = ServerApi.post(token, "challenge/score", "detail_id", stage.get("detail_id"), "progress", progress,
                    "answers", answers, "accuracy", 100, "used_time", 60).getAsJsonObject();
        }
    }
}
