/*
 * Pairs a view that shows a VideoDiscussResp with a presenter that sends comment content for a
 * given video.
 */
package com.rentetia.qingliu.video.mvp.contract;

import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.core.base.mvp.BaseView;
import com.rentetia.qingliu.video.protocol.VideoDiscussResp;

public interface DiscussContract {

    interface View2 extends BaseView {
        void showDiscuss(VideoDiscussResp discussResp);
    }

    interface Presenter extends BasePresenter2 {
        void sendComment(int videoId, String content);
    }

}
