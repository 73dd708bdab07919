/*
 * Shows the user's questions for filter value 2 in a recycler list, using a presenter, an adapter
 * and base-class hooks. Rows are loaded by passing 2 and the refresh flag to
 * AskListPresenter.loadMyQuestions. The rows are shown by the adapter from createAdapter. Tapping
 * a row reads that row's AskResp back from the adapter and opens its detail screen by problem_id.
 * The only differences from MyQuestionNoAnswerFragment are this value and the adapter class.
 */
package com.rentetia.qingliu.ask.mvp.ui.fragment;

import android.view.View;

import com.rentetia.qingliu.ask.R;
import com.rentetia.qingliu.ask.mvp.contract.AskListContract;
import com.rentetia.qingliu.ask.mvp.di.FragmentComponentBuilder;
import com.rentetia.qingliu.ask.mvp.presenter.AskListPresenter;
import com.rentetia.qingliu.ask.mvp.ui.adapter.MyQuestionAnswerAdapter;
import com.rentetia.qingliu.ask.protocol.AskResp;
import com.rentetia.qingliu.ask.util.AskRouter;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.base.fragment.BaseRecyclerFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class MyQuestionAnswerFragment extends BaseRecyclerFragment<AskListPresenter, AskResp> implements AskListContract.AskFavoriteView {
    @Override
    protected int showLoading() {
        // Hands the base class a color resource id, the same one the sibling fragment returns.
        return R.color.color_EBEDEE;
    }

    @Override
    protected void injectComponent(AppComponent component) {
        // Builds a component from the app component with this fragment as its view, then injects
        // into this fragment.
        FragmentComponentBuilder.builder().appComponent(component).view(this).build().inject(this);
    }

    @Override
    protected void loadData(boolean pullToRefresh) {
        // Passes 2 as the first argument, where the sibling fragment passes 1, and forwards
        // pullToRefresh unchanged.
        presenter.loadMyQuestions(2, pullToRefresh);
    }

    @Override
    protected void initView() {
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        // Reads the fragment's adapter field rather than the listener parameter of the same name.
        // The position indexes into getData and the element is cast to AskResp.
        AskRouter.openAskDetail(((AskResp) this.adapter.getData().get(position)).getProblem_id());
    }

    @Override
    protected BaseQuickAdapter<AskResp, BaseViewHolder> createAdapter() {
        // The adapter starts with an empty mutable list that later loads fill.
        return new MyQuestionAnswerAdapter(new ArrayList<>());
    }
}
