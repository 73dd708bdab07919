/*
 * Pairs a page-state view that shows one video's detail with a presenter that loads it by videoId
 * and a nullable courseId.
 */
package com.rentetia.qingliu.video.mvp.contract;

import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.ui.base.view.PageStateView;
import com.rentetia.qingliu.video.protocol.VideoDetailResp;

public interface VideoDetailContract {

    interface View2 extends PageStateView {

        void showVideoDetail(VideoDetailResp videoDetail);

    }

    interface Presenter extends BasePresenter2 {
        void loadDetail(int videoId, Integer courseId);
    }

}
