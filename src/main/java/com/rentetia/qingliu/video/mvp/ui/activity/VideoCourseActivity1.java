/*
 * Shows two tabbed pages and keeps a CommonTabLayout and a ViewPager in step. Tab titles and
 * fragments are added in the same order, so position 0 maps to CourseListFragment and position 1
 * to VideoCourseHistoryFragment. A tab tap moves the pager, and a page swipe moves the tab
 * highlight. It reuses VideoCourseActivity's layout, which must therefore contain tab_layout and
 * view_pager as well.
 */
package com.rentetia.qingliu.video.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentetia.qingliu.core.base.BaseActivity;
import com.rentetia.qingliu.core.base.adapter.FragmentPagerAdapter;
import com.rentetia.qingliu.ui.tab.TabEntity;
import com.rentetia.qingliu.video.R;
import com.rentetia.qingliu.video.R2;
import com.rentetia.qingliu.video.mvp.ui.fragment.CourseListFragment;
import com.rentetia.qingliu.video.mvp.ui.fragment.VideoCourseHistoryFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/video/course")
public class VideoCourseActivity1 extends BaseActivity {

  @BindView(R2.id.tool_bar) Toolbar toolBar;
  @BindView(R2.id.tab_layout) CommonTabLayout tabLayout;
  @BindView(R2.id.view_pager) ViewPager viewPager;

  /**
   * fragments and tabEntities are parallel lists, and index i in one must describe page i in the
   * other.
   */
  private List<Fragment> fragments = new ArrayList<>();
  private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

  @Override protected int getLayoutId() {
    return R.layout.video_component_activity_video_course;
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    toolBar.setNavigationOnClickListener(this::onBackClicked);
    tabEntities.add(new TabEntity("当前回课"));
    tabEntities.add(new TabEntity("历史回顾"));
    tabLayout.setTabData(tabEntities);

    fragments.add(new CourseListFragment());
    fragments.add(new VideoCourseHistoryFragment());
    // Reselecting the tab that is already current does nothing.
    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        viewPager.setCurrentItem(position);
      }

      @Override
      public void onTabReselect(int position) {
      }
    });

    // The adapter is set only after both fragments are added, so the pager starts with two pages.
    viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), fragments));
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Mirrors swipes back to the tabs; for example, swiping to page 1 highlights the second
        // tab.
        tabLayout.setCurrentTab(position);
      }
    });
  }

  private void onBackClicked(View view) {
    finish();
  }
}
