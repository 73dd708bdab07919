/*
 * Shows a feedback screen from a layout id alone, the same id MessageActivity uses, with no
 * behaviour of its own.
 */
package com.rentetia.qingliu.personal.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentetia.qingliu.core.base.BaseActivity;
import com.rentetia.qingliu.personal.R;

/**
 * 反馈
 */
@Route(path = "/personal/feedback")
public class FeedbackActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.personal_component_activity_personal;
    }
}
