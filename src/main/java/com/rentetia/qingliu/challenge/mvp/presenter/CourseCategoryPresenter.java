/*
 * Loads the course category list on each call using the current UserManager token and passes it
 * straight to a CourseCategoryContract.View2. The Disposable is registered with addSubscription.
 */
package com.rentetia.qingliu.challenge.mvp.presenter;

import com.rentetia.qingliu.challenge.api.ChallengeApi;
import com.rentetia.qingliu.challenge.mvp.contract.CourseCategoryContract;
import com.rentetia.qingliu.challenge.protocol.CourseCategoryResp;
import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.core.http.handle.ErrorHandleSubscriber;
import com.rentetia.qingliu.core.http.handle.RxSchedulers;
import com.rentetia.qingliu.core.manager.UserManager;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CourseCategoryPresenter extends BasePresenter<CourseCategoryContract.View2>
        implements CourseCategoryContract.Presenter {

    public CourseCategoryPresenter(CourseCategoryContract.View2 v, ServiceFactory sf) {
        super(v, sf);
    }

    /**
     * Only success is handled here. Without an onFailure override the view gets no call on error
     * and keeps whatever it showed before. ChallengeSelectPresenter.loadCourseCategories makes the
     * same request.
     */
    @Override
    public void loadCategories() {
        String token = UserManager.getInstance().getToken();
        Disposable disposable = getServiceFactory().createService(ChallengeApi.class)
                .getCourseCategories(token)
                .compose(RxSchedulers.schedulers())
                .subscribeWith(new ErrorHandleSubscriber<List<CourseCategoryResp>>() {

                    @Override
                    protected void onSuccess(List<CourseCategoryResp> courseCategoryResps) {
                        getView().showCategories(courseCategoryResps);
                    }

                });
        addSubscription(disposable);
    }

}
