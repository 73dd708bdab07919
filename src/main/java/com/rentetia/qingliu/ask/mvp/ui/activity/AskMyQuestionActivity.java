/*
 * Shows the user's questions on two pages, with a tab strip and a ViewPager kept in step with each
 * other. onCreate builds the tab entries and the fragment list in the same order, so tab index i
 * and page index i point to matching entries. Picking a tab moves the pager, and swiping the pager
 * moves the tab. Either route calls updateTabColor, so the indicator and the selected tab text
 * take the color bound for that page.
 */
package com.rentetia.qingliu.ask.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindColor;
import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentetia.qingliu.ask.R;
import com.rentetia.qingliu.ask.R2;
import com.rentetia.qingliu.ask.mvp.ui.fragment.MyQuestionAnswerFragment;
import com.rentetia.qingliu.ask.mvp.ui.fragment.MyQuestionNoAnswerFragment;
import com.rentetia.qingliu.core.base.BaseActivity;
import com.rentetia.qingliu.core.base.adapter.FragmentPagerAdapter;
import com.rentetia.qingliu.ui.tab.TabEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/my/question")
public class AskMyQuestionActivity extends BaseActivity {

  @BindView(R2.id.tool_bar)
  Toolbar toolBar;
  @BindView(R2.id.tab_layout)
  CommonTabLayout tabLayout;
  @BindView(R2.id.view_pager)
  ViewPager viewPager;

  /**
   * Both colors arrive as resolved color ints from the view binding. Index 0 uses answerColor and
   * every other index uses noAnswerColor.
   */
  @BindColor(R2.color.ask_component_tab_answer)
  int answerColor;
  @BindColor(R2.color.ask_component_tab_no_answer)
  int noAnswerColor;

  /**
   * The order of tabTitles must match fragments, because the listeners use the same index for both
   * lists.
   */
  private ArrayList<CustomTabEntity> tabTitles = new ArrayList<>();
  private List<Fragment> fragments = new ArrayList<>();

  @Override
  protected int getLayoutId() {
    return R.layout.ask_component_activity_my_question;
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);

    // The toolbar's navigation icon closes the screen.
    toolBar.setNavigationOnClickListener(view -> onNavigationClick(view));

    tabTitles.add(new TabEntity("已回答"));
    tabTitles.add(new TabEntity("待回答"));

    // The tab data must be set before setCurrentTab(0) so that index 0 exists.
    tabLayout.setTabData(tabTitles);
    tabLayout.setCurrentTab(0);

    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int i) {
        updateTabColor(i);
        viewPager.setCurrentItem(i);
      }

      @Override
      public void onTabReselect(int i) {}
    });

    // Index 0 is the answered list and index 1 the not-yet-answered list, matching the two tab
    // entries added above.
    fragments.add(new MyQuestionAnswerFragment());
    fragments.add(new MyQuestionNoAnswerFragment());

    viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), fragments));

    // This listener covers swipes, so the tab strip and its color follow the pager as well as the
    // reverse.
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int i) {
        super.onPageSelected(i);
        tabLayout.setCurrentTab(i);
        updateTabColor(i);
      }
    });
  }

  /**
   * For example, i = 1 sets noAnswerColor for both the indicator and the selected text. Only i = 0
   * selects answerColor.
   */
  private void updateTabColor(int i) {
    if (i == 0) {
      tabLayout.setIndicatorColor(answerColor);
      tabLayout.setTextSelectColor(answerColor);
    } else {
      tabLayout.setIndicatorColor(noAnswerColor);
      tabLayout.setTextSelectColor(noAnswerColor);
    }
  }

  private void onNavigationClick(View view) {
    finish();
  }
}
