/*
 * Offers nine fixed subject checkboxes for random practice or the wrong-answer book. On confirm it
 * opens the subject screen with the numbers of the checked subjects joined by '|'. Both the title
 * and the challenge type passed on come from the "challenge_type" intent extra.
 */
package com.rentetia.qingliu.challenge.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.challenge.ui.ChallengeRouter;
import com.rentetia.qingliu.core.base.BaseActivity;

@Route(path = "/challenge/wrong")
public class WrongActivity extends BaseActivity {

    @BindView(R.id.chinese)
    CheckBox chinese;
    @BindView(R.id.math)
    CheckBox math;
    @BindView(R.id.english)
    CheckBox english;
    @BindView(R.id.polity)
    CheckBox polity;
    @BindView(R.id.history)
    CheckBox history;
    @BindView(R.id.geography)
    CheckBox geography;
    @BindView(R.id.biology)
    CheckBox biology;
    @BindView(R.id.chemistry)
    CheckBox chemistry;
    @BindView(R.id.physics)
    CheckBox physics;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    /**
     * Default is 0; 1 selects the random-practice title, and the value is forwarded unchanged to
     * the router.
     */
    private int challengeType;
    private boolean hasChanged = false;
    /**
     * Starts empty and is appended to by onViewClicked.
     */
    private String selectedIds = "";

    @Override
    protected int getLayoutId() {
        return R.layout.challenge_component_activity_wrong;
    }

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolBar.setNavigationOnClickListener(view -> onBackClick(view));
        challengeType = getIntent().getIntExtra("challenge_type", 0);
        tvTitle.setText(challengeType == 1 ? "随机练习" : "错题本");
    }

    /**
     * Ids are appended in the fixed order 1 to 9, whatever order the boxes were ticked. Example:
     * Chinese and physics checked give "1|9|", and the result is "1|9".
     */
    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        // 科目编号以 "|" 拼接
        if (chinese.isChecked()) {
            selectedIds += "1|";
        }
        if (math.isChecked()) {
            selectedIds += "2|";
        }
        if (english.isChecked()) {
            selectedIds += "3|";
        }
        if (polity.isChecked()) {
            selectedIds += "4|";
        }
        if (history.isChecked()) {
            selectedIds += "5|";
        }
        if (geography.isChecked()) {
            selectedIds += "6|";
        }
        if (biology.isChecked()) {
            selectedIds += "7|";
        }
        if (chemistry.isChecked()) {
            selectedIds += "8|";
        }
        if (physics.isChecked()) {
            selectedIds += "9|";
        }
        // 未选择任何科目时使用全部科目
        if (selectedIds.isEmpty()) selectedIds = "1|2|3|4|5|6|7|8|9|";
        // The string is never empty here because of the fallback above, so this only removes the
        // trailing '|'.
        selectedIds = selectedIds.substring(0, selectedIds.length() - 1);

        ChallengeRouter.openSubject(null, challengeType, selectedIds);
        // Closing the picker keeps it out of the back stack once the subject screen opens.
        finish();
    }

    private void onBackClick(View v) {
        finish();
    }

}
