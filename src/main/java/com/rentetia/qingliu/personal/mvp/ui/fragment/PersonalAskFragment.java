/*
 * Shows the user's collected questions in a list. CollectProblemPresenter is injected through
 * DaggerAskComponent, loadData hands every load or refresh to it, and AskAdapter renders the
 * AskResp rows. Tapping a row opens the question's detail through PersonalRouter, keyed by its
 * problem id.
 */
package com.rentetia.qingliu.personal.mvp.ui.fragment;

import android.view.View;

import com.rentetia.qingliu.ask.mvp.ui.adapter.AskAdapter;
import com.rentetia.qingliu.ask.protocol.AskResp;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.personal.mvp.contract.AskContract;
import com.rentetia.qingliu.personal.mvp.di.DaggerAskComponent;
import com.rentetia.qingliu.personal.mvp.presenter.CollectProblemPresenter;
import com.rentetia.qingliu.personal.util.PersonalRouter;
import com.rentetia.qingliu.ui.base.fragment.BaseRecyclerFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 问题收藏
 */

public class PersonalAskFragment extends BaseRecyclerFragment<CollectProblemPresenter, AskResp> implements AskContract.View2 {
    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Injection fills presenter, which loadData calls, so it has to happen before any load.
        DaggerAskComponent.builder().setAppComponent(appComponent).setProblemModule(this).build().inject(this);
    }


    @Override
    protected void loadData(boolean isRefresh) {
        presenter.loadProblems(1, isRefresh);
    }

    @Override
    protected void initView() {
        adapter.setOnItemClickListener(this::onAskItemClick);
    }

    private void onAskItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from this fragment's adapter field, not from the callback parameter.
        // position must lie inside that adapter's data.
        PersonalRouter.openAskDetail(((AskResp) this.adapter.getData().get(position)).getProblem_id());
    }

    @Override
    protected BaseQuickAdapter<AskResp, BaseViewHolder> createAdapter() {
        return new AskAdapter(new ArrayList<>());
    }
}
