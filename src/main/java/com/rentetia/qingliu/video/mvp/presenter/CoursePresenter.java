/*
 * Drives a course screen. loadCategories fetches the category list and shows it, while loadVideos
 * pages through the current user's courses in one category, ten per request. pageIndex is the only
 * state shared between calls: a refresh resets it, and each non-empty page advances it. The
 * success and failure callbacks choose between refresh and load-more view methods using the
 * refresh flag captured when the request was made.
 */
package com.rentetia.qingliu.video.mvp.presenter;

import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.core.http.handle.AppException;
import com.rentetia.qingliu.core.http.handle.ErrorHandleSubscriber;
import com.rentetia.qingliu.core.http.handle.RxSchedulers;
import com.rentetia.qingliu.video.api.VideoApi;
import com.rentetia.qingliu.video.mvp.contract.CourseContract;
import com.rentetia.qingliu.challenge.protocol.CourseCategoryResp;
import com.rentetia.qingliu.video.protocol.VideoResp;

import java.util.List;

public class CoursePresenter extends BasePresenter<CourseContract.View2> implements CourseContract.Presenter {
    /**
     * Next page to request in loadVideos, starting at 0. It does not record which category it
     * belongs to, so switching categories needs a call with refresh true to start again from page
     * 0.
     */
    private int pageIndex = 0;

    public CoursePresenter(CourseContract.View2 view, ServiceFactory serviceFactory) {
        super(view, serviceFactory);
    }

    @Override
    public void loadCategories() {
        // The category request has no onFailure override, so on failure the view gets no call from
        // this presenter.
        addDisposable(
                getServiceFactory()
                        .createService(VideoApi.class)

                        .getCourseCategories()
                        .compose(RxSchedulers.schedulers())
                        .subscribeWith(new ErrorHandleSubscriber<List<CourseCategoryResp>>() {

                            @Override
                            protected void onSuccess(List<CourseCategoryResp> result) {
                                handleCategories(result);
                            }

                            protected void handleCategories(List<CourseCategoryResp> result) {
                                getView().showCourseCategories(result);
                            }
                        }));
    }

    @Override
    public void loadVideos(Integer categoryId , boolean refresh) {
        // Resetting before the request means a refresh always fetches page 0 of the given
        // category.
        if (refresh) {
            pageIndex = 0;
        }
        // Arguments are the current user's id (read from UserManager at request time), the page
        // number, a page size of 10, and the category id.
        addDisposable(
                getServiceFactory()
                        .createService(VideoApi.class)
                        .getCourseList(
                                UserManager.getInstance().getUserInfo().getUser_id(),
                                pageIndex,
                                10, categoryId)
                        .compose(RxSchedulers.schedulers())
                        .subscribeWith(new ErrorHandleSubscriber<List<VideoResp.CourseBean>>() {

                            @Override
                            protected void onSuccess(List<VideoResp.CourseBean> result) {
                                handleVideos(result);
                            }

                            protected void handleVideos(List<VideoResp.CourseBean> result) {
                                // Example: with refresh true and 10 courses back, refreshData
                                // replaces the list and pageIndex goes from 0 to 1. A later
                                // load-more that returns 3 courses appends them and moves it to 2.
                                if (result.size() != 0) {
                                    if (refresh) {
                                        getView().refreshData(result);
                                    } else {
                                        getView().appendData(result);
                                    }
                                    // 每次有数据的话, 页面+1
                                    pageIndex++;
                                } else {
                                    // An empty first page means the category has no courses and
                                    // shows the empty state. An empty later page only stops paging
                                    // and leaves pageIndex where it was.
                                    if (refresh) {
                                        getView().showEmpty();
                                    } else {
                                        // 无数据了,结束就好
                                        getView().loadMoreEnd();
                                    }
                                }
                            }

                            @Override
                            protected void onFailure(AppException t) {
                                // Failure does not touch pageIndex. A failed refresh shows the
                                // error state; a failed load-more reports loadMoreFailed so the
                                // same page can be asked for again.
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
