package com.rentetia.qingliu.personal.mvp.contract;

import com.rentetia.qingliu.ask.protocol.AskResp;
import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.ui.base.view.PagedListView;

/**
 * Contract for a paged list of AskResp items. The presenter loads one page at a time.
 */
public interface AskContract {

    public interface Presenter extends BasePresenter2 {

        void loadProblems(int category, boolean refresh);
    }

    public interface View2 extends PagedListView<AskResp> {

    }

}
