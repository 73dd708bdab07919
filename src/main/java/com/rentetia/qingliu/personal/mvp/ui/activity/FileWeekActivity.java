/*
 * Shows the weekly file screen. The layout comes from getLayoutId, and tapping the toolbar's
 * navigation button finishes the activity. Apart from its layout and route, it behaves like
 * FileMonthActivity.
 */
package com.rentetia.qingliu.personal.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentetia.qingliu.core.base.BaseActivity;
import com.rentetia.qingliu.personal.R;

/**
 * 本周文件
 */
@Route(path = "/personal/file/week")
public class FileWeekActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    @Override
    protected int getLayoutId() {
        return R.layout.personal_component_activity_file_week;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar has to be bound once super.onCreate has run; a null field here would throw.
        toolBar.setNavigationOnClickListener(this::onNavigateBack);
    }

    private void onNavigateBack(View view) {
        finish();
    }
}
