/*
 * Lists challenge records that the presenter fetches with type 1, and on a tap of an item's child
 * view loads that record's review. The tap opens a blocking spinner and passes the item's
 * record_id to presenter.loadChallengeReview. The result comes back through one of two callbacks.
 * On success showChallengeList stores the list in the ChallengeReviewResp singleton and routes to
 * the subject screen with mode 4. On failure showEmpty2 only closes the spinner. showChallenge is
 * empty because this screen does not call startChallenge. The list is reloaded on every onStart.
 */
package com.rentetia.qingliu.challenge.mvp.ui.fragment;

import android.view.View;

import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.challenge.mvp.contract.RecordContract;
import com.rentetia.qingliu.challenge.mvp.presenter.ChallengeRecordPresenter;
import com.rentetia.qingliu.challenge.mvp.ui.di.DaggerChallengeFragmentsComponent;
import com.rentetia.qingliu.challenge.mvp.ui.adapter.RecordAdapter;
import com.rentetia.qingliu.challenge.protocol.ChallengeRecordResp;
import com.rentetia.qingliu.challenge.protocol.ChallengeReviewResp;
import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;
import com.rentetia.qingliu.challenge.ui.ChallengeRouter;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.base.fragment.BaseRecyclerFragment;
import com.rentetia.qingliu.ui.widgets.hub.KProgressHUD;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChallengeRecordFragment extends BaseRecyclerFragment<ChallengeRecordPresenter, ChallengeRecordResp> implements RecordContract.View2 {
    KProgressHUD progressHud;

    @Override
    protected int showLoading() {
        return R.color.color_F3F3F3;
    }

    @Override
    public void showChallenge(ChallengeStartResp resp) {

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerChallengeFragmentsComponent.builder()
                .setAppComponent(appComponent).setModule(this)
                .build().inject(this);
    }

    @Override
    public void showChallengeList(List<ChallengeStartResp> resps) {
        // The list is stored before routing, so it is already in the singleton when openSubject
        // runs.
        ChallengeReviewResp.getInstance().setChallenges(resps);
        // Closes the spinner that onItemChildClick opened.
        progressHud.dismiss();
        ChallengeRouter.openSubject(null, 4,null);
    }

    @Override
    protected void loadData(boolean pullToRefresh) {
        // Argument 1 selects this screen's list; ChallengeDetailFragment passes 0.
        presenter.loadChallengeRecords(1, pullToRefresh);
    }

    @Override
    protected void initView() {
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        progressHud = KProgressHUD.create(getActivity()).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setLabel("正在加载中").setCancellable(false).show();
        // The lambda's adapter parameter shadows the field, so the item is read through
        // this.adapter; record_id is passed on as returned, with no conversion.
        presenter.loadChallengeReview(this.adapter.getItem(position).getRecord_id());
    }

    @Override
    public void showEmpty2() {
        // Failure only closes the spinner and shows no message, unlike ChallengeDetailFragment,
        // which also shows a toast.
        progressHud.dismiss();
    }


    @Override
    protected BaseQuickAdapter<ChallengeRecordResp, BaseViewHolder> createAdapter() {
        return new RecordAdapter(new ArrayList<>());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetches again on every start with pull-to-refresh set, including a return from the
        // screen that showChallengeList opened.
        loadData(true);
    }
}
