/*
 * Defines a paged list view of AskResp rows and a presenter that loads the user's own questions by
 * answer state, either refreshing or appending the next page.
 */
package com.rentetia.qingliu.ask.mvp.contract;

import com.rentetia.qingliu.ask.protocol.AskResp;
import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.ui.base.view.PagedListView;

/**
 * 提问的分页列表：全部提问和我的提问
 */
public interface AskListContract {

    interface AskFavoriteView extends PagedListView<AskResp> {
    }

    interface Presenter extends BasePresenter2 {
        /**
         * state 2 answered, 1 not answered yet
         */
        void loadMyQuestions(int state, boolean isRefresh);
    }
}
