/*
 * Introduces the current stage of a challenge, chosen by ChallengeStartResp's progress value and,
 * in stage 1, by the "type" argument. updateView hides all five blocks and the quick button, then
 * fills and shows one block. l4 is for "timings", l5 for "math", l1 for any other stage-1 type, l2
 * for stage 2 and l3 for stage 3. Any other progress value leaves every block hidden.
 * onViewClicked follows the same branches to pick the next SubjectActivity screen, relying on type
 * having been stored by updateView. The view is refreshed when it is created and whenever the
 * fragment is unhidden.
 */
package com.rentetia.qingliu.challenge.mvp.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.challenge.mvp.ui.activity.SubjectActivity;
import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;
import com.rentetia.qingliu.core.base.fragment.BaseFragment;
import com.rentetia.qingliu.ui.dialog.CommonDialog;

public class SubjectModuleFragment extends BaseFragment {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.l1)
    LinearLayout l1;
    @BindView(R.id.iv_subject_new)
    TextView ivSubjectNew;
    @BindView(R.id.knowledge_new)
    TextView knowledgeNew;
    @BindView(R.id.time_new)
    TextView timeNew;
    @BindView(R.id.l2)
    LinearLayout l2;
    @BindView(R.id.iv_subject_review)
    TextView ivSubjectReview;
    @BindView(R.id.count_review)
    TextView countReview;
    @BindView(R.id.time_review)
    TextView timeReview;
    @BindView(R.id.l3)
    LinearLayout l3;
    @BindView(R.id.count_subside)
    TextView countSubside;
    @BindView(R.id.difficulty_subside)
    TextView difficultySubside;
    @BindView(R.id.time_subside)
    TextView timeSubside;
    @BindView(R.id.difficulty_new)
    TextView difficultyNew;
    @BindView(R.id.quick)
    TextView quick;
    @BindView(R.id.l4)
    LinearLayout l4;
    @BindView(R.id.count_quick)
    TextView countQuick;
    @BindView(R.id.time_quick)
    TextView timeQuick;
    @BindView(R.id.difficulty1)
    TextView difficulty1;
    @BindView(R.id.difficulty2)
    TextView difficulty2;
    @BindView(R.id.practice_content)
    TextView practiceContent;
    @BindView(R.id.l5)
    LinearLayout l5;

    /**
     * Indexed directly by the difficulty value, so the labels sit at positions 1 to 4. A
     * difficulty outside 0 to 4 throws ArrayIndexOutOfBoundsException.
     */
    private String[] difficultyLabels = {"", "容易", "一般", "较难", "困难"};

    /**
     * Set only in the stage-1 branch of updateView, and read by onViewClicked only in its own
     * stage-1 branch, so both must see the same progress value.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.challenge_component_fragment_subject_module;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolBar.setNavigationOnClickListener(this::showExitDialog);
        updateView();
    }

    /**
     * In stage 1, timings goes to the timings review, math goes to the question screen, and any
     * other type moves on through dispatchNextStep. Stages 2 and 3 open the question and
     * vocabulary screens. The stored activity must be a SubjectActivity, or the cast throws.
     */
    @OnClick
    public void onViewClicked() {
        if (ChallengeStartResp.getInstance().getProgress() == 1) {
            if (type.equals("timings")) {
                ((SubjectActivity) activity).showTimingsReview();
                return;
            }
            if (type.equals("math")) {
                ((SubjectActivity) activity).showQuestionFragment();
            } else {
                ((SubjectActivity) activity).dispatchNextStep();
            }

        } else if (ChallengeStartResp.getInstance().getProgress() == 2) {
            ((SubjectActivity) activity).showQuestionFragment();
        } else if (ChallengeStartResp.getInstance().getProgress() == 3) {
            ((SubjectActivity) activity).showVocabularyFragment();

        }


    }

    /**
     * Progress can change while the fragment is hidden, so the card is rebuilt when it is shown
     * again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            updateView();
        }

    }

    public void updateView() {
        // Everything starts hidden, so a stage change never leaves an earlier block showing next
        // to the new one.
        l1.setVisibility(View.GONE);
        l2.setVisibility(View.GONE);
        l3.setVisibility(View.GONE);
        l4.setVisibility(View.GONE);
        l5.setVisibility(View.GONE);
        quick.setVisibility(View.GONE);
        if (ChallengeStartResp.getInstance().getProgress() == 1) {
            // If the "type" argument is missing, the equals call below throws
            // NullPointerException.
            type = getArguments().getString("type");
            if (type.equals("timings")) {
                l4.setVisibility(View.VISIBLE);
                quick.setVisibility(View.VISIBLE);
                this.title.setText("知新");
                quick.setText("小题狂练");

                int count = ChallengeStartResp.getInstance().getTimings().size();
                // Allows 7 seconds per exercise. For example, 12 timings give 84 seconds, shown as
                // 1 minute because integer division drops the remainder, while 5 give 35 seconds.
                int alltime = count * 7;
                String time;
                if (alltime >= 60) {
                    time = alltime / 60 + "分钟";
                } else {
                    time = alltime + "秒";

                }
                countQuick.setText("习题数量：" + count);
                timeQuick.setText("建议学时：" + time);
                return;

            } else if (type.equals("math")) {
                l5.setVisibility(View.VISIBLE);
                quick.setVisibility(View.VISIBLE);
                this.title.setText("知新");
                quick.setText("练习");

                // Uses the tip name of the first question list.
                practiceContent.setText("  练习内容："+ChallengeStartResp.getInstance().getQuestions().getLists().get(0).getTip_name());

                // The rules string holds four counts split on a literal pipe, which the regex
                // escapes, in easy, normal, harder, hard order. For example, "3|2|1|0" shows 3, 2,
                // 1 and 0 questions. Fewer than four fields throws ArrayIndexOutOfBoundsException.
                String[] split = ChallengeStartResp.getInstance().getQuestions().getRules().split("\\|");
                difficulty1.setText("简单:" +split[0]+"题"+"    "+"一般:" +split[1]+"题");
                difficulty2.setText("较难:" +split[2]+"题"+"    "+"困难:" +split[3]+"题");

                return;
            }
            // Any other stage-1 type falls through to the general new-material block.
            l1.setVisibility(View.VISIBLE);
            this.title.setText("知新");
            ivSubjectNew.setText("学科 ：" + ChallengeStartResp.getInstance().getCategory_name());
            knowledgeNew.setText("知识点：" + ChallengeStartResp.getInstance().getTip_sum() + "个");
            difficultyNew.setText("难易程度：" + difficultyLabels[ChallengeStartResp.getInstance().getDifficulty()]);
            timeNew.setText("建议学时：" + ChallengeStartResp.getInstance().getSuggest_time() + "分钟");
            return;
        }
        if (ChallengeStartResp.getInstance().getProgress() == 2) {
            l2.setVisibility(View.VISIBLE);
            this.title.setText("温故");
            ivSubjectReview.setText("学科 ：" + ChallengeStartResp.getInstance().getCategory_name());
            countReview.setText("习题数量：" + ChallengeStartResp.getInstance().getQuestion_sum());
            timeReview.setText("建议学时：" + ChallengeStartResp.getInstance().getSuggest_time() + "分钟");
            return;
        }
        if (ChallengeStartResp.getInstance().getProgress() == 3) {
            l3.setVisibility(View.VISIBLE);
            this.title.setText("积淀");
            countSubside.setText("单词：" + ChallengeStartResp.getInstance().getVocabulary_sum() + "个");
            difficultySubside.setText("难易程度：" + difficultyLabels[ChallengeStartResp.getInstance().getDifficulty()]);
            timeSubside.setText("建议学时：" + ChallengeStartResp.getInstance().getSuggest_time() + "分钟");

        }

    }

    /**
     * Builds a confirm dialog whose button dismisses it and then finishes the host activity.
     */
    private void showExitDialog(View view) {

        CommonDialog commonDialog = new CommonDialog(
                getContext(),
                "您尚未完成挑战，是否确认退出？",
                "确定",
                new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        getActivity().finish();
                    }
                }
        );
        commonDialog.show();

    }
}
