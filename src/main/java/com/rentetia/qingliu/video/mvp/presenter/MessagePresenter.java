/*
 * Sends a text message to a team session through the NIM message service. Once the send succeeds,
 * it shows that same message object in the ChatContract view. It keeps no state, and failures are
 * only logged without reaching the view.
 */
package com.rentetia.qingliu.video.mvp.presenter;

import com.orhanobut.logger.Logger;
import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.video.mvp.contract.ChatContract;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessagePresenter extends BasePresenter<ChatContract.View2> implements ChatContract.Presenter {
    public MessagePresenter(ChatContract.View2 view) {
        super(view);
    }

    @Override
    public void sendTextMessage(String teamId, String text) {
        // The message is built locally with teamId as the session id and the team session type.
        // The same object is reused in the success callback.
        IMMessage message = MessageBuilder.createTextMessage(teamId, SessionTypeEnum.Team, text);
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Object o) {

                // Because the message is shown only after success, one that fails to send never
                // appears in the view.
                getView().showMessage(message);

            }

            @Override
            public void onFailed(int i) {
                Logger.d("onFailed:" + i);
            }

            @Override
            public void onException(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }
}
