/*
 * Loads the user's collected courses ten at a time and passes each page to the view. A refresh
 * restarts paging at page zero and replaces the list. A load-more appends to it. The page counter
 * is the only state kept between calls, and it moves forward only when a page comes back
 * non-empty.
 */
package com.rentetia.qingliu.personal.mvp.presenter;

import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.core.http.handle.AppException;
import com.rentetia.qingliu.core.http.handle.ErrorHandleSubscriber;
import com.rentetia.qingliu.core.http.handle.RxSchedulers;
import com.rentetia.qingliu.personal.api.PersonalApi;
import com.rentetia.qingliu.personal.mvp.contract.CourseContract;
import com.rentetia.qingliu.personal.protocol.MyCollectResp;

public class CollectCoursePresenter extends BasePresenter<CourseContract.View2> implements CourseContract.Presenter {

    /**
     * Index of the next page to request. A refresh resets it to 0, and each non-empty page raises
     * it by one.
     */
    private int pageIndex = 0;

    public CollectCoursePresenter(CourseContract.View2 view, ServiceFactory serviceFactory) {
        super(view, serviceFactory);
    }

    @Override
    public void loadCourses(int category, boolean refresh) {
        // Resetting here, before the request is built, makes a refresh request page 0 even after
        // earlier load-more calls.
        if (refresh) {
            pageIndex = 0;
        }
        addSubscription(getServiceFactory().createService(PersonalApi.class)
                .getMyCollects(UserManager.getInstance().getToken(), pageIndex, 10, category)
                .compose(RxSchedulers.schedulers())
                .subscribeWith(new ErrorHandleSubscriber() {

                    @Override
                    protected void onSuccess(Object object) {
                        handleCourses((MyCollectResp) object);
                    }

                    protected void handleCourses(MyCollectResp myCollectResp) {
                        // An empty page means two different things. On a refresh, the user has no
                        // collected courses. On a load-more, the end of the list has been reached.
                        if (myCollectResp.getCourses().size() != 0) {
                            if (refresh) {
                                getView().refreshData(myCollectResp.getCourses());
                            } else {
                                getView().appendData(myCollectResp.getCourses());
                            }
                            // Counting advances only after data arrives. For example, a refresh
                            // gets page 0 and sets the index to 1, so the next load-more asks for
                            // page 1.
                            pageIndex++;
                        } else if (refresh) {
                            //首次加载的时候，数据为空
                            getView().showEmpty();
                        } else {
                            //加载更多的时候返回数据为空
                            getView().loadMoreEnd();
                        }
                    }

                    @Override
                    protected void onFailure(AppException e) {
                        // A failed refresh shows the full error state. A failed load-more only
                        // marks the pager as failed, so the rows already shown stay visible.
                        if (refresh) {
                            getView().showError();
                        } else {
                            getView().loadMoreFailed();
                        }
                    }

                }));
    }

}
