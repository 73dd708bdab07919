/*
 * Hosts the test screen: a toolbar with a title and a container into which one of two fragments is
 * switched. onCreate hides the delete text and makes navigation finish the activity. It then
 * creates the knowledge-test and test fragments and picks one based on the shared
 * ChallengeStartResp instance. setTitleText lets other code change the title.
 */
package com.rentetia.qingliu.challenge.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.ContentFrameLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.challenge.mvp.ui.fragment.SubjectKnowledgeTestFragment;
import com.rentetia.qingliu.challenge.mvp.ui.fragment.SubjectTestFragment;
import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;
import com.rentetia.qingliu.core.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * title:考试的activity
 */
@Route(path = "/challenge/subject/test")
public class SubjectTestActivity extends BaseActivity {

    /**
     * Index 0 holds the knowledge-test fragment and index 1 the test fragment; the selection in
     * onCreate depends on this order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.fl_container)
    ContentFrameLayout flContainer;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    @Override
    protected int getLayoutId() {
        return R.layout.challenge_component_activity_subject;
    }

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvDelete.setVisibility(View.GONE);
        toolBar.setNavigationOnClickListener(view -> onBackClick(view));

        // Must run before the switch, which indexes into the list it fills.
        initFragments();
        // 已有题目时进入答题页，否则进入知识点测试页
        switchFragment(R.id.fl_container,ChallengeStartResp.getInstance().getQuestions() != null?fragments.get(1):fragments.get(0));
    }


    /**
     * Public, so code outside this activity can set the title.
     */
    public void setTitleText(String str){
        tvTitle.setText(str);
    }

    private void onBackClick(View v){
        finish();
    }

    private void initFragments() {
        fragments.add(new SubjectKnowledgeTestFragment());
        fragments.add(new SubjectTestFragment());
    }
}
