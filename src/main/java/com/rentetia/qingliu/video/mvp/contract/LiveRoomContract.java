/*
 * Pairs a live room view that shows IM login info, a text notice and batches of IM messages with a
 * presenter that exposes an observer for incoming message lists and starts login through login2.
 */
package com.rentetia.qingliu.video.mvp.contract;

import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.core.base.mvp.BaseView;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface LiveRoomContract {

    interface View2 extends BaseView {

        void showLoginInfo(LoginInfo loginInfo);

        void showNotice(String text);

        void showMessages(List<IMMessage> messageList);

    }

    interface Presenter extends BasePresenter2 {
        Observer<List<IMMessage>> incomingMessageObserver();
        void login2();
    }

}
