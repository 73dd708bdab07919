/*
 * Pairs a chat view that displays one IM message at a time with a presenter that sends a text
 * message to the team given by teamId.
 */
package com.rentetia.qingliu.video.mvp.contract;

import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.core.base.mvp.BaseView;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ChatContract {

    interface View2 extends BaseView {

        void showMessage(IMMessage message);
    }

    interface Presenter extends BasePresenter2 {
        void sendTextMessage(String teamId, String text);
    }

}
