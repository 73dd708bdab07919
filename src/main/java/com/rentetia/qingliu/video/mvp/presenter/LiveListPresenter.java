/*
 * Pages through the live sessions for the current user, ten per request, and feeds them to the
 * LiveListContract view. loadLives restarts at page 0 on refresh or asks for the next page
 * otherwise. The callbacks pick the view method from the refresh flag and from whether the page
 * came back empty. pageIndex is the only state kept between calls.
 */
package com.rentetia.qingliu.video.mvp.presenter;

import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.core.http.handle.AppException;
import com.rentetia.qingliu.core.http.handle.ErrorHandleSubscriber;
import com.rentetia.qingliu.core.http.handle.RxSchedulers;
import com.rentetia.qingliu.video.api.VideoApi;
import com.rentetia.qingliu.video.mvp.contract.LiveListContract;
import com.rentetia.qingliu.video.protocol.VideoResp;

import java.util.List;

public class LiveListPresenter extends BasePresenter<LiveListContract.View2> implements LiveListContract.Presenter {
    /**
     * Next page to request. It is reset to 0 by a refresh and incremented only after a page with
     * items, so an empty or failed load-more asks for the same page again.
     */
    private int pageIndex = 0;

    public LiveListPresenter(LiveListContract.View2 view, ServiceFactory serviceFactory) {
        super(view, serviceFactory);
    }

    @Override
    public void loadLives(boolean refresh) {
        if (refresh) {
            pageIndex = 0;
        }
        // The user id is read after the page reset, on every call, so it reflects the user logged
        // in at that moment.
        int userId = UserManager.getInstance().getUserInfo().getUser_id();
        addDisposable(
                getServiceFactory()
                        .createService(VideoApi.class)
                        .getLiveList(userId, pageIndex, 10)
                        .compose(RxSchedulers.schedulers())
                        .subscribeWith(new ErrorHandleSubscriber<List<VideoResp.LiveBean>>() {

                            @Override
                            protected void onSuccess(List<VideoResp.LiveBean> result) {
                                handleLives(result);
                            }

                            protected void handleLives(List<VideoResp.LiveBean> result) {
                                // Example: a refresh returning 10 lives calls refreshData and sets
                                // pageIndex to 1. A load-more that then returns nothing calls
                                // loadMoreEnd and leaves pageIndex at 1.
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
                                // Failure keeps pageIndex as it was. A refresh shows the error
                                // state, while a load-more reports loadMoreFailed so the next
                                // attempt repeats the same page.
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
