/*
 * Fetches the user's vocabulary list with the current UserManager token and passes it to
 * VocabularyContract.View2.showVocabulary. The list items use the VocabularyBean type nested in
 * ChallengeStartResp.
 */
package com.rentetia.qingliu.challenge.mvp.presenter;

import com.rentetia.qingliu.challenge.api.ChallengeApi;
import com.rentetia.qingliu.challenge.mvp.contract.VocabularyContract;
import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;
import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.core.http.handle.ErrorHandleSubscriber;
import com.rentetia.qingliu.core.http.handle.RxSchedulers;
import com.rentetia.qingliu.core.manager.UserManager;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class VocabularyPresenter extends BasePresenter<VocabularyContract.View2> implements VocabularyContract.Presenter {
    public VocabularyPresenter(VocabularyContract.View2 v, ServiceFactory sf) {
        super(v, sf);
    }

    /**
     * Success is the only handled outcome. With no onFailure override, the view is not told about
     * an error. Nothing is cached, so each call issues a fresh request.
     */
    @Override
    public void loadVocabulary() {
        String token = UserManager.getInstance().getToken();
        Disposable disposable = getServiceFactory().createService(ChallengeApi.class)
                .getVocabularyLists(token)
                .compose(RxSchedulers.schedulers())
                .subscribeWith(new ErrorHandleSubscriber<List<ChallengeStartResp.VocabularyBean>>() {

                    @Override
                    protected void onSuccess(List<ChallengeStartResp.VocabularyBean> vocabularyBeans) {
                        getView().showVocabulary(vocabularyBeans);
                    }

                });
        addSubscription(disposable);
    }
}
