/*
 * Routed screen with no logic of its own. It returns to BaseActivity the same shared personal
 * layout as the order and score screens.
 */
package com.rentetia.qingliu.personal.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentetia.qingliu.core.base.BaseActivity;
import com.rentetia.qingliu.personal.R;

/**
 * 备注：个人详情
 */
@Route(path = "/personal/detail")
public class PersonalDetailActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.personal_component_activity_personal;
    }
}
