/*
 * Pairs a paged list view of live entries with a presenter that loads lives given only a refresh
 * flag.
 */
package com.rentetia.qingliu.video.mvp.contract;

import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.ui.base.view.PagedListView;
import com.rentetia.qingliu.video.protocol.VideoResp;

public interface LiveListContract {

    interface View2 extends PagedListView<VideoResp.LiveBean> {
    }

    interface Presenter extends BasePresenter2 {
        void loadLives(boolean refresh);
    }

}
