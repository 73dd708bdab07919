/*
 * Logs the current user into the NIM instant-messaging service and supplies an Observer that
 * forwards incoming message batches to the LiveRoomContract view. login2 builds the login info
 * from the user's id and IM token and reports the outcome to the view. The Observer from
 * incomingMessageObserver is separate and only calls showMessages. The presenter is built without
 * a ServiceFactory because it makes no HTTP calls of its own.
 */
package com.rentetia.qingliu.video.mvp.presenter;

import com.orhanobut.logger.Logger;
import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.video.mvp.contract.LiveRoomContract;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class ImLoginPresenter extends BasePresenter<LiveRoomContract.View2> implements LiveRoomContract.Presenter {
    public ImLoginPresenter(LiveRoomContract.View2 view) {
        super(view);
    }

    private void updateMessages(List<IMMessage> msg) {
        getView().showMessages(msg);
    }

    @Override
    public Observer<List<IMMessage>> incomingMessageObserver() {
        // Each received batch is passed straight to the view, with no filtering or reordering
        // here.
        return messages -> {
            updateMessages(messages);
        };
    }

    @Override
    public void login2() {

        // The account name is the user id behind the fixed prefix shown, and the token is the IM
        // token stored in the user info. Both are read when login2 is called.
        final String account = "qingliu_" + UserManager.getInstance().getUserInfo().getUser_id();
        final String token = UserManager.getInstance().getUserInfo().getIm_token();
        LoginInfo info = new LoginInfo(account, token);

        RequestCallback<LoginInfo> callback = new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                getView().showLoginInfo(param);
            }

            // The failure-code path and the exception path end in the same notice to the view;
            // only the failure-code path writes the code to the log.
            @Override
            public void onFailed(int code) {
                Logger.e("im连接失败 code:" + code);
                getView().showNotice("弹幕连接失败");
            }

            @Override
            public void onException(Throwable exception) {
                exception.printStackTrace();
                getView().showNotice("弹幕连接失败");
            }
        };
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }
}
