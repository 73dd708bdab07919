/*
 * Checks the ranking screen after a finished challenge. The user plays challenge 1 through the API
 * and opens the ranking from the personal tab. The header must then show the name, an accuracy of
 * 100% and 6 questions. The user's seq is read from the list adapter's data and checked against
 * the medal image and the rank label.
 */
package com.rentetia.qingliu.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rentetia.qingliu.R;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.personal.mvp.ui.activity.RankActivity;
import com.rentetia.qingliu.personal.protocol.RankResp;
import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.support.TestServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** P4 the challenge ranking: the user's place, questions and accuracy, and the list. */
@RunWith(RobolectricTestRunner.class)
public class RankTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void finishedChallengeGivesPlaceAndRow() {
        UserResp user = TestServer.signIn("13900001004");
        // The finished challenge gives the user an entry in the ranking; without it seq would stay
        // 0 and the later check fails.
        PersonalTab.finishChallenge(user.getToken());
        Screens.click(PersonalTab.open(), R.id.rank);
        RankActivity rank = Screens.next(RankActivity.class);
        assertEquals(user.getNick_name(), text(rank, R.id.name));
        // Accuracy is awaited because it is filled when the ranking request answers; the question
        // count is read once that has happened.
        Screens.await("ranking", () -> text(rank, R.id.accurary).equals("正确率：100%"));
        assertEquals("习题数量：6个", text(rank, R.id.video_num));

        // the list holds the server's ranking; the header shows the user's place in it
        RecyclerView list = rank.findViewById(R.id.recycler_view);
        // getData gives the rows the adapter holds; each is cast to RankResp.UserListBean to
        // compare ids.
        List<?> rows = ((BaseQuickAdapter) list.getAdapter()).getData();
        int seq = 0;
        for (Object row : rows) {
            if (((RankResp.UserListBean) row).getUser_id() == user.getUser_id()) {
                seq = ((RankResp.UserListBean) row).getSeq();
            }
        }
        assertTrue("the user is in the list", seq > 0);
        int[] medals = {R.mipmap.personal_component_icon_rank_1, R.mipmap.personal_component_icon_rank_2,
                R.mipmap.personal_component_icon_rank_3, R.mipmap.personal_component_icon_rank_4};
        assertEquals(View.VISIBLE, rank.findViewById(R.id.rl_rank).getVisibility());
        // The medal index is min(seq, 4) - 1. Seq 2 gives index 1, the second medal, and seq 7
        // gives index 3, the fourth medal, shared by every place beyond three.
        assertEquals(medals[Math.min(seq, 4) - 1],
                shadowOf(((ImageView) rank.findViewById(R.id.iv_rank)).getDrawable()).getCreatedFromResId());
        // The rank label is shown only for places beyond three: seq 4 shows it, seq 3 hides it.
        assertEquals(seq > 3 ? View.VISIBLE : View.GONE, rank.findViewById(R.id.rank).getVisibility());
    }

    private static String text(RankActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
