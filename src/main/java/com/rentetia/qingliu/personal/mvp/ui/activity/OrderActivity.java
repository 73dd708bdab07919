/*
 * Routed screen that only gives BaseActivity a layout. It reuses the shared personal layout and
 * adds no behaviour.
 */
package com.rentetia.qingliu.personal.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentetia.qingliu.core.base.BaseActivity;
import com.rentetia.qingliu.personal.R;

/**
 * 备注：订单
 */
@Route(path = "/personal/order")
public class OrderActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.personal_component_activity_personal;
    }
}
