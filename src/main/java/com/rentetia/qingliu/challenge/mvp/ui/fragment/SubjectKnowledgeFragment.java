/*
 * Lists knowledge entries in a RecyclerView through SubjectKnowledgeAdapter, and rebuilds the list
 * on first display and each time the fragment is unhidden. loadKnowledge refills knowledgeList,
 * which the adapter has shared since construction. It then posts a step that pads the last row
 * once layout has run. The toolbar's back arrow opens a confirm dialog whose button dismisses it
 * and finishes the host activity. loadKnowledge depends on onViewCreated having created the
 * adapter first.
 */
package com.rentetia.qingliu.challenge.mvp.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.challenge.mvp.ui.adapter.SubjectKnowledgeAdapter;
import com.rentetia.qingliu.challenge.protocol.ChallengeResp;
import com.rentetia.qingliu.core.base.fragment.BaseFragment;
import com.rentetia.qingliu.ui.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class SubjectKnowledgeFragment extends BaseFragment {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.rv_knowledge)
    RecyclerView rvKnowledge;

    private SubjectKnowledgeAdapter adapter;

    /**
     * This same list instance goes to the adapter in onViewCreated and again to setNewData. It is
     * cleared, never replaced, so both always see one list.
     */
    private List<ChallengeResp.KnowledgeBean> knowledgeList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.challenge_component_fragment_subject_konwledge;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back navigation goes through the confirm dialog instead of leaving straight away.
        toolBar.setNavigationOnClickListener(this::showExitDialog);
        initToolbar(toolBar);
        adapter = new SubjectKnowledgeAdapter(knowledgeList);
        rvKnowledge.setAdapter(adapter);
        loadKnowledge();
    }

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

    @OnClick
    public void onViewClicked() {

    }

    /**
     * Coming back to this fragment after it was hidden rebuilds the list, so the entries shown
     * follow the current arguments.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadKnowledge();
        }
    }

    public void loadKnowledge() {
        // Clearing first stops repeated calls from stacking duplicates: after any number of calls
        // the list holds exactly three beans.
        knowledgeList.clear();
        getArguments().getInt("index");
        ChallengeResp.KnowledgeBean bean = new ChallengeResp.KnowledgeBean();
        bean.setType("text");
        knowledgeList.add(bean);

        ChallengeResp.KnowledgeBean bean1 = new ChallengeResp.KnowledgeBean();
        bean1.setType("image");
        knowledgeList.add(bean1);

        ChallengeResp.KnowledgeBean bean2 = new ChallengeResp.KnowledgeBean();
        bean2.setType("text");
        knowledgeList.add(bean2);

        adapter.setNewData(knowledgeList);

        // findViewByPosition returns null until the RecyclerView has laid out the new data, so the
        // padding step is posted to run after the pending layout pass.
        rvKnowledge.post(new Runnable() {
            @Override
            public void run() {
                // Add bottom padding to the last item once the list is laid out
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        View endView = rvKnowledge.getLayoutManager()
                                .findViewByPosition(adapter.getItemCount() - 1);
                        // The last row may be off screen and not bound, and then it is skipped.
                        // The 130 is in pixels, because setPadding takes pixels.
                        if (endView != null) {
                            endView.setPadding(0, 0, 0, 130);
                        }
                    }
                });

            }
        });
    }
}
