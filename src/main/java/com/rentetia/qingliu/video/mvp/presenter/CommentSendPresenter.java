/*
 * Posts a new comment on a video using the logged-in user's token, and hands the server's
 * VideoDiscussResp to the DiscussContract view. It keeps no state; each sendComment call starts
 * one request, registered through addDisposable.
 */
package com.rentetia.qingliu.video.mvp.presenter;

import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.core.http.handle.ErrorHandleSubscriber;
import com.rentetia.qingliu.core.http.handle.RxSchedulers;
import com.rentetia.qingliu.video.api.VideoApi;
import com.rentetia.qingliu.video.mvp.contract.DiscussContract;
import com.rentetia.qingliu.video.protocol.VideoDiscussResp;

public class CommentSendPresenter extends BasePresenter<DiscussContract.View2> implements DiscussContract.Presenter {
    public CommentSendPresenter(DiscussContract.View2 view, ServiceFactory serviceFactory) {
        super(view, serviceFactory);
    }

    @Override
    public void sendComment(int videoId, String content) {
        // The token is read when sendComment is called, not cached, so it reflects whatever
        // UserManager holds at that moment.
        String token = UserManager.getInstance().getToken();
        addDisposable(
                getServiceFactory()
                        .createService(VideoApi.class)
                        .addComment(token, videoId, content)
                        .compose(RxSchedulers.schedulers())
                        .subscribeWith(new ErrorHandleSubscriber<VideoDiscussResp>() {
                            @Override
                            protected void onSuccess(VideoDiscussResp result) {
                                onCommentSent(result);
                            }

                            // Only the success path is handled here. There is no onFailure
                            // override, so a failed post produces no call on the view from this
                            // class.
                            protected void onCommentSent(VideoDiscussResp result) {
                                getView().showDiscuss(result);
                            }
                        }));
    }
}
