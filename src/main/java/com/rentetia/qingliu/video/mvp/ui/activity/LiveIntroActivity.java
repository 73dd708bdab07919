/*
 * Shows the introduction page of a live course: cover, title, start date, sign-up count, price,
 * teacher header and the teacher and course descriptions. ARouter injects live_id in handleExtras,
 * and Dagger supplies a LiveIntroPresenter. loadData asks presenter2 to load that id, and the
 * result comes back through showLiveIntro, which fills every bound view from the response. The pay
 * row opens the live order screen, and the back button closes the activity.
 */
package com.rentetia.qingliu.video.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.core.util.ImageLoader;
import com.rentetia.qingliu.core.util.TimeFormatter;
import com.rentetia.qingliu.ui.base.activity.StateViewActivity;
import com.rentetia.qingliu.ui.widgets.CircleImageView;
import com.rentetia.qingliu.video.R;
import com.rentetia.qingliu.video.R2;
import com.rentetia.qingliu.video.mvp.component.DaggerLiveIntroComponent;
import com.rentetia.qingliu.video.mvp.contract.LiveIntroContract;
import com.rentetia.qingliu.video.mvp.presenter.LiveIntroPresenter;
import com.rentetia.qingliu.video.router.VideoNavigator;
import com.rentetia.qingliu.video.protocol.LiveIntroResp;

@Route(path = "/video/live/intro")
public class LiveIntroActivity extends StateViewActivity<LiveIntroPresenter> implements
        LiveIntroContract.View2 {

    @BindView(R2.id.iv_live_cover)
    AppCompatImageView ivLiveCover;
    @BindView(R2.id.tv_live_title)
    TextView tvLiveTitle;
    @BindView(R2.id.tv_live_start_time)
    TextView tvLiveStartTime;
    @BindView(R2.id.tv_live_people)
    TextView tvLivePeople;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.iv_user_header)
    CircleImageView ivUserHeader;
    @BindView(R2.id.tv_user_name)
    TextView tvUserName;
    @BindView(R2.id.tv_teacher_intro)
    TextView tvTeacherIntro;
    @BindView(R2.id.tv_course_intro)
    TextView tvCourseIntro;
    /**
     * Stays 0 when the route carries no live_id extra, and loadData then requests id 0.
     */
    @Autowired(name = "live_id")
    int liveId;


    @Override
    protected void handleExtras(@NonNull Bundle bundle) {
        super.handleExtras(bundle);
        // Fills liveId from the Intent through the generated
        // LiveIntroActivity$$ARouter$$Autowired.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerLiveIntroComponent
                .builder()
                .setAppComponent(appComponent)
                .setLiveIntroModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLiveIntro(LiveIntroResp resp) {

        ImageLoader.loadImage(this, resp.getCover_url(), ivLiveCover);
        // showLiveIntro expects resp and its teacher object to be non-null, since both are
        // dereferenced here and below without checks.
        ImageLoader.loadHeader(this, resp.getTeacher().getAvatar_thumb(), ivUserHeader);
        tvLiveTitle.setText(resp.getTitle());
        // The start time is formatted to year-month-day only, so the time of day is not shown.
        String format = "直播时间：" + TimeFormatter
                .formatDate(resp.getStart_at(),"yyyy-MM-dd");
        tvLiveStartTime.setText(format);
        format = resp.getBought_num() + "人报名";
        tvLivePeople.setText(format);
        // A price of exactly 0 shows the free label; any other value is shown as the yuan sign
        // followed by the price's string form.
        if (resp.getPrice() == 0) {
            format = "免费";
        } else {
            format = "￥" + resp.getPrice();
        }
        tvPrice.setText(format);

        tvUserName.setText(resp.getTeacher().getName());
        tvTeacherIntro.setText(resp.getTeacher().getIntro());
        tvCourseIntro.setText(resp.getIntro());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_component_activity_live_intro;
    }

    @Override
    protected void loadData() {
        // Requests the intro for the injected liveId; the result arrives later through
        // showLiveIntro.
        presenter2.loadIntro(liveId);
    }

    @OnClick({R2.id.rl_pay, R2.id.iv_back})
    public void onViewClicked(View view) {
        // Ids are compared against R.id because the R2 ids are only needed for the annotation.
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.rl_pay) {
            VideoNavigator.navigateToLiveOrder();
        }
    }
}
