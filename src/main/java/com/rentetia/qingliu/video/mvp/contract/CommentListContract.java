/*
 * Pairs a paged list view of video comments with a presenter whose loadComments takes a refresh
 * flag and the id of the video whose comments are loaded.
 */
package com.rentetia.qingliu.video.mvp.contract;

import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.ui.base.view.PagedListView;
import com.rentetia.qingliu.video.protocol.VideoDiscussResp;

public interface CommentListContract {

    interface View2 extends PagedListView<VideoDiscussResp.CommentBean> {
    }

    interface Presenter extends BasePresenter2 {
        void loadComments(boolean refresh, int videoId);
    }

}
