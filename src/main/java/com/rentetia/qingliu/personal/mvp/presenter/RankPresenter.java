/*
 * Fetches the challenge chart for one category using the current user's token and hands the whole
 * response to the view. There is no paging, so each call requests the full chart again.
 */
package com.rentetia.qingliu.personal.mvp.presenter;

import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.core.http.handle.AppException;
import com.rentetia.qingliu.core.http.handle.ErrorHandleSubscriber;
import com.rentetia.qingliu.core.http.handle.RxSchedulers;
import com.rentetia.qingliu.personal.api.PersonalApi;
import com.rentetia.qingliu.personal.mvp.contract.RankContract;
import com.rentetia.qingliu.personal.protocol.RankResp;

public class RankPresenter extends BasePresenter<RankContract.View2> implements RankContract.Presenter {

    public RankPresenter(RankContract.View2 view, ServiceFactory serviceFactory) {
        super(view, serviceFactory);
    }

    @Override
    public void loadRank(int category) {
        // The request is registered through addSubscription so it is tracked by the base presenter
        // along with the presenter's other requests.
        addSubscription(getServiceFactory().createService(PersonalApi.class)
                .getChallengeCharts(UserManager.getInstance().getToken(), category)
                .compose(RxSchedulers.schedulers())
                .subscribeWith(new ErrorHandleSubscriber() {

                    @Override
                    protected void onSuccess(Object object) {
                        // The untyped result is cast to RankResp, so the service must return that
                        // type for this call.
                        handleRank((RankResp) object);
                    }

                    protected void handleRank(RankResp rankResp) {
                        getView().showRanks(rankResp);
                    }

                    @Override
                    protected void onFailure(AppException e) {
                        // The base subscriber handles the error first. Then the view falls back to
                        // its empty state instead of keeping stale ranks.
                        super.onFailure(e);
                        getView().showEmpty();
                    }

                }));
    }

}
