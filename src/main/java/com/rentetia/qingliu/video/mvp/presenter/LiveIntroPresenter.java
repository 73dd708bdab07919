/*
 * Fetches a live session's details for the current user and moves the LiveIntroContract view
 * through loading, content and error states. loadIntro shows loading when the request is
 * subscribed. It then either passes the LiveIntroResp to the view and shows content, or shows the
 * error state. No state is kept between calls.
 */
package com.rentetia.qingliu.video.mvp.presenter;

import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.core.http.handle.AppException;
import com.rentetia.qingliu.core.http.handle.ErrorHandleSubscriber;
import com.rentetia.qingliu.core.http.handle.RxSchedulers;
import com.rentetia.qingliu.video.api.VideoApi;
import com.rentetia.qingliu.video.mvp.contract.LiveIntroContract;
import com.rentetia.qingliu.video.protocol.LiveIntroResp;

import io.reactivex.disposables.Disposable;

public class LiveIntroPresenter extends BasePresenter<LiveIntroContract.View2> implements LiveIntroContract.Presenter {
    public LiveIntroPresenter(LiveIntroContract.View2 view, ServiceFactory serviceFactory) {
        super(view, serviceFactory);
    }

    @Override
    public void loadIntro(int videoId) {

        // The user id is read from UserManager each time loadIntro runs and is sent along with the
        // video id.
        int userId = UserManager.getInstance().getUserInfo().getUser_id();

        addDisposable(
                getServiceFactory()
                        .createService(VideoApi.class)
                        .getLiveDetail(videoId, userId)
                        .compose(RxSchedulers.schedulers())
                        .doOnSubscribe(this::showLoading)
                        .subscribeWith(new ErrorHandleSubscriber<LiveIntroResp>() {

                            @Override
                            protected void onSuccess(LiveIntroResp result) {
                                onIntroLoaded(result);
                            }

                            // The data is handed to the view before showContent, so the content
                            // state is entered with the intro already set.
                            protected void onIntroLoaded(LiveIntroResp result) {
                                getView().showLiveIntro(result);
                                getView().showContent();
                            }

                            @Override
                            protected void onFailure(AppException t) {
                                getView().showError();
                            }
                        })
        );
    }

    /**
     * The Disposable parameter is unused; it exists only so the method fits doOnSubscribe as a
     * method reference.
     */
    private void showLoading(Disposable disposable) {
        getView().showLoading();
    }
}
