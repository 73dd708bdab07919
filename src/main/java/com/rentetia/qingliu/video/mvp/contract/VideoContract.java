/*
 * Describes a page-state video home view that shows the index or more of it and reports refresh
 * end and load-more start, success and failure; its presenter adds no methods.
 */
package com.rentetia.qingliu.video.mvp.contract;

import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.ui.base.view.PageStateView;
import com.rentetia.qingliu.video.protocol.VideoResp;

public interface VideoContract {

    interface View2 extends PageStateView {

        void showVideoIndex(VideoResp videoIndex);

        void showVideoMore(VideoResp videoIndex);

        void onRefreshFinished();

        void onLoadMoreStart();

        void onLoadMoreComplete();

        void onLoadMoreFailed();
    }

    interface Presenter extends BasePresenter2 {
    }

}
