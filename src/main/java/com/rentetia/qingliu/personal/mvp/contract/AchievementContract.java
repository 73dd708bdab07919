/*
 * Pairs a presenter that loads statistics with a page-state view that receives the achievement
 * grid as an int[][].
 */
package com.rentetia.qingliu.personal.mvp.contract;

import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.ui.base.view.PageStateView;

public interface AchievementContract {

    public interface Presenter extends BasePresenter2 {

        void loadStatistics();
    }

    public interface View2 extends PageStateView {

        void showAchievements(int[][] achievements);
    }

}
