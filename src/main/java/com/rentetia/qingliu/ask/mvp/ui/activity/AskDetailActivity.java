/*
 * Shows a single problem's detail and lets a logged-in user collect or uncollect it. ARouter
 * injects problemId, the AskComponentBuilder2 component supplies the presenters, and loadData
 * calls presenter2.loadDetail. showDetail then fills a header view at the top of the answer list
 * and sets the collect state. A collect click flips the selection at once and disables the button.
 * The matching result or failure callback enables it again. Results show the new count and post an
 * AskCollectEvent with the problem id and count, while failures put the previous selection back.
 */
package com.rentetia.qingliu.ask.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rentetia.qingliu.ask.R;
import com.rentetia.qingliu.ask.R2;
import com.rentetia.qingliu.ask.event.AskCollectEvent;
import com.rentetia.qingliu.ask.mvp.contract.AskCollectContract;
import com.rentetia.qingliu.ask.mvp.contract.AskDetailContract;
import com.rentetia.qingliu.ask.mvp.di.AskComponentBuilder2;
import com.rentetia.qingliu.ask.mvp.presenter.AskCollectPresenter;
import com.rentetia.qingliu.ask.mvp.presenter.AskDetailPresenter;
import com.rentetia.qingliu.ask.mvp.ui.adapter.AskDetailAdapter;
import com.rentetia.qingliu.ask.mvp.ui.adapter.AskTagAdapter;
import com.rentetia.qingliu.ask.protocol.AskCollectResp;
import com.rentetia.qingliu.ask.protocol.AskResp;
import com.rentetia.qingliu.ask.util.AskRouter;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.core.util.ImageLoader;
import com.rentetia.qingliu.ui.base.activity.StateViewActivity;
import com.rentetia.qingliu.ui.helper.EmojiTextBuilder;
import com.rentetia.qingliu.ui.widgets.CircleImageView;
import com.rentetia.qingliu.ui.widgets.PicturesLayout;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;

/**
 * Route path used to open this screen; callers pass the problem id as the int extra "problemId".
 */
