/*
 * Loads a video's comments ten at a time and pushes them to the CommentListContract view.
 * loadComments either restarts at page 0 on refresh or asks for the next page. The subscriber's
 * success and failure paths choose between refresh-style and load-more-style view calls using the
 * refresh flag captured for that request. pageIndex is the only state kept between calls, and it
 * moves forward only after a non-empty page arrives.
 */
package com.rentetia.qingliu.video.mvp.presenter;

import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.core.http.handle.AppException;
import com.rentetia.qingliu.core.http.handle.ErrorHandleSubscriber;
import com.rentetia.qingliu.core.http.handle.RxSchedulers;
import com.rentetia.qingliu.video.api.VideoApi;
import com.rentetia.qingliu.video.mvp.contract.CommentListContract;
import com.rentetia.qingliu.video.protocol.VideoDiscussResp;

import java.util.List;

public class CommentListPresenter extends BasePresenter<CommentListContract.View2> implements CommentListContract.Presenter {
    /**
     * Zero-based number of the next page to request. It is reset on refresh and incremented only
     * when a page returns items, so a failed or empty load-more asks for the same page again next
     * time.
     */
    private int pageIndex = 0;

    public CommentListPresenter(CommentListContract.View2 view, ServiceFactory serviceFactory) {
        super(view, serviceFactory);
    }

    @Override
    public void loadComments(boolean refresh, int videoId) {
        // The reset happens before the request is built, so a refresh always asks for page 0
        // however far earlier load-mores got.
        if (refresh) {
            pageIndex = 0;
        }
        // The subscription is registered through addDisposable. The request asks for page
        // pageIndex with a page size of 10.
        addDisposable(
                getServiceFactory()
                        .createService(VideoApi.class)
                        .getCommentList(videoId, pageIndex, 10)
                        .compose(RxSchedulers.schedulers())
                        .subscribeWith(new ErrorHandleSubscriber<List<VideoDiscussResp.CommentBean>>() {

                            @Override
                            protected void onSuccess(List<VideoDiscussResp.CommentBean> result) {
                                handleComments(result);
                            }

                            protected void handleComments(List<VideoDiscussResp.CommentBean> result) {
                                // Example: a refresh returns 10 comments, refreshData replaces the
                                // list and pageIndex becomes 1. The next load-more requests page
                                // 1; if it comes back empty, only loadMoreEnd is called and
                                // pageIndex stays 1.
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
                                // Failure leaves pageIndex unchanged. A failed refresh shows the
                                // full error state, while a failed load-more only reports
                                // loadMoreFailed, so the same page can be requested again.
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
