/*
 * Hosts four tab fragments under a bottom navigation bar and swaps the fragment in fl_container
 * when a tab is chosen. onCreate builds the bar, fills the fragment list, shows fragment 0 or the
 * index saved under cacheId, and only then registers the tab listener. onSaveInstanceState stores
 * the index of the first visible fragment for that restore.
 */
package com.rentetia.qingliu.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.rentetia.qingliu.R;
import com.rentetia.qingliu.core.base.BaseActivity;
import com.rentetia.qingliu.router.FragmentRouter;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 */
@Route(path = "/app/main")

public class MainActivity extends BaseActivity {
    @BindView(R.id.bottom_bar)
    BottomNavigationBar bottomBar;

    /**
     * Indexed by tab position 0 to 3. initFragments fills it once, and both the restore path and
     * the tab listener read it.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Set only when restoring state; later tab switches do not update it.
     */
    private int selectedIndex;

    private void initFragments() {


        //  添加fragment
        Fragment challengeFragment = FragmentRouter.getChallengeFragment();
        Fragment videoFragment = FragmentRouter.getVideoFragment();
        Fragment askFragment = FragmentRouter.getAskFragment();
        Fragment personalFragment = FragmentRouter.getPersonalFragment();
        // The add order sets which index each tab position maps to, so it must match the item
        // order in initBottomBar or a tab shows the wrong fragment.
        fragments.add(challengeFragment);
        fragments.add(videoFragment);
        fragments.add(askFragment);
        fragments.add(personalFragment);


    }

    private void initBottomBar() {
        //底部导航条
        BottomNavigationItem tabChallenge = new BottomNavigationItem(R.mipmap.challenge_selected, R.string.challenge_component_name)
                .setInactiveIconResource(R.mipmap.challenge_unselected)
                .setActiveColorResource(R.color.color_FACC60)
                .setInActiveColorResource(R.color.color_4A4A4A);


        BottomNavigationItem tabVideo = new BottomNavigationItem(R.mipmap.video_selected, R.string.video_component_name)
                .setInactiveIconResource(R.mipmap.video_unselected)
                .setActiveColorResource(R.color.color_FACC60)
                .setInActiveColorResource(R.color.color_4A4A4A);

        BottomNavigationItem tabAsk = new BottomNavigationItem(R.mipmap.ask_selected, R.string.ask_component_name)
                .setInactiveIconResource(R.mipmap.ask_unselected)
                .setActiveColorResource(R.color.color_FACC60)
                .setInActiveColorResource(R.color.color_4A4A4A);

        BottomNavigationItem tabPersonal = new BottomNavigationItem(R.mipmap.personal_selected, R.string.personal_component_name)
                .setInactiveIconResource(R.mipmap.personal_unselected)
                .setActiveColorResource(R.color.color_FACC60)
                .setInActiveColorResource(R.color.color_4A4A4A);

        bottomBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        bottomBar.setBarBackgroundColor(R.color.color_FFFFFF);
        // Items are added in the same order as the fragment list, and position 0 starts selected
        // to match the default fragment shown in onCreate.
        bottomBar.addItem(tabChallenge)
                .addItem(tabVideo)
                .addItem(tabAsk)
                .addItem(tabPersonal)
                .setFirstSelectedPosition(0)
                .initialise();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBottomBar();
        initFragments();
        // 添加默认fragment
        if (savedInstanceState != null) {
            selectedIndex = savedInstanceState.getInt("cacheId", 0);
            switchFragment(R.id.fl_container, fragments.get(selectedIndex));
            // Runs before setTabSelectedListener, so this selection cannot reach the listener
            // below and switch the fragment a second time.
            bottomBar.selectTab(selectedIndex);

        } else {
            switchFragment(R.id.fl_container, fragments.get(0));

        }

        // 注册tabSelect监听器
        bottomBar.setTabSelectedListener(new BottomNavigationBar.SimpleOnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                super.onTabSelected(position);
                //选择切换 fragment
                switchFragment(R.id.fl_container, fragments.get(position));
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the index of the first visible fragment is saved; super is not called

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        int cacheId = 0;
        // Takes the first visible fragment; if none is visible, cacheId stays 0 and the challenge
        // tab is restored.
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).isVisible()) {
                cacheId = i;
                break;
            }
        }
        outState.putInt("cacheId", cacheId);
    }
}
