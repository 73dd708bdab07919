/*
 * Hosts the ask list. BaseRecyclerFragment drives loading through loadData, which asks the list
 * presenter to refresh, and AskAdapter binds the rows. A row tap opens that question's detail
 * page. A collect tap flips the icon at once, calls collectPresenter, and disables the row until
 * one of four result or failure callbacks restores it. Those callbacks act on the views saved from
 * the last tap. Collect changes broadcast over EventBus update every matching model item and
 * rebind the list. The two header buttons and collect taps all require login first.
 */
package com.rentetia.qingliu.ask.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentetia.qingliu.ask.R;
import com.rentetia.qingliu.ask.event.AskCollectEvent;
import com.rentetia.qingliu.ask.mvp.contract.AskCollectContract;
import com.rentetia.qingliu.ask.mvp.contract.AskListContract;
import com.rentetia.qingliu.ask.mvp.di.AskComponentBuilder;
import com.rentetia.qingliu.ask.mvp.presenter.AskCollectPresenter;
import com.rentetia.qingliu.ask.mvp.presenter.AskListPresenter;
import com.rentetia.qingliu.ask.mvp.ui.adapter.AskAdapter;
import com.rentetia.qingliu.ask.protocol.AskCollectResp;
import com.rentetia.qingliu.ask.protocol.AskResp;
import com.rentetia.qingliu.ask.util.AskRouter;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.base.fragment.BaseRecyclerFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/ask/entry")
public class AskFragment extends BaseRecyclerFragment<AskListPresenter, AskResp>
        implements AskCollectContract.AskCollectView, AskListContract.AskFavoriteView {

    @BindView(R.id.iv_ask_question)
    AppCompatImageView ivAskQuestion;

    @BindView(R.id.iv_answer)
    AppCompatImageView ivAnswer;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    /**
     * Package-private, so code in this package such as AskPresenterInjector can assign it; it must
     * be set before any collect tap.
     */
    AskCollectPresenter collectPresenter;

    /**
     * These hold the views of the most recently tapped collect row. They stay null until the first
     * tap, and the four collect callbacks write to them.
     */
    private View collectLayout;
    private ImageView collectIcon;
    private TextView collectCountText;

    @Override
    protected BaseQuickAdapter<AskResp, BaseViewHolder> createAdapter() {
        return new AskAdapter(new ArrayList<>());
    }

    @Override
    protected void initView() {
        // Row taps go to the detail handler, and taps on the ll_collect child registered by
        // AskAdapter go to the collect handler.
        adapter.setOnItemClickListener((adapter, view, position) ->
                this.onItemClicked(adapter, view, position));

        adapter.setOnItemChildClickListener((adapter, view, position) ->
                this.onCollectClicked(adapter, view, position));
    }

    private void onCollectClicked(BaseQuickAdapter adapter, View view, int position) {
        // A logged-out user is sent to login, and nothing is toggled or requested.
        if (!isLoggedIn()) {
            AskRouter.openLogin();
            return;
        }

        AskResp item = (AskResp) this.adapter.getData().get(position);
        int problem_id = item.getProblem_id();
        // view is the clicked child. findViewById also matches the view itself, so collectLayout
        // is that container, while the icon and count are looked up beneath it.
        collectLayout = view.findViewById(R.id.ll_collect);
        collectIcon = (ImageView) view.findViewById(R.id.iv_ask_collect);
        collectCountText = (TextView) view.findViewById(R.id.tv_ask_collect);

        // The icon's selected state, set from is_collected during binding, picks the request. A
        // selected icon is cleared and uncollect is sent; an unselected one is set and collect is
        // sent. The count text keeps its old number until the server answers.
        if (collectIcon.isSelected()) {
            collectIcon.setSelected(false);
            collectCountText.setSelected(false);
            collectPresenter.uncollect(problem_id);
        } else {
            collectIcon.setSelected(true);
            collectCountText.setSelected(true);
            collectPresenter.collect(problem_id);
        }

        // The row stays disabled until a result or failure callback
        // enables it again. A second tap therefore cannot send another request in the meantime.
        collectLayout.setEnabled(false);
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        AskResp item = (AskResp) this.adapter.getData().get(position);
        int problem_id = item.getProblem_id();
        AskRouter.openAskDetail(problem_id);
    }

    private boolean isLoggedIn() {
        // Only a login status of exactly 1 counts as logged in.
        return UserManager.getInstance().getLoginStatus() == 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ask_component_fragment;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // This fragment is passed as both the list view and the collect view before inject runs,
        // so both presenters call back into it.
        AskComponentBuilder.builder()
                .appComponent(appComponent)
                .askListView(this)
                .collectView(this)
                .build()
                .inject(this);
    }

    @Override
    protected void loadData(boolean update) {
        // The update flag passes straight to the presenter, which decides how the list is
        // refreshed.
        presenter.refreshAskList(update);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.initToolbar(toolBar);
        // Registration here is paired with unregister in onDestroy. Between the two,
        // onAskCollectEvent can receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCollectResult(AskCollectResp askCollectResp) {
        // The count shown comes from the server response, not a local increment, and the row
        // accepts taps again.
        collectCountText.setText(String.valueOf(askCollectResp.getCollect_num()));
        collectLayout.setEnabled(true);
    }

    @Override
    public void onUncollectResult(AskCollectResp askCollectResp) {
        collectCountText.setText(String.valueOf(askCollectResp.getCollect_num()));
        collectLayout.setEnabled(true);
    }

    @Override
    public void onUncollectFailure() {
        // Uncollect had cleared the selection optimistically, so a failure restores it; the count
        // was never changed, so it needs no reset.
        collectIcon.setSelected(true);
        collectCountText.setSelected(true);
        collectLayout.setEnabled(true);
    }

    @Override
    public void onCollectFailure() {
        // Collect had set the selection optimistically, so a failure clears it again and
        // re-enables the row.
        collectIcon.setSelected(false);
        collectCountText.setSelected(false);
        collectLayout.setEnabled(true);
    }

    /**
     * Delivered on the main thread. Every item with the event's problem id is updated, duplicates
     * included, and then the whole list rebinds so each row's selection and count follow the
     * model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAskCollectEvent(AskCollectEvent event) {
        List<AskResp> askList = adapter.getData();
        for (AskResp askResp : askList) {
            if (askResp.getProblem_id() == event.getProblemId()) {
                askResp.setCollect_num(event.getCollectNum());
                askResp.setIs_collected(event.getIsCollected());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_ask_question, R.id.iv_answer})
    public void onViewClicked(View view) {
        // Both header buttons require login, so a logged-out tap on either opens login and skips
        // its own action.
        if (!isLoggedIn()) {
            AskRouter.openLogin();
            return;
        }

        if (view.getId() == R.id.iv_ask_question) {
            AskRouter.openQuestionTitle();
        } else if (view.getId() == R.id.iv_answer) {
            AskRouter.openMyQuestions();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onViewCreated, so no events reach the
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
