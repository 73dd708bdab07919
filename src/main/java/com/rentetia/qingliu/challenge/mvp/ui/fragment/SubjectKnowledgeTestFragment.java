/*
 * Shows the first tip from ChallengeStartResp, with its title as plain text and its content parsed
 * as HTML, and sets the host activity's title when the view is created. The host must be a
 * SubjectTestActivity, or the cast throws. The tips list must hold at least one entry.
 */
package com.rentetia.qingliu.challenge.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.challenge.mvp.ui.activity.SubjectTestActivity;
import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;
import com.rentetia.qingliu.core.base.fragment.BaseFragment;

public class SubjectKnowledgeTestFragment extends BaseFragment {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;

    @Override
    protected int getLayoutId() {
        return R.layout.challenge_component_fragment_subject_konwledge_test;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((SubjectTestActivity)getActivity()).setTitleText("知识点");
        loadTips();
    }

    public void loadTips() {
        title.setText(ChallengeStartResp.getInstance().getTips().get(0).getTitle());
        // Html.fromHtml turns the content's markup into styled text instead of showing raw tags.
        content.setText(Html.fromHtml(ChallengeStartResp.getInstance().getTips().get(0).getContent()));
    }

    @OnClick
    public void onViewClicked() {

    }
}