@Route(path = "/ask/detail")
public class AskDetailActivity extends StateViewActivity<AskDetailPresenter>
        implements AskCollectContract.AskCollectView, AskDetailContract.View2 {

    /**
     * Filled from the intent in handleExtras through ARouter.inject; stays 0 if the extra is
     * missing.
     */
    @Autowired
    int problemId;

    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.toolbar)
    Toolbar toolBar;
    /**
     * These activity-level collect views are the ones that onViewClicked, the collect callbacks
     * and showDetail read and write for the selection and the count.
     */
    @BindView(R2.id.tv_collect)
    TextView tvCollect;
    @BindView(R2.id.iv_collect)
    AppCompatImageView ivCollect;
    @BindView(R2.id.ll_collect)
    LinearLayout llCollect;
    /**
     * Holds the answers; its header is the detail view built in createHeaderView.
     */
    private AskDetailAdapter adapter;
    @BindView(R2.id.recycler)
    RecyclerView mRecyclerView;

    /**
     * Created by createHeaderView during initView. showDetail writes into it, so showDetail
     * depends on initView having run first.
     */
    private ViewHolder viewHolder;
    // presenter
    @Inject
    AskCollectPresenter collectPresenter;

    /**
     * Last loaded detail; null until showDetail runs.
     */
    private AskResp askDetail;

    /**
     * Inflates the header using the recycler's parent for layout parameters without attaching it,
     * because the adapter adds it as its header. The ViewHolder then binds the header's views.
     */
    private View createHeaderView() {
        View headerView = getLayoutInflater()
                .inflate(R.layout.ask_component_item_detail_header, ((ViewGroup) mRecyclerView.getParent()), false);
        viewHolder = new ViewHolder(headerView);
        return headerView;
    }


    @Override
    protected void handleExtras(@NonNull Bundle extras) {
        super.handleExtras(extras);
        // Fills the @Autowired fields, such as problemId, from the intent extras.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void injectComponent(AppComponent component) {
        // The activity itself is both the detail view and the collect view, so the component
        // builds both presenters around this one screen.
        AskComponentBuilder2.builder()
                .appComponent(component)
                .detailView((AskDetailContract.View2) this)
                .collectView((AskCollectContract.AskCollectView) this)
                .build()
                .inject(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        toolBar.setNavigationOnClickListener(view -> onBackClicked(view));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new AskDetailAdapter(new ArrayList<>());
        // Building the header here means viewHolder exists before any detail can arrive.
        adapter.setHeaderView(createHeaderView());
        mRecyclerView.setAdapter(adapter);
    }


    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ask_component_activity_ask_detail;
    }

    @Override
    protected void loadData() {
        // Requests the detail for the injected problemId. The answer comes back through
        // showLoading, then showDetail with showContent, or showError.
        presenter2.loadDetail(problemId);
    }

    /**
     * Holds the header's views; they are bound with ButterKnife against the inflated header, not
     * against the activity layout.
     */
    static final class ViewHolder {

        @BindView(R2.id.tv_ask_title)
        TextView tvAskTitle;
        @BindView(R2.id.tv_collect)
        TextView tvCollect;
        @BindView(R2.id.iv_collect)
        AppCompatImageView ivCollect;
        @BindView(R2.id.ll_collect)
        LinearLayout llCollect;
        @BindView(R2.id.tv_question_content)
        TextView tvQuestionContent;
        @BindView(R2.id.picture_layout)
        PicturesLayout mPictureLayout;
        @BindView(R2.id.recycler_tag)
        RecyclerView recyclerTag;
        @BindView(R2.id.iv_teacher_header)
        CircleImageView ivTeacherHeader;
        @BindView(R2.id.tv_teacher_name)
        TextView tvTeacherName;
        @BindView(R2.id.ll_teacher)
        LinearLayout llTeacher;
        @BindView(R2.id.v_teacher)
        View vTeacher;
        @BindView(R2.id.rl_answer)
        RelativeLayout rlAnswer;

        ViewHolder(View header) {
            ButterKnife.bind(this, header);
        }
    }

    @Override
    public void onUncollectFailure() {
        // The uncollect failed, so the item is still collected: the selection goes back to true
        // and the button can be pressed again.
        ivCollect.setSelected(true);
        tvCollect.setSelected(true);
        llCollect.setEnabled(true);
    }

    @Override
    public void onCollectFailure() {
        // The collect failed, so the selection goes back to uncollected and the button is enabled
        // again.
        ivCollect.setSelected(false);
        tvCollect.setSelected(false);
        llCollect.setEnabled(true);
    }

    @Override
    public void onUncollectResult(AskCollectResp resp) {
        // Event code 0 means uncollected and carries the new count. It uses the requested
        // problemId, so the detail need not be loaded.
        EventBus.getDefault().post(new AskCollectEvent(0, problemId, resp.getCollect_num()));
        // The count from the server replaces the shown count; the selection was already set when
        // the user clicked.
        tvCollect.setText(String.valueOf(resp.getCollect_num()));
        llCollect.setEnabled(true);
    }

    @Override
    public void onCollectResult(AskCollectResp resp) {
        // Event code 1 means collected, and it carries the new count for the same problemId.
        EventBus.getDefault().post(new AskCollectEvent(1, problemId, resp.getCollect_num()));
        tvCollect.setText(String.valueOf(resp.getCollect_num()));
        llCollect.setEnabled(true);
    }

    /**
     * Handles the back button and the collect button, telling them apart by view id.
     */
    @OnClick({R2.id.iv_back, R2.id.ll_collect})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_collect) {
            // A user who is not logged in is sent to login, and the collect state is left
            // unchanged.
            if (UserManager.getInstance().getLoginState() != 1) {
                AskRouter.openLogin();
            } else {
                // The button stays disabled until a result or failure callback enables it again,
                // so repeated taps cannot start overlapping requests.
                llCollect.setEnabled(false);
                // Selected means the problem is currently collected. The icon and text flip before
                // the request so the screen responds at once, and the failure callbacks undo the
                // flip.
                if (ivCollect.isSelected()) {
                    // 取消收藏
                    ivCollect.setSelected(false);
                    tvCollect.setSelected(false);
                    collectPresenter.uncollect(problemId);
                } else {
                    // 收藏
                    ivCollect.setSelected(true);
                    tvCollect.setSelected(true);
                    collectPresenter.collect(problemId);
                }
            }
        }
    }

    @Override
    public void showDetail(final AskResp askResp) {
        this.askDetail = askResp;
        viewHolder.tvAskTitle.setText(askResp.getTitle());

        // 老师的是否显示
        if (askResp.getState() == 1) {
            viewHolder.llTeacher.setVisibility(View.GONE);
            viewHolder.vTeacher.setVisibility(View.GONE);
            viewHolder.rlAnswer.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llTeacher.setVisibility(View.VISIBLE);
            viewHolder.vTeacher.setVisibility(View.VISIBLE);
            viewHolder.rlAnswer.setVisibility(View.GONE);
        }

        // 标签
        if (askResp.getTags().size() == 0) {
            viewHolder.recyclerTag.setVisibility(View.GONE);
        } else {
            viewHolder.recyclerTag.setVisibility(View.VISIBLE);
            FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
            manager.setFlexDirection(0);
            manager.setFlexWrap(1);
            manager.setJustifyContent(4);
            viewHolder.recyclerTag.setLayoutManager(manager);
            AskTagAdapter tagAdapter = new AskTagAdapter(askResp.getTags());
            viewHolder.recyclerTag.setAdapter(tagAdapter);
        }

        // 问题内容
        if (askResp.getContent().equals("")) {
            viewHolder.tvQuestionContent.setVisibility(View.GONE);
        } else {
            viewHolder.tvQuestionContent.setText(EmojiTextBuilder
                    .buildEmojiText(askResp.getContent(), context, viewHolder.tvQuestionContent));
        }

        // 老师相关
        if (askResp.getTeacher() != null) {
            ImageLoader.loadHeader(context, askResp.getTeacher().getAvatar_url(), viewHolder.ivTeacherHeader);
            String name = askResp.getTeacher().getName() + "老师的回答：";
            viewHolder.tvTeacherName.setText(name);
        }

        // 问题的图片
        if (askResp.getImages().size() == 0) {
            viewHolder.mPictureLayout.setVisibility(View.GONE);
        } else {
            viewHolder.mPictureLayout.setVisibility(View.VISIBLE);
            int i = 0;
            String[] strings = new String[askResp.getImages().size()];
            for (String string : askResp.getImages()) {
                strings[i] = askResp.getImages().get(i);
                i++;
            }
            viewHolder.mPictureLayout.setPictures(strings, strings);
        }

        // 收藏
        if (askResp.getIs_collected() == 1) {
            ivCollect.setSelected(true);
            tvCollect.setSelected(true);
        } else {
            ivCollect.setSelected(false);
            tvCollect.setSelected(false);
        }
        // The count is shown as its plain decimal string.
        tvCollect.setText(String.valueOf(askResp.getCollect_num()));
        // 回复
        if (askResp.getAnswer() != null && askResp.getAnswer().size() != 0) {
            adapter.setNewData(askResp.getAnswer());
        }
    }
}
