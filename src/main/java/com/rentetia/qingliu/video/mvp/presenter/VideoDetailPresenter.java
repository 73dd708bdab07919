/*
 * Loads one video's details using the user's token, the video id and a course id, and moves the
 * VideoDetailContract view from loading to content or to error. The constructor is
 * package-private, so instances come from VideoDetailPresenter_Factory or other code in this
 * package. No state is kept between calls.
 */
package com.rentetia.qingliu.video.mvp.presenter;

import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.core.http.handle.AppException;
import com.rentetia.qingliu.core.http.handle.ErrorHandleSubscriber;
import com.rentetia.qingliu.core.http.handle.RxSchedulers;
import com.rentetia.qingliu.video.api.VideoApi;
import com.rentetia.qingliu.video.mvp.contract.VideoDetailContract;
import com.rentetia.qingliu.video.protocol.VideoDetailResp;

import io.reactivex.disposables.Disposable;

public class VideoDetailPresenter extends BasePresenter<VideoDetailContract.View2> implements VideoDetailContract.Presenter {
    VideoDetailPresenter(VideoDetailContract.View2 view, ServiceFactory serviceFactory) {
        super(view, serviceFactory);
    }

    @Override
    public void loadDetail(int videoId, Integer courseId) {
        addDisposable(
                getServiceFactory()
                        .createService(VideoApi.class)
                        .getVideoDetail(UserManager.getInstance().getToken(), videoId, courseId)
                        .compose(RxSchedulers.schedulers())
                        .doOnSubscribe(this::showLoading)
                        .subscribeWith(new ErrorHandleSubscriber<VideoDetailResp>() {
                            @Override
                            protected void onSuccess(VideoDetailResp resp) {
                                onDetailLoaded(resp);
                            }

                            // Detail data is set on the view before showContent switches it to its
                            // content state.
                            protected void onDetailLoaded(VideoDetailResp resp) {
                                getView().showVideoDetail(resp);
                                getView().showContent();
                            }

                            @Override
                            protected void onFailure(AppException t) {
                                // Every AppException leads to the same error state, and nothing is
                                // retried here.
                                getView().showError();
                            }
                        }));
    }

    /**
     * The Disposable parameter is unused; it only lets the method serve as the doOnSubscribe
     * consumer.
     */
    private void showLoading(Disposable disposable) {
        getView().showLoading();
    }
}
