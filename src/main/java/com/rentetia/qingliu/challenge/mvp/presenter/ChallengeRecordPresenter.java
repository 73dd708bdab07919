/*
 * Pages through the user's challenge records filtered by status, starts a challenge by id and
 * mode, and loads a challenge review. Each result is passed to a RecordContract.View2. Every
 * request reads the token from UserManager at call time and registers its Disposable with
 * addSubscription. offset is the only state kept between calls.
 */
package com.rentetia.qingliu.challenge.mvp.presenter;

import com.rentetia.qingliu.challenge.api.ChallengeApi;
import com.rentetia.qingliu.challenge.mvp.contract.RecordContract;
import com.rentetia.qingliu.challenge.protocol.ChallengeRecordResp;
import com.rentetia.qingliu.challenge.protocol.ChallengeReviewResp;
import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;
import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.core.http.handle.AppException;
import com.rentetia.qingliu.core.http.handle.ErrorHandleSubscriber;
import com.rentetia.qingliu.core.http.handle.RxSchedulers;
import com.rentetia.qingliu.core.manager.UserManager;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ChallengeRecordPresenter extends BasePresenter<RecordContract.View2>
        implements RecordContract.Presenter {

    /**
     * Page index, not an item count: it rises by one for each non-empty page, and each request
     * asks for 10 items.
     */
    private int offset = 0;

    public ChallengeRecordPresenter(RecordContract.View2 v, ServiceFactory sf) {
        super(v, sf);
    }

    //挑战记录
    @Override
    public void loadChallengeRecords(int status, boolean refresh) {
        if (refresh) offset = 0;

        String token = UserManager.getInstance().getToken();

        Disposable disposable = getServiceFactory().createService(ChallengeApi.class)
                .getRecordLists(token, offset, 10, status)
                .compose(RxSchedulers.schedulers())
                .subscribeWith(new ErrorHandleSubscriber<List<ChallengeRecordResp>>() {

                    @Override
                    protected void onSuccess(List<ChallengeRecordResp> challengeRecordResps) {
                        // An empty first page means there are no records at all, while an empty
                        // later page means the list is exhausted. offset is not advanced in either
                        // case.
                        if (challengeRecordResps.size() == 0) {
                            if (refresh) getView().showEmpty();
                            else getView().loadMoreEnd();
                        } else {
                            if (refresh) getView().refreshData(challengeRecordResps);
                            else getView().appendData(challengeRecordResps);

                            offset++;
                        }
                    }

                    // Does not call super, so only the view's error or load-more-failed state is
                    // shown. offset is left unchanged, so a retry requests the same page.
                    @Override
                    protected void onFailure(AppException t) {
                        if (refresh) getView().showError();
                        else getView().loadMoreFailed();
                    }

                });
        addSubscription(disposable);
    }

    @Override
    public void startChallenge(Integer id, int mode) {
        String token = UserManager.getInstance().getToken();

        Disposable disposable = getServiceFactory().createService(ChallengeApi.class)
                .startChallenge(token, id, mode, null)
                .compose(RxSchedulers.schedulers())
                .subscribeWith(new ErrorHandleSubscriber<ChallengeStartResp>() {

                    @Override
                    protected void onSuccess(ChallengeStartResp challengeStartResp) {
                        getView().showChallenge(challengeStartResp);
                    }

                    @Override
                    protected void onFailure(AppException t) {
                        super.onFailure(t);
                        getView().showEmpty2();
                    }

                });
        addSubscription(disposable);
    }

    @Override
    public void loadChallengeReview(int id) {
        String token = UserManager.getInstance().getToken();

        Disposable disposable = getServiceFactory().createService(ChallengeApi.class)
                .getReview(token, id)
                .compose(RxSchedulers.schedulers())
                .subscribeWith(new ErrorHandleSubscriber<ChallengeReviewResp>() {

                    @Override
                    protected void onSuccess(ChallengeReviewResp challengeReviewResp) {
                        // Only the challenges list from the review reaches the view. A failure
                        // shows showEmpty2, the same state as a failed start.
                        getView().showChallengeList(challengeReviewResp.getChallenges());
                    }

                    @Override
                    protected void onFailure(AppException t) {
                        super.onFailure(t);
                        getView().showEmpty2();
                    }

                });
        addSubscription(disposable);
    }
}
