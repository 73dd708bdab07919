/*
 * Shows the result of a finished challenge: accuracy as a number and as a ring, the comment, the
 * time used and any reward badges. All of these values are read from the shared ChallengeStartResp
 * instance. The presenter comes from a Dagger component in injectComponent. Tapping review shows a
 * blocking spinner and asks the presenter for the record's review. The presenter answers through
 * showChallenges or showEmpty, and each of these closes the spinner that the click created.
 */
package com.rentetia.qingliu.challenge.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentetia.qingliu.challenge.ChallengeSentinel;
import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.challenge.R2;
import com.rentetia.qingliu.challenge.RoundProgressBar;
import com.rentetia.qingliu.challenge.mvp.component.DaggerSubjectFinishComponent;
import com.rentetia.qingliu.challenge.mvp.contract.ChallengeListContract;
import com.rentetia.qingliu.challenge.mvp.presenter.ChallengeReviewPresenter;
import com.rentetia.qingliu.challenge.mvp.ui.adapter.SubjectFinishAdapter;
import com.rentetia.qingliu.challenge.protocol.ChallengeReviewResp;
import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;
import com.rentetia.qingliu.challenge.ui.ChallengeRouter;
import com.rentetia.qingliu.ui.widgets.BoldTextView;
import com.rentetia.qingliu.core.base.fragment.BaseMvpFragment;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.core.util.ImageLoader;
import com.rentetia.qingliu.core.util.TimeFormatter;
import com.rentetia.qingliu.ui.widgets.CircleImageView;
import com.rentetia.qingliu.ui.widgets.hub.KProgressHUD;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SubjectFinishFragment extends BaseMvpFragment<ChallengeReviewPresenter> implements ChallengeListContract.View2 {

    @BindView(R2.id.back)
    RelativeLayout back;
    @BindView(R2.id.tv_accuracy)
    BoldTextView tvAccuracy;
    @BindView(R2.id.circleBar)
    RoundProgressBar circleBar;
    @BindView(R2.id.tv_remark)
    TextView tvRemark;
    @BindView(R2.id.tv_used_time)
    TextView tvUsedTime;
    @BindView(R2.id.tv_no_badge)
    TextView tvNoBadge;
    @BindView(R2.id.rl_badge)
    RelativeLayout rlBadge;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.finish)
    LinearLayout finish;
    @BindView(R2.id.state_view)
    ImageView stateView;
    @BindView(R2.id.ll)
    LinearLayout ll;
    @BindView(R2.id.header_view)
    CircleImageView headerView;
    /**
     * A new one is created on each review click and dismissed in showChallenges and showEmpty;
     * those callbacks expect it to be set already.
     */
    private KProgressHUD loadingHud;

    @Override
    protected int getLayoutId() {
        return R.layout.challenge_component_activity_finish;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerSubjectFinishComponent.builder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);

    }


    /**
     * When the fragment is shown again after being hidden, it redraws from ChallengeStartResp, so
     * values that changed while it was hidden appear.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            updateResultView();
        }
    }

    /**
     * Reads everything from the ChallengeStartResp instance, so that data must be in place before
     * the view is created or unhidden. The badge list scrolls horizontally, and a fresh layout
     * manager is set on every call.
     */
    private void updateResultView() {
        finish.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        ChallengeStartResp resp = ChallengeStartResp.getInstance();
        ImageLoader.loadHeader(getContext(), UserManager.getInstance().getUser().getAvatar_url(), headerView);
        tvAccuracy.setText(String.valueOf(resp.getAccuracy()));
        circleBar.setProgress(resp.getAccuracy());
        tvRemark.setText(resp.getComment());
        // getUsed_time is multiplied by 1000 before formatting, so it is taken as seconds: 95
        // becomes 95000 passed to formatDuration.
        tvUsedTime.setText("耗时" + TimeFormatter.formatDuration(resp.getUsed_time() * 1000));
        // A null or empty rewards list hides the list and shows the no-badge text. Otherwise a new
        // adapter is set and the text is hidden.
        if (resp.getRewards() == null || resp.getRewards().size() == 0) {
            recyclerView.setVisibility(View.GONE);
            tvNoBadge.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setAdapter(new SubjectFinishAdapter(resp.getRewards()));
            recyclerView.setVisibility(View.VISIBLE);
            tvNoBadge.setVisibility(View.GONE);
        }
    }

    private void onBackClicked(View view) {
        activity.finish();
    }

    @OnClick(R2.id.bt_review)
    public void onViewClicked(View view) {
        // The spinner is not cancellable, so the user waits until a presenter callback dismisses
        // it.
        loadingHud = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("正在加载中")
                .setCancellable(false)
                .show();
        presenter.loadReview(ChallengeStartResp.getInstance().getRecord_id());

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.initToolbar(back);
        // Posts a ChallengeSentinel on the default EventBus each time the view is created.
        EventBus.getDefault()
                .post(new ChallengeSentinel());
        updateResultView();
        // This listener is assigned after initToolbar. If that call put a click listener on back,
        // this one replaces it, so back finishes the activity.
        back.setOnClickListener(this::onBackClicked);
    }

    @Override
    public void showChallenges(List<ChallengeStartResp> objects) {
        ChallengeReviewResp resp = ChallengeReviewResp.getInstance();
        // The loaded list is stored in the ChallengeReviewResp instance before openSubject is
        // called, and this activity then finishes.
        resp.setChallenges(objects);
        loadingHud.dismiss();
        ChallengeRouter.openSubject(null, 4, null);
        getActivity().finish();
    }

    @Override
    public void showEmpty() {
        loadingHud.dismiss();
    }
}
