/*
 * Pairs a page-state view that shows a live intro with a presenter that loads the intro for one
 * liveId.
 */
package com.rentetia.qingliu.video.mvp.contract;

import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.ui.base.view.PageStateView;
import com.rentetia.qingliu.video.protocol.LiveIntroResp;

public interface LiveIntroContract {

    interface View2 extends PageStateView {

        void showLiveIntro(LiveIntroResp liveIntro);

    }

    interface Presenter extends BasePresenter2 {
        void loadIntro(int liveId);
    }

}
