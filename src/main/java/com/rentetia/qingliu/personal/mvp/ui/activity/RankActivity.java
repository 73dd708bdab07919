/*
 * Shows the ranking list and the current user's own standing. onCreate fills the header from the
 * stored user with zero placeholders, hides both rank layouts and attaches an empty RankAdapter.
 * loadData calls presenter2.loadRank(1). showRanks then either switches the state view to empty,
 * or fills the list, the question count, the accuracy and the rank badge. The state view from
 * StateViewActivity is set to 0 for content, 1 for error and 2 for empty.
 */
package com.rentetia.qingliu.personal.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.util.ImageLoader;
import com.rentetia.qingliu.personal.R;
import com.rentetia.qingliu.personal.mvp.contract.RankContract;
import com.rentetia.qingliu.personal.mvp.di.DaggerRankComponent;
import com.rentetia.qingliu.personal.mvp.presenter.RankPresenter;
import com.rentetia.qingliu.personal.mvp.ui.adapter.RankAdapter;
import com.rentetia.qingliu.personal.protocol.RankResp;
import com.rentetia.qingliu.ui.base.activity.StateViewActivity;
import com.rentetia.qingliu.ui.widgets.CircleImageView;

@Route(path = "/personal/rank")
public class RankActivity extends StateViewActivity<RankPresenter> implements RankContract.View2 {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.header_view)
    CircleImageView headerView;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.video_num)
    TextView videoNum;
    @BindView(R.id.iv_rank)
    ImageView ivRank;
    @BindView(R.id.rank)
    TextView rank;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.accurary)
    TextView accurary;
    @BindView(R.id.rl_rank)
    RelativeLayout rlRank;
    @BindView(R.id.rl_tv_rank)
    RelativeLayout rlTvRank;

    private RankAdapter adapter;

    @Override
    public void showError() {
        stateView.setViewState(1);
    }

    @Override
    public void showEmpty() {
        stateView.setViewState(2);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerRankComponent.builder()
                .setAppComponent(appComponent)
                .setRankModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void showRanks(RankResp resp) {
        // A missing or empty list counts as empty even if the user's own stats came back, so the
        // header keeps its zero placeholders.
        if (resp.getUserList() == null || resp.getUserList().size() == 0) {
            stateView.setViewState(2);
        } else {
            stateView.setViewState(0);

            videoNum.setText("习题数量：" + resp.getUserCurrent().getQuestion_num() + "个");
            accurary.setText("正确率：" + resp.getUserCurrent().getAccuracy() + "%");

            // A seq of 0 leaves both rank layouts hidden, and a value above 100 shows only
            // rlTvRank. Any other value shows rlRank with the icon for 1, 2 or 3. Otherwise it
            // shows the fourth icon plus the number in the rank text, e.g. seq 57 gives icon 4 and
            // "57".
            if (resp.getUserCurrent().getSeq() != 0) {
                if (resp.getUserCurrent().getSeq() > 100) {
                    rlTvRank.setVisibility(View.VISIBLE);
                } else {
                    rlRank.setVisibility(View.VISIBLE);
                    // The number text is hidden first and shown again only in the fall-through
                    // case.
                    rank.setVisibility(View.GONE);
                    if (resp.getUserCurrent().getSeq() == 1) {
                        ivRank.setImageResource(R.mipmap.personal_component_icon_rank_1);
                    } else if (resp.getUserCurrent().getSeq() == 2) {
                        ivRank.setImageResource(R.mipmap.personal_component_icon_rank_2);
                    } else if (resp.getUserCurrent().getSeq() == 3) {
                        ivRank.setImageResource(R.mipmap.personal_component_icon_rank_3);
                    } else {
                        rank.setVisibility(View.VISIBLE);
                        ivRank.setImageResource(R.mipmap.personal_component_icon_rank_4);
                        rank.setText(String.valueOf(resp.getUserCurrent().getSeq()));
                    }

                }
            }

            // Replaces the adapter's data with the new list each time showRanks succeeds.
            adapter.setNewData(resp.getUserList());


        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.personal_component_activity_rank;
    }

    @Override
    protected void loadData() {
        // The rank views keep their onCreate placeholders until showRanks runs.
        presenter2.loadRank(1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The navigation arrow finishes the screen.
        toolBar.setNavigationOnClickListener(view -> onErrorClicked(view));

        // The header reads the stored user's avatar and nickname, so UserManager must already hold
        // a user.
        ImageLoader.loadHeader(this, UserManager.getInstance().getUser().getAvatar_url(), headerView);
        name.setText(UserManager.getInstance().getUser().getNick_name());
        videoNum.setText("习题数量：0个");
        accurary.setText("正确率：0%");


        // Both rank layouts start hidden, so a seq of 0 shows neither of them.
        rlRank.setVisibility(View.GONE);
        rlTvRank.setVisibility(View.GONE);

        // Starts with no data; showRanks fills it through setNewData.
        adapter = new RankAdapter(null);
        recyclerView.setAdapter(adapter);
    }


    private void onErrorClicked(View view) {
        finish();
    }
}
