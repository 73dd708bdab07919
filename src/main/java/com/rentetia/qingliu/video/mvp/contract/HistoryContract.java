/*
 * Pairs a paged list view of viewing history entries with a presenter that loads history, taking
 * only a refresh flag.
 */
package com.rentetia.qingliu.video.mvp.contract;

import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.ui.base.view.PagedListView;
import com.rentetia.qingliu.video.protocol.VideoHistoryResp;

public interface HistoryContract {

    interface View2 extends PagedListView<VideoHistoryResp> {
    }

    interface Presenter extends BasePresenter2 {
        void loadHistory(boolean refresh);
    }

}
