/*
 * Pairs a paged list view of studio entries with a presenter that loads studios, taking only a
 * refresh flag.
 */
package com.rentetia.qingliu.video.mvp.contract;

import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.ui.base.view.PagedListView;
import com.rentetia.qingliu.video.protocol.VideoResp;

public interface StudioListContract {

    interface View2 extends PagedListView<VideoResp.StudioBean> {
    }

    interface Presenter extends BasePresenter2 {
        void loadStudios(boolean refresh);
    }

}
