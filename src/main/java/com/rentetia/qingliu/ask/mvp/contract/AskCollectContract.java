package com.rentetia.qingliu.ask.mvp.contract;

import com.rentetia.qingliu.ask.protocol.AskCollectResp;
import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.core.base.mvp.BaseView;

/**
 * 收藏、取消收藏一个提问
 */
public interface AskCollectContract {

    /**
     * Told the new count on success; told of a failure so it can undo the state it flipped early.
     */
    interface AskCollectView extends BaseView {
        void onCollectResult(AskCollectResp resp);

        void onCollectFailure();

        void onUncollectResult(AskCollectResp resp);

        void onUncollectFailure();
    }

    interface Presenter extends BasePresenter2 {
        void collect(int problemId);

        void uncollect(int problemId);
    }
}
