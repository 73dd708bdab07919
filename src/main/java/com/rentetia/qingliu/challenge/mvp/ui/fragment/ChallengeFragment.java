/*
 * Home screen of the challenge module, reached through the "/challenge/entry" route. On view
 * creation it registers with EventBus and shows a loading state. It asks the presenter for a
 * quote, and for index stats when logged in; the presenter answers through showQuotes and
 * showIndex. Login and logout events swap the challenge and login panels, and button clicks open
 * other screens through ChallengeRouter.
 */
package com.rentetia.qingliu.challenge.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentetia.qingliu.challenge.ChallengeSentinel;
import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.challenge.R2;
import com.rentetia.qingliu.challenge.mvp.contract.HomeContract;
import com.rentetia.qingliu.challenge.mvp.presenter.HomePresenter;
import com.rentetia.qingliu.challenge.mvp.ui.di.DaggerChallengeFragmentComponent;
import com.rentetia.qingliu.challenge.protocol.ChallengeResp;
import com.rentetia.qingliu.challenge.protocol.IndexResp;
import com.rentetia.qingliu.challenge.protocol.QuotesResp;
import com.rentetia.qingliu.challenge.ui.ChallengeRouter;
import com.rentetia.qingliu.ui.widgets.BoldTextView;
import com.rentetia.qingliu.core.IntHolder;
import com.rentetia.qingliu.core.UserHolder;
import com.rentetia.qingliu.core.base.fragment.BaseMvpFragment;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.widgets.StateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/challenge/entry")
public class ChallengeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View2 {


    List<ChallengeResp> challenges = new ArrayList<>();

    @BindView(R2.id.quotes)
    TextView quotes;
    @BindView(R2.id.author)
    TextView author;
    @BindView(R2.id.count_complete)
    BoldTextView countComplete;
    @BindView(R2.id.day_num)
    BoldTextView dayNum;
    @BindView(R2.id.count_time)
    TextView countTime;
    @BindView(R2.id.rl_bg_top)
    RelativeLayout rlBgTop;
    @BindView(R2.id.ll_challenge)
    LinearLayout llChallenge;
    @BindView(R2.id.ll_login)
    LinearLayout llLogin;
    @BindView(R2.id.state_view)
    StateView stateView;

    private String[] categoryIds = {"1","2","3","9","8","7"};

    // a login status of 1 means the user is logged in
    private boolean isLoggedIn(){
        return UserManager.getInstance().getLoginStatus()==1;
    }


    /**
     * Fills the three counters from the index response; used time is divided by 60 with integer
     * division, so 125 shows as 2.
     */
    @Override
    public void showIndex(IndexResp data) {
        dayNum.setText(String.valueOf(data.getChallenge_day()));
        countComplete.setText(String.valueOf(data.getChallenge_sum()));
        int time =data.getUsed_time();
        String minute = String.valueOf(time/60);
        countTime.setText(minute);
    }

    @Override
    public void showQuotes(QuotesResp data) {
        // Switches the state view from state 3, set in onViewCreated, to state 0 once a quote
        // arrives.
        stateView.setViewState(0);
        quotes.setText(data.getContent());
        author.setText("—— "+data.getAuthor());
    }
    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the Dagger component with this fragment passed as its module, then injects into
        // this fragment.
        DaggerChallengeFragmentComponent.builder().setAppComponent(appComponent).setModule(this).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.challenge_component_fragment_challenge;
    }

    @Override
    public void onDestroyView() {
        // This matches the register call in onViewCreated. Without it the bus keeps delivering
        // events to a destroyed view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(ChallengeSentinel sentinel) {
        // Hides the loading indicator shown in onViewCreated when a ChallengeSentinel is posted;
        // delivery on the main thread allows touching views here.
        loadingHud.hide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutSuccessEvent(IntHolder intHolder){
        // Logout switches to the login panel and its background, while the counters keep their
        // last values.
        rlBgTop.setBackgroundResource(R.mipmap.challenge_component_icon_unlogin);
        llLogin.setVisibility(View.VISIBLE);
        llChallenge.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(UserHolder userHolder) {
        llChallenge.setVisibility(View.VISIBLE);
        llLogin.setVisibility(View.GONE);
        rlBgTop.setBackgroundResource(R.mipmap.challenge_component_icon_bg);
        // The counters come from the user carried by the event rather than a new index request;
        // minutes are truncated, so 59 seconds shows 0.
        countComplete.setText(String.valueOf(userHolder.getUser().getChallenge_sum()));
        dayNum.setText(String.valueOf(userHolder.getUser().getChallenge_day()));
        int minute = userHolder.getUser().getUsed_time()/60;
        countTime.setText(String.valueOf(minute));
    }


    @OnClick({R2.id.random, R2.id.word, R2.id.wrong, R2.id.record, R2.id.bt_start,R2.id.bt_login,R2.id.test})
    public void onViewClicked(View view) {
        int cid;
        if (view.getId() == R.id.random) {
            // random opens course 1 and wrong opens course 2; the other ids open their screens
            // with no argument, and any other id does nothing.
            cid = 1;
            ChallengeRouter.openCourse(cid);
        } else if (view.getId() == R.id.word) {
            ChallengeRouter.openVocabulary();
        } else if (view.getId() == R.id.wrong) {
            cid = 2;
            ChallengeRouter.openCourse(cid);
        } else if (view.getId() == R.id.record) {
            ChallengeRouter.openRecord();
        } else if (view.getId() == R.id.bt_start) {
            ChallengeRouter.openSelect();
        } else if (view.getId() == R.id.bt_login) {
            ChallengeRouter.openLogin();
        } else if (view.getId() == R.id.test) {
            ChallengeRouter.openTest();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and released in onDestroyView, so events reach only a live view.
        EventBus.getDefault().register(this);
        // Registers the loading layout as state 3 and shows it until showQuotes sets state 0.
        stateView.addStateLayout(R.layout.layout_common_loading,3);
        stateView.setViewState(3);
        dayNum.setText("0");
        countComplete.setText("0");
        countTime.setText("0");
        // For a logged-in user the indicator is hidden right after loadIndex is requested, not
        // when it answers; otherwise it stays until a ChallengeSentinel event arrives.
        loadingHud.show();
        presenter.loadQuotes();
        if (isLoggedIn()) {
            presenter.loadIndex();
            loadingHud.hide();
            rlBgTop.setBackgroundResource(R.mipmap.challenge_component_icon_bg);
            llChallenge.setVisibility(View.VISIBLE);
            llLogin.setVisibility(View.GONE);
        }else {
            rlBgTop.setBackgroundResource(R.mipmap.challenge_component_icon_unlogin);
            llLogin.setVisibility(View.VISIBLE);
            llChallenge.setVisibility(View.GONE);
        }
    }
}
