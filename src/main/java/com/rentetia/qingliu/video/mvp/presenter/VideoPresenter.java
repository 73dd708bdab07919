/*
 * Loads the video index from VideoApi and hands it to the view either as a full refresh or as an
 * appended page, depending on the isRefresh flag. loadVideo runs the request on the schedulers
 * from RxSchedulers and calls hideLoading when the subscription begins. It then routes success and
 * failure to separate refresh and load-more callbacks on the view. The disposable is registered
 * with the base presenter.
 */
package com.rentetia.qingliu.video.mvp.presenter;

import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.core.http.handle.AppException;
import com.rentetia.qingliu.core.http.handle.ErrorHandleSubscriber;
import com.rentetia.qingliu.core.http.handle.RxSchedulers;
import com.rentetia.qingliu.video.api.VideoApi;
import com.rentetia.qingliu.video.mvp.contract.VideoContract;
import com.rentetia.qingliu.video.protocol.VideoResp;

import io.reactivex.disposables.Disposable;

public class VideoPresenter extends BasePresenter<VideoContract.View2> implements VideoContract.Presenter {

    public VideoPresenter(VideoContract.View2 view, ServiceFactory serviceFactory) {
        super(view, serviceFactory);
    }

    public void loadVideo(final boolean isRefresh) {

        // Refresh and load-more both go through this single getVideoIndex call; isRefresh only
        // decides which view callbacks run.
        Disposable disposable = getServiceFactory()
                .createService(VideoApi.class)
                .getVideoIndex()
                .compose(RxSchedulers.schedulers())
                .doOnSubscribe(subscription -> hideLoading(isRefresh, subscription))
                .subscribeWith(new ErrorHandleSubscriber<VideoResp>() {
                    @Override
                    protected void onSuccess(VideoResp videoResp) {
                        if (isRefresh) {
                            getView().showVideoIndex(videoResp);
                        } else {
                            // The page is passed to showVideoMore before onLoadMoreComplete, so
                            // the view already has the new items when it ends its loading state.
                            getView().showVideoMore(videoResp);
                            getView().onLoadMoreComplete();
                        }
                    }

                    @Override
                    protected void onFailure(AppException e) {

                        // Failures do not reach super.onFailure here; the view only learns that
                        // the refresh finished or that load-more failed.
                        if (isRefresh) {
                            getView().onRefreshFinished();
                        } else {
                            getView().onLoadMoreFailed();
                        }
                    }
                });


        addDisposable(disposable);
    }

    /**
     * Runs from doOnSubscribe when the request starts, and only the load-more case notifies the
     * view.
     */
    private void hideLoading(boolean isRefresh, Disposable disposable) {
        if (!isRefresh) {
            getView().onLoadMoreStart();
        }
    }
}
