/*
 * A test screen: a number typed into one of two fields fetches a single question or a single tip
 * by id, then opens the subject test screen with only that item. parseNumber checks the input and
 * rejects non-digit text with a toast. Valid ids go to the presenter, whose callbacks showQuestion
 * and showTip replace the shared ChallengeStartResp before routing. onResume empties both fields
 * each time the screen comes back to the foreground.
 */
package com.rentetia.qingliu.challenge.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.challenge.R2;
import com.rentetia.qingliu.challenge.mvp.component.DaggerChallengeTestComponent;
import com.rentetia.qingliu.challenge.mvp.contract.PracticeContract;
import com.rentetia.qingliu.challenge.mvp.presenter.ChallengeDetailPresenter;
import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;
import com.rentetia.qingliu.challenge.ui.ChallengeRouter;
import com.rentetia.qingliu.core.base.BaseMvpActivity;
import com.rentetia.qingliu.core.di.AppComponent;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/challenge/test")
public class ChallengeTestActivity extends BaseMvpActivity<ChallengeDetailPresenter> implements PracticeContract.View2 {

    @BindView(R2.id.tool_bar)
    Toolbar toolBar;
    @BindView(R2.id.et_subject)
    EditText etSubject;
    @BindView(R2.id.et_knowledge)
    EditText etKnowledge;

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // The activity is passed as the module and serves as the PracticeContract.View2 the
        // presenter reports to.
        DaggerChallengeTestComponent.builder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build()
                .injectChallengeTest(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.challenge_component_activity_test;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolBar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the fields here means a return from the test screen starts with both fields
        // empty.
        etSubject.setText("");
        etKnowledge.setText("");
    }

    @OnClick({R2.id.challenge_subject, R2.id.challenge_knowledge})
    public void onViewClicked(View view) {
        int id = view.getId();
        int questionId;
        int tipsId;
        if (id == R.id.challenge_subject) {
            questionId = parseNumber(etSubject.getText().toString().trim());
            // -1 marks rejected input, and parseNumber has already shown the toast, so nothing
            // more happens. A typed 0 is valid and is sent.
            if (questionId != -1) {
                presenter.loadQuestion(questionId);
            }
        } else if (id == R.id.challenge_knowledge) {
            tipsId = parseNumber(etKnowledge.getText().toString().trim());
            if (tipsId != -1) {
                presenter.loadTips(tipsId);
            }
        }
    }

    /**
     * Returns the parsed value for input of digits only. Otherwise it shows a toast and returns
     * -1. Empty input, signs and spaces fail the pattern. A digit string above Integer.MAX_VALUE,
     * such as "9999999999", passes the pattern, but parseInt rejects it and it is treated the same way.
     */
    private int parseNumber(String numberStr) {
        int number;
        if (numberStr.matches("[0-9]+")) {
            try {
                number = Integer.parseInt(numberStr);
            } catch (NumberFormatException e) {
                ToastUtils.showShort("请输入数字");
                number = -1;
            }
        } else {
            ToastUtils.showShort("请输入数字");
            number = -1;
        }
        return number;
    }

    @Override
    public void showQuestion(ChallengeStartResp.QuestionsBean questionBean) {
        // Every question loaded here is given the same fixed tip name.
        questionBean.setTip_name("测试");

        // The question is wrapped as the only entry of a fresh response, which replaces any
        // challenge data held in the shared holder.
        ChallengeStartResp.Questions questions = new ChallengeStartResp.Questions();
        List<ChallengeStartResp.QuestionsBean> questionsBeans = new ArrayList<>();
        questionsBeans.add(questionBean);

        ChallengeStartResp challengeStartResp = new ChallengeStartResp();
        challengeStartResp.setQuestions(questions);
        challengeStartResp.getQuestions().setLists(questionsBeans);
        // The holder is set before openSubjectTest, in the same order as in showTip.
        ChallengeStartResp.setChallengeResp(challengeStartResp);
        ChallengeRouter.openSubjectTest();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showTip(ChallengeStartResp.TipsBean tipsBean) {
        List<ChallengeStartResp.TipsBean> tipsBeans = new ArrayList<>();
        tipsBeans.add(tipsBean);
        // A fresh empty response is installed first and then given the single tip, so getInstance
        // must return the object that was just set.
        ChallengeStartResp.setChallengeResp(new ChallengeStartResp());
        ChallengeStartResp.getInstance().setTips(tipsBeans);
        ChallengeRouter.openSubjectTest();
    }
}
