/*
 * Pairs the question detail screen, which shows one AskResp within its page states, with a
 * presenter that loads it by problem id.
 */
package com.rentetia.qingliu.ask.mvp.contract;

import com.rentetia.qingliu.ask.protocol.AskResp;
import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.ui.base.view.PageStateView;

/**
 * 提问详情
 */
public interface AskDetailContract {

    interface View2 extends PageStateView {
        void showDetail(AskResp askResp);
    }

    interface Presenter extends BasePresenter2 {
        void loadDetail(int problemId);
    }
}
