/*
 * Lists challenge records that the presenter fetches with type 0, and lets a tap on an item's
 * child view start that challenge. The tap handler turns the item's detail id into an int, puts up
 * a blocking spinner in progressHud and calls presenter.startChallenge. The presenter answers
 * through one of two callbacks. On success showChallenge stores the response and routes to the
 * subject screen; on failure showEmpty2 shows a toast. Both callbacks dismiss the spinner that the
 * tap created, so they rely on that tap happening first. The list is reloaded, with
 * pull-to-refresh set, on every onStart.
 */
package com.rentetia.qingliu.challenge.mvp.ui.fragment;

import android.view.View;

import com.orhanobut.logger.Logger;
import com.blankj.utilcode.util.ToastUtils;
import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.challenge.mvp.contract.RecordContract;
import com.rentetia.qingliu.challenge.mvp.presenter.ChallengeRecordPresenter;
import com.rentetia.qingliu.challenge.mvp.ui.di.DaggerChallengeFragmentsComponent;
import com.rentetia.qingliu.challenge.mvp.ui.adapter.RecordAdapter;
import com.rentetia.qingliu.challenge.protocol.ChallengeRecordResp;
import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;
import com.rentetia.qingliu.challenge.ui.ChallengeRouter;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.base.fragment.BaseRecyclerFragment;
import com.rentetia.qingliu.ui.widgets.hub.KProgressHUD;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChallengeDetailFragment extends BaseRecyclerFragment<ChallengeRecordPresenter, ChallengeRecordResp> implements RecordContract.View2{
    List<ChallengeRecordResp> records = new ArrayList<>();
    KProgressHUD progressHud;

    @Override
    protected int showLoading() {
        return R.color.color_F3F3F3;
    }

    @Override
    public void showChallenge(ChallengeStartResp resp) {
        // Closes the spinner that onItemChildClick opened before it called the presenter.
        progressHud.dismiss();
        // The response goes into the static holder before routing, so it is already set when
        // openSubject runs.
        ChallengeStartResp.setChallengeResp(resp);
        // Passes mode 0 with a null first argument and an empty string; ChallengeRecordFragment
        // routes with 4 instead.
        ChallengeRouter.openSubject(null,0,"");
        Logger.d("123++++","fragmentStart");
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerChallengeFragmentsComponent.builder()
                .setAppComponent(appComponent).setModule(this)
                .build().inject(this);
    }

    @Override
    public void showChallengeList(List<ChallengeStartResp> resps) {

    }

    @Override
    protected void loadData(boolean pullToRefresh) {
        // Argument 0 selects this screen's record list; ChallengeRecordFragment passes 1.
        presenter.loadChallengeRecords(0,pullToRefresh);
    }

    @Override
    protected void initView() {
        // The lambda's adapter parameter shadows the field, which is why the handler reads the
        // item through this.adapter.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The detail id goes through its string form into a Double and is then truncated, so
        // "12.0" gives 12; text that is not a number throws NumberFormatException.
        int id = new Double(this.adapter.getItem(position).getDetail_id().toString()).intValue();
        // The spinner cannot be cancelled, so the screen stays blocked until showChallenge or
        // showEmpty2 dismisses it.
        progressHud = KProgressHUD.create(getActivity()).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setLabel("正在加载中").setCancellable(false).show();
        presenter.startChallenge(null,id);
    }

    @Override
    public void showEmpty2() {
        progressHud.dismiss();
        // Failure is reported only by this short toast, after the spinner is gone.
        ToastUtils.showShort("加载失败");
    }

    @Override
    protected BaseQuickAdapter<ChallengeRecordResp, BaseViewHolder> createAdapter() {
        // Starts with an empty list; rows arrive once loadData has fetched them.
        return new RecordAdapter(new ArrayList<>());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from the screen that showChallenge opened, so
        // the list is fetched again each time.
        loadData(true);
    }
}
