/*
 * Sends like, unlike, collect and uncollect requests for a video on behalf of the current user,
 * and reports each outcome to the bound view as a fixed text message. Every method follows the
 * same path: it reads the session token from UserManager, builds a VideoApi service from the
 * presenter's ServiceFactory, wraps the call with RxSchedulers.schedulersBoolean, and subscribes
 * with an ErrorHandleSubscriber whose callbacks call back into the view. Each resulting Disposable
 * is handed to the base presenter through addDisposable. The methods share no other state and can
 * be called in any order.
 */
package com.rentetia.qingliu.video.mvp.presenter;

import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.core.http.handle.AppException;
import com.rentetia.qingliu.core.http.handle.ErrorHandleSubscriber;
import com.rentetia.qingliu.core.http.handle.RxSchedulers;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.video.api.VideoApi;
import com.rentetia.qingliu.video.mvp.contract.VideoActionContract;

import io.reactivex.disposables.Disposable;

public class VideoInteractPresenter extends BasePresenter<VideoActionContract.View2> implements VideoActionContract.Presenter {

    /**
     * The view and factory go straight to BasePresenter and are read back later through getView()
     * and getServiceFactory().
     */
    public VideoInteractPresenter(VideoActionContract.View2 view, ServiceFactory serviceFactory) {
        super(view, serviceFactory);
    }

    @Override
    public void like(int videoId) {

        // The token is fetched at call time rather than cached, so each request uses whatever
        // token UserManager holds at that moment.
        final String user = UserManager.getInstance().getToken();

        // schedulersBoolean wraps the API observable before subscribing, so the subscriber only
        // receives the Boolean it emits; the value itself is not inspected on success.
        Disposable disposable = RxSchedulers.schedulersBoolean(getServiceFactory()
                .createService(VideoApi.class)
                .likeVideo(user, videoId))
                .subscribeWith(new ErrorHandleSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        getView().showLikeResult("点赞成功");
                    }

                    @Override
                    protected void onFailure(AppException e) {
                        // The base failure handling runs before the view is told; dropping this
                        // call would skip whatever ErrorHandleSubscriber does for every error.
                        super.onFailure(e);
                        getView().showDislikeResult("点赞失败");
                    }
                });

        // Registering the disposable ties the request's lifetime to the presenter instead of
        // leaving the subscription untracked.
        addDisposable(disposable);
    }

    @Override
    public void cancelLike(int videoId) {

        // Same token-to-request flow as like, but sends dislikeVideo.
        final String user = UserManager.getInstance().getToken();

        Disposable disposable = RxSchedulers.schedulersBoolean(getServiceFactory()
                .createService(VideoApi.class)
                .dislikeVideo(user, videoId))
                .subscribeWith(new ErrorHandleSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        getView().showLikeResult("取消点赞成功");
                    }

                    @Override
                    protected void onFailure(AppException e) {
                        super.onFailure(e);
                        getView().showCollectResult("取消点赞失败");
                    }
                });

        addDisposable(disposable);
    }

    @Override
    public void collect(int videoId) {

        // Same flow again, sending collectVideo for the given id.
        final String user = UserManager.getInstance().getToken();

        Disposable disposable = RxSchedulers.schedulersBoolean(getServiceFactory()
                .createService(VideoApi.class)
                .collectVideo(user, videoId))
                .subscribeWith(new ErrorHandleSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        getView().showLikeResult("收藏成功");
                    }

                    @Override
                    protected void onFailure(AppException e) {
                        super.onFailure(e);
                        getView().showDislikeResult("收藏失败");
                    }
                });

        addDisposable(disposable);
    }

    @Override
    public void cancelCollect(int videoId) {

        // Same flow, sending uncollectVideo; its failure also runs the base handler before
        // notifying the view.
        final String user = UserManager.getInstance().getToken();

        Disposable disposable = RxSchedulers.schedulersBoolean(getServiceFactory()
                .createService(VideoApi.class)
                .uncollectVideo(user, videoId))
                .subscribeWith(new ErrorHandleSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        getView().showLikeResult("取消收藏成功");
                    }

                    @Override
                    protected void onFailure(AppException e) {
                        super.onFailure(e);
                        getView().showCollectResult("取消收藏失败");
                    }
                });
        addDisposable(disposable);
    }
}
