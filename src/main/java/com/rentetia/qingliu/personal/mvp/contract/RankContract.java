/*
 * The presenter loads a ranking for one category; the view offers showRanks for a RankResp and
 * showEmpty for the no-data case.
 */
package com.rentetia.qingliu.personal.mvp.contract;

import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.core.base.mvp.BaseView;
import com.rentetia.qingliu.personal.protocol.RankResp;

public interface RankContract {

    public interface Presenter extends BasePresenter2 {

        void loadRank(int category);
    }

    public interface View2 extends BaseView {

        void showEmpty();

        void showRanks(RankResp resp);
    }

}
