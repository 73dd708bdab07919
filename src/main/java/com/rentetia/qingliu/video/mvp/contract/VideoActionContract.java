/*
 * Pairs a view that reports like, dislike and collect results as strings with a presenter that
 * likes, cancels a like, collects or cancels a collect for one video id.
 */
package com.rentetia.qingliu.video.mvp.contract;

import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.core.base.mvp.BaseView;

public interface VideoActionContract {

    interface View2 extends BaseView {

        void showLikeResult(String result);

        void showDislikeResult(String result);

        void showCollectResult(String result);
    }

    interface Presenter extends BasePresenter2 {
        void like(int videoId);
        void cancelLike(int videoId);
        void collect(int videoId);
        void cancelCollect(int videoId);
    }

}
