/*
 * Pages through the studio list ten entries at a time for the StudioListContract view. loadStudios
 * restarts at page 0 on refresh or requests the next page otherwise. Unlike the other list
 * presenters here, the request carries no user id. pageIndex is the only state kept between calls
 * and advances only after a non-empty page.
 */
package com.rentetia.qingliu.video.mvp.presenter;

import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.core.http.handle.AppException;
import com.rentetia.qingliu.core.http.handle.ErrorHandleSubscriber;
import com.rentetia.qingliu.core.http.handle.RxSchedulers;
import com.rentetia.qingliu.video.api.VideoApi;
import com.rentetia.qingliu.video.mvp.contract.StudioListContract;
import com.rentetia.qingliu.video.protocol.VideoResp;

import java.util.List;

public class StudioListPresenter extends BasePresenter<StudioListContract.View2> implements StudioListContract.Presenter {
    /**
     * Next page to request, starting at 0. An empty or failed load-more leaves it unchanged, so
     * that page is requested again next time.
     */
    private int pageIndex = 0;

    public StudioListPresenter(StudioListContract.View2 view, ServiceFactory serviceFactory) {
        super(view, serviceFactory);
    }

    @Override
    public void loadStudios(boolean refresh) {

        // The reset comes before the request is built, so a refresh always fetches page 0.
        if (refresh) {
            pageIndex = 0;
        }
        addDisposable(
                getServiceFactory()
                        .createService(VideoApi.class)
                        .getStudioList(pageIndex, 10)
                        .compose(RxSchedulers.schedulers())
                        .subscribeWith(new ErrorHandleSubscriber<List<VideoResp.StudioBean>>() {

                            @Override
                            protected void onSuccess(List<VideoResp.StudioBean> result) {
                                handleStudios(result);
                            }

                            protected void handleStudios(List<VideoResp.StudioBean> result) {
                                // Example: a refresh returning 10 studios replaces the list and
                                // sets pageIndex to 1. A load-more returning 4 appends them and
                                // sets it to 2. An empty load-more then only calls loadMoreEnd.
                                if (result.size() != 0) {
                                    if (refresh) {
                                        getView().refreshData(result);
                                    } else {
                                        getView().appendData(result);
                                    }
                                    pageIndex++;
                                } else {
                                    if (refresh) {
                                        getView().showEmpty();
                                    } else {
                                        getView().loadMoreEnd();
                                    }
                                }
                            }

                            @Override
                            protected void onFailure(AppException t) {
                                // On failure, a refresh shows the error state and a load-more
                                // reports loadMoreFailed. Neither path changes pageIndex.
                                if (refresh) {
                                    getView().showError();
                                } else {
                                    getView().loadMoreFailed();
                                }
                            }
                        })
        );
    }
}
