/*
 * Requests the current user's achievement statistics and passes them to the view as a
 * two-dimensional int array. There is a single request with no paging or stored state.
 */
package com.rentetia.qingliu.personal.mvp.presenter;

import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.core.http.handle.ErrorHandleSubscriber;
import com.rentetia.qingliu.core.http.handle.RxSchedulers;
import com.rentetia.qingliu.personal.api.PersonalApi;
import com.rentetia.qingliu.personal.mvp.contract.AchievementContract;

public class StatisticsPresenter extends BasePresenter<AchievementContract.View2> implements AchievementContract.Presenter {


    public StatisticsPresenter(AchievementContract.View2 view, ServiceFactory serviceFactory) {
        super(view, serviceFactory);
    }

    @Override
    public void loadStatistics() {
        // The call is tracked through addSubscription, and the token is read from UserManager at
        // call time.
        addSubscription(getServiceFactory().createService(PersonalApi.class)
                .getAchievements( UserManager.getInstance().getToken())
                .compose(RxSchedulers.schedulers())
                .subscribeWith(new ErrorHandleSubscriber() {

                    @Override
                    protected void onSuccess(Object statistics) {
                        // The response is cast straight to int[][], so any other payload type
                        // fails at this cast.
                        handleStatistics((int[][]) statistics);
                    }

                    // No onFailure override exists, so errors go only to the base subscriber's
                    // default handling.
                    protected void handleStatistics(int[][] statistics) {
                        getView().showAchievements(statistics);
                    }

                }));
    }
}
