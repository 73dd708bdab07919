/*
 * Shows the user's questions for filter value 1 in a recycler list. It uses the same presenter,
 * base class and tap-to-detail routing as MyQuestionAnswerFragment. Rows come from
 * AskListPresenter.loadMyQuestions with argument 1 and are shown by MyQuestionNoAnswerAdapter.
 * Tapping a row opens the detail screen for that row's problem_id.
 */
package com.rentetia.qingliu.ask.mvp.ui.fragment;

import android.view.View;

import com.rentetia.qingliu.ask.R;
import com.rentetia.qingliu.ask.mvp.contract.AskListContract;
import com.rentetia.qingliu.ask.mvp.di.FragmentComponentBuilder;
import com.rentetia.qingliu.ask.mvp.presenter.AskListPresenter;
import com.rentetia.qingliu.ask.mvp.ui.adapter.MyQuestionNoAnswerAdapter;
import com.rentetia.qingliu.ask.protocol.AskResp;
import com.rentetia.qingliu.ask.util.AskRouter;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.base.fragment.BaseRecyclerFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyQuestionNoAnswerFragment extends BaseRecyclerFragment<AskListPresenter, AskResp> implements AskListContract.AskFavoriteView {

    @Override
    protected int showLoading() {
        // Returns the same color resource id that the sibling fragment gives its base class.
        return R.color.color_EBEDEE;
    }

    @Override
    protected void injectComponent(AppComponent component) {
        // Injects dependencies through a component built from the app component, with this
        // fragment set as the view.
        FragmentComponentBuilder.builder().appComponent(component).view(this).build().inject(this);
    }

    @Override
    protected void loadData(boolean pullToRefresh) {
        // The first argument is 1 here and 2 in MyQuestionAnswerFragment, and the refresh flag is
        // passed through.
        presenter.loadMyQuestions(1, pullToRefresh);
    }

    @Override
    protected void initView() {
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        // Looks the row up in the fragment's adapter field by the tapped position and casts it to
        // AskResp to get its problem_id.
        AskRouter.openAskDetail(((AskResp) this.adapter.getData().get(position)).getProblem_id());
    }

    @Override
    protected BaseQuickAdapter<AskResp, BaseViewHolder> createAdapter() {
        // Unlike the sibling fragment, the adapter is built with its no-argument constructor.
        return new MyQuestionNoAnswerAdapter();
    }
}
