/*
 * Shows a welcome screen with a banner and an enter button; a click on the button asks
 * FragmentRouter to open the main screen.
 */
package com.rentetia.qingliu.ui;

import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentetia.qingliu.R;
import com.rentetia.qingliu.core.base.BaseActivity;
import com.rentetia.qingliu.router.FragmentRouter;
import com.youth.banner.Banner;

/**
 * 欢迎页
 */

public class WelcomeActivity extends BaseActivity {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.enter_app)
    Button enterApp;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }


    /**
     * The view binding class attaches this to enter_app through a debouncing click listener.
     */
    @OnClick(R.id.enter_app)
    public void onViewClicked() {
        FragmentRouter.openMain();
    }


}
