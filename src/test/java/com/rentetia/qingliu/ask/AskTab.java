package com.rentetia.qingliu.ask;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.rentetia.qingliu.ask.mvp.ui.activity.AskDetailActivity;
import com.rentetia.qingliu.ask.mvp.ui.fragment.AskFragment;
import com.rentetia.qingliu.ask.protocol.AskResp;
import com.rentetia.qingliu.support.TestServer;
import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.ui.MainActivity;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The ask tab (tab 2 of the main screen) and its question list, for the ask tests. */
final class AskTab {
    final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    final AskFragment fragment;
    final RecyclerView list;

    /** Opens the main screen, selects the ask tab and waits for the first page of questions. */
    AskTab() {
        ((BottomNavigationBar) main.findViewById(com.rentetia.qingliu.R.id.bottom_bar)).selectTab(2);
        Screens.await("the ask tab", () -> ask(main) != null && ask(main).getView() != null);
        fragment = ask(main);
        list = fragment.getView().findViewById(R.id.recycler_view);
        Screens.await("the questions", () -> !rows().isEmpty());
    }

    @SuppressWarnings("unchecked")
    List<AskResp> rows() {
        return ((BaseQuickAdapter<AskResp, ?>) list.getAdapter()).getData();
    }

    int position(int problemId) {
        for (int i = 0; i < rows().size(); i++) {
            if (rows().get(i).getProblem_id() == problemId) {
                return i;
            }
        }
        throw new AssertionError("question " + problemId + " not listed");
    }

    /** The view with the id in the row of the question (the row itself for View.NO_ID). */
    View row(int problemId, int id) {
        int position = position(problemId);
        list.scrollToPosition(position);
        return Screens.row(list, position, id);
    }

    /** Brings up the question's detail screen the app opened, once it shows the question. */
    static AskDetailActivity detail() {
        AskDetailActivity detail = Screens.next(AskDetailActivity.class);
        Screens.await("the detail", () -> detail.findViewById(R.id.tv_ask_title) != null
                && text(detail.findViewById(R.id.tv_ask_title)).length() > 0);
        return detail;
    }

    /** The screen the app started last. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static AskFragment ask(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AskFragment) {
                return (AskFragment) f;
            }
        }
        return null;
    }

    /** The question's collect count on the server. */
    static int collectNum(int problemId) {
        for (JsonElement q : TestServer.table("problems")) {
            if (q.getAsJsonObject().get("problem_id").getAsInt() == problemId) {
                return q.getAsJsonObject().get("collect_num").getAsInt();
            }
        }
        throw new AssertionError(problemId);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
