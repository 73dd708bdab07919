/*
 * Hosts two tabbed pages, unfinished and finished challenges, at the route "/challenge/record".
 * onCreate adds the tab titles and the fragments in the same order, so tab i and page i show the
 * same content. Selecting a tab moves the pager and swiping a page moves the tab, which keeps the
 * two in step. The toolbar's navigation button closes the activity.
 */
package com.rentetia.qingliu.challenge.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.challenge.R2;
import com.rentetia.qingliu.challenge.mvp.presenter.ChallengeRecordPresenter;
import com.rentetia.qingliu.challenge.mvp.ui.fragment.ChallengeDetailFragment;
import com.rentetia.qingliu.challenge.mvp.ui.fragment.ChallengeRecordFragment;
import com.rentetia.qingliu.core.base.BaseMvpActivity;
import com.rentetia.qingliu.core.base.adapter.FragmentPagerAdapter;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.tab.TabEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 挑战记录
 */
@Route(path = "/challenge/record")
public class ChallengeRecordActivity extends BaseMvpActivity<ChallengeRecordPresenter> {

    @BindView(R2.id.tool_bar)
    Toolbar toolBar;
    @BindView(R2.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;

    private ArrayList<CustomTabEntity> tabTitles = new ArrayList<>();

    private List<Fragment> fragments = new ArrayList<>();

    /**
     * No component is built here, so this method injects nothing.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.challenge_component_activity_challenge_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // toolBar is used right after super.onCreate, so the views must already be bound when the
        // base class returns.
        toolBar.setNavigationOnClickListener(this::onNavigationClick);

        // The order of these titles must match the order of the fragments added below, because
        // positions are passed straight across.
        tabTitles.add(new TabEntity("未完成挑战"));
        tabTitles.add(new TabEntity("已完成挑战"));
        tabLayout.setTabData(tabTitles);
        tabLayout.setCurrentTab(0);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Index 0, the detail fragment, sits under the first (unfinished) tab, and index 1, the
        // record fragment, sits under the second (finished) tab.
        fragments.add(new ChallengeDetailFragment());
        fragments.add(new ChallengeRecordFragment());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Moves the tab indicator when the user swipes, the reverse of the tab listener
                // above.
                tabLayout.setCurrentTab(position);
            }
        });
    }

    private void onNavigationClick(View view) {
        finish();
    }
}
