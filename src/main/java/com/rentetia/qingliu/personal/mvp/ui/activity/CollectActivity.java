/*
 * Hosts a two-page collection screen where a tab strip and a ViewPager are kept in step, each one
 * driving the other. onCreate fills the tab titles and the fragment list in the same order, so tab
 * index i and page index i always refer to the same content. Picking a tab moves the pager, and
 * swiping a page moves the tab highlight.
 */
package com.rentetia.qingliu.personal.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentetia.qingliu.core.base.BaseActivity;
import com.rentetia.qingliu.core.base.adapter.FragmentPagerAdapter;
import com.rentetia.qingliu.personal.R;
import com.rentetia.qingliu.personal.mvp.ui.fragment.PersonalAskFragment;
import com.rentetia.qingliu.personal.mvp.ui.fragment.PersonalCourseFragment;
import com.rentetia.qingliu.ui.tab.TabEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏
 */
@Route(path = "/personal/collect")
public class CollectActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Tab entries, indexed in parallel with fragments.
     */
    private ArrayList<CustomTabEntity> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.personal_component_activity_collect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolBar.setNavigationOnClickListener(this::onNavigateBack);
        // This order must match the fragment order below: index 0 pairs with
        // PersonalCourseFragment and index 1 with PersonalAskFragment.
        tabTitles.add(new TabEntity("课程"));
        tabTitles.add(new TabEntity("问答"));
        tabLayout.setTabData(tabTitles);
        tabLayout.setCurrentTab(0);
        // Tapping a tab that is already selected does nothing; only a change of tab scrolls the
        // pager.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        fragments.add(new PersonalCourseFragment());
        fragments.add(new PersonalAskFragment());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // A swipe updates the tab highlight, so both controls show the same index.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tabLayout.setCurrentTab(position);
            }
        });
    }

    private void onNavigateBack(View view) {
        finish();
    }
}
