/*
 * Shows the file summary screen with week, month and overall counters and three entry rows. Clicks
 * on the week and month rows open their own file screens through PersonalRouter, while the history
 * row is wired to the same handler. The toolbar's back arrow closes the activity.
 */
package com.rentetia.qingliu.personal.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentetia.qingliu.core.base.BaseActivity;
import com.rentetia.qingliu.personal.R;
import com.rentetia.qingliu.personal.util.PersonalRouter;
import com.rentetia.qingliu.ui.widgets.BoldTextView;

/**
 * 我的文件
 */
@Route(path = "/personal/file")
public class FileActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    /**
     * Twelve counter views follow in three groups of four (week, month, overall), each bound from
     * the layout.
     */
    @BindView(R.id.tv_week_total)
    BoldTextView tvWeekTotal;
    @BindView(R.id.tv_week_video)
    BoldTextView tvWeekVideo;
    @BindView(R.id.tv_week_subject)
    BoldTextView tvWeekSubject;
    @BindView(R.id.tv_week_word)
    BoldTextView tvWeekWord;
    @BindView(R.id.tv_month_total)
    BoldTextView tvMonthTotal;
    @BindView(R.id.tv_month_video)
    BoldTextView tvMonthVideo;
    @BindView(R.id.tv_month_subject)
    BoldTextView tvMonthSubject;
    @BindView(R.id.tv_month_word)
    BoldTextView tvMonthWord;
    @BindView(R.id.tv_total)
    BoldTextView tvTotal;
    @BindView(R.id.tv_video)
    BoldTextView tvVideo;
    @BindView(R.id.tv_subject)
    BoldTextView tvSubject;
    @BindView(R.id.tv_word)
    BoldTextView tvWord;

    @Override
    protected int getLayoutId() {
        return R.layout.personal_component_activity_file;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back arrow just finishes; no result is set.
        toolBar.setNavigationOnClickListener(this::onNavigateBack);
    }

    private void onNavigateBack(View view) {
        finish();
    }

    /**
     * One handler serves all three rows and dispatches on the clicked view's id. A click from any
     * other id falls through with no effect.
     */
    @OnClick({R.id.file_week, R.id.file_month, R.id.file_history})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.file_week) {
            PersonalRouter.openWeekFiles();
        } else if (viewId == R.id.file_month) {
            PersonalRouter.openMonthFiles();
        } else if (viewId == R.id.file_history) {
            // the history entry opens nothing
        }
    }
}
