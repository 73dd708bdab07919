/*
 * Backs a challenge-selection screen: loads course categories, pages through selectable challenges
 * for a category, and starts a challenge from a chosen level. Tokens come from UserManager on each
 * call, and each Disposable goes to addSubscription. offset is the only state shared between calls
 * and is used only by loadSelectRecords.
 */
package com.rentetia.qingliu.challenge.mvp.presenter;

import com.rentetia.qingliu.challenge.api.ChallengeApi;
import com.rentetia.qingliu.challenge.mvp.contract.SelectContract;
import com.rentetia.qingliu.challenge.protocol.ChallengeSelectResp;
import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;
import com.rentetia.qingliu.challenge.protocol.CourseCategoryResp;
import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.core.http.handle.AppException;
import com.rentetia.qingliu.core.http.handle.ErrorHandleSubscriber;
import com.rentetia.qingliu.core.http.handle.RxSchedulers;
import com.rentetia.qingliu.core.manager.UserManager;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ChallengeSelectPresenter extends BasePresenter<SelectContract.View2>
        implements SelectContract.Presenter {

    /**
     * Page index for loadSelectRecords. It is reset to 0 on refresh and raised by one for each
     * non-empty page of up to 10 items.
     */
    private int offset = 0;

    public ChallengeSelectPresenter(SelectContract.View2 v, ServiceFactory sf) {
        super(v, sf);
    }

    /**
     * There is no onFailure override, so failure handling is left to ErrorHandleSubscriber and the
     * view receives no call.
     */
    @Override
    public void loadCourseCategories() {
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

    @Override
    public void startSelectedChallenge(int levelId) {
        String token = UserManager.getInstance().getToken();

        // Starts by level only: id and mode are passed as null.
        // ChallengeRecordPresenter.startChallenge does the reverse and passes null in this last
        // position.
        Disposable disposable = getServiceFactory().createService(ChallengeApi.class)
                .startChallenge(token, null, null, levelId)
                .compose(RxSchedulers.schedulers())
                .subscribeWith(new ErrorHandleSubscriber<ChallengeStartResp>() {

                    @Override
                    protected void onSuccess(ChallengeStartResp challengeStartResp) {
                        getView().showChallenge(challengeStartResp);
                    }

                    @Override
                    protected void onFailure(AppException t) {
                        super.onFailure(t);
                        getView().showEmpty3();
                    }

                });
        addSubscription(disposable);
    }

    @Override
    public void loadSelectRecords(Integer categoryId, boolean refresh) {
        if (refresh) offset = 0;

        String token = UserManager.getInstance().getToken();

        Disposable disposable = getServiceFactory().createService(ChallengeApi.class)
                .getChallengeLists(token, offset, 10, categoryId)
                .compose(RxSchedulers.schedulers())
                .subscribeWith(new ErrorHandleSubscriber<List<ChallengeSelectResp>>() {

                    @Override
                    protected void onSuccess(List<ChallengeSelectResp> challengeSelectResps) {
                        if (challengeSelectResps.size() == 0) {
                            if (refresh) getView().showEmpty();
                            else getView().loadMoreEnd();
                        } else {
                            if (refresh) getView().refreshData(challengeSelectResps);
                            else getView().appendData(challengeSelectResps);

                            // offset advances only after a response arrives, so each load-more
                            // relies on the previous response to move on to the next page.
                            offset++;
                        }
                    }

                    // There is no super call here, so only the view's error state runs. offset is
                    // untouched, so retrying a load-more fetches the same page.
                    @Override
                    protected void onFailure(AppException t) {
                        if (refresh) getView().showError();
                        else getView().loadMoreFailed();
                    }

                });
        addSubscription(disposable);
    }
}
