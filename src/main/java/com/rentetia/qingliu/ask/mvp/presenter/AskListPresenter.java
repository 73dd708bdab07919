/*
 * Pages through problem lists for the view, ten items per request, with one pageIndex shared by
 * two loaders. loadMyQuestions sends the token, the current user's id and a type filter to
 * listMineProblems. refreshAskList sends the page and the user id (only when logged in) to
 * listProblems. A refresh resets pageIndex to 0 and replaces the view's data, while a load-more
 * appends the next page. A non-empty page advances pageIndex by one; an empty page shows the empty
 * state on refresh or ends load-more otherwise. Items are tagged type 2 if their answer has an
 * image and type 1 otherwise: on every page in refreshAskList, but in loadMyQuestions only when
 * type is 2.
 */
package com.rentetia.qingliu.ask.mvp.presenter;

import com.rentetia.qingliu.ask.api.ProblemApi;
import com.rentetia.qingliu.ask.mvp.contract.AskListContract;
import com.rentetia.qingliu.ask.protocol.AskResp;
import com.rentetia.qingliu.ask.util.AnswerUtils;
import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.core.http.handle.AppException;
import com.rentetia.qingliu.core.http.handle.ErrorHandleSubscriber;
import com.rentetia.qingliu.core.http.handle.RxSchedulers;

import java.util.List;

public class AskListPresenter extends BasePresenter<AskListContract.AskFavoriteView>
        implements AskListContract.Presenter {

    /**
     * Zero-based index of the next page to request. Both loaders reset it to 0 on refresh and
     * advance it only after a non-empty page.
     */
    private int pageIndex = 0;

    public AskListPresenter(AskListContract.AskFavoriteView askFavoriteView, ServiceFactory serviceFactory) {
        super(askFavoriteView, serviceFactory);
    }

    @Override
    public void loadMyQuestions(int type, boolean isRefresh) {
        // Resetting before the request makes every refresh fetch page 0. For example, after three
        // pages have been appended, pageIndex goes from 3 back to 0.
        if (isRefresh) {
            pageIndex = 0;
        }
        Integer userId = UserManager.getInstance().getLoginState() == 1 ? Integer.valueOf(UserManager.getInstance().getUser().getUser_id()) : null;
        // Arguments are the token, the page index, a fixed page size of 10, the current user's id
        // and the type filter.
        addDisposable(getServiceFactory().createService(ProblemApi.class).listMineProblems(UserManager.getInstance().getToken(),
                pageIndex,
                10,
                UserManager.getInstance().getUser().getUser_id(),
                type)
                .compose(RxSchedulers.schedulers())
                .subscribeWith(new ErrorHandleSubscriber() {

                    @Override
                    protected void onSuccess(Object o) {
                        // Unchecked cast: the emitted Object is treated as a List of AskResp.
                        handleListResult((List<AskResp>) o);
                    }

                    // A failed refresh switches the whole view to its error state. A failed
                    // load-more only marks load-more as failed, so items already shown stay.
                    protected void onFailure(AppException e) {
                        if (isRefresh) {
                            getView().showError();
                        } else {
                            getView().loadMoreFailed();
                        }
                    }

                    protected void handleListResult(List<AskResp> list) {
                        if (list.size() != 0) {
                            // Image and text tagging happens only for type 2 lists; the items of
                            // other types are passed on without setType.
                            if (type == 2) {
                                for (AskResp askResp:list){
                                    if(AnswerUtils.hasImageAnswer(askResp.getAnswer())){
                                        askResp.setType(2);
                                    }else{
                                        askResp.setType(1);
                                    }
                                }
                            }
                            if (isRefresh) {
                                getView().refreshData(list);
                            } else {
                                getView().appendData(list);
                            }
                            // Advances only after data has arrived, so a failed or empty load asks
                            // for the same page next time. For example, a refresh loads page 0 and
                            // leaves pageIndex at 1, so the next load-more requests page 1.
                            pageIndex++;
                        } else {
                            // With no items, a refresh means there is nothing at all, and a
                            // load-more means the last page was already reached.
                            if (isRefresh) {
                                getView().showEmpty();
                            } else {
                                getView().loadMoreEnd();
                            }
                        }
                    }
                }));
    }

    /**
     * Same paging flow as loadMyQuestions, but for the general problem list. It sends no token,
     * passes the user id only when the login state is 1, and tags every item.
     */
    public void refreshAskList(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 0;
        }
        Integer userId = UserManager.getInstance().getLoginState() == 1 ? Integer.valueOf(UserManager.getInstance().getUser().getUser_id()) : null;
        // Arguments are the page index, a fixed page size of 10 and the user id, which may be
        // null.
        addDisposable(getServiceFactory().createService(ProblemApi.class).listProblems(pageIndex,
                10,
                userId)
                .compose(RxSchedulers.schedulers())
                .subscribeWith(new ErrorHandleSubscriber() {

                    @Override
                    protected void onSuccess(Object o) {
                        handleListResult((List<AskResp>) o);
                    }

                    protected void onFailure(AppException e) {
                        if (isRefresh) {
                            getView().showError();
                        } else {
                            getView().loadMoreFailed();
                        }
                    }

                    protected void handleListResult(List<AskResp> list) {
                        if (list.size() != 0) {
                            // Every item is tagged here: 2 when AnswerUtils finds an image in its
                            // answer, 1 otherwise.
                            for (AskResp askResp:list){
                                if(AnswerUtils.hasImageAnswer(askResp.getAnswer())){
                                    askResp.setType(2);
                                }else {
                                    askResp.setType(1);
                                }
                            }
                            if (isRefresh) {
                                getView().refreshData(list);
                            } else {
                                getView().appendData(list);
                            }
                            // Same rule as in loadMyQuestions: only a page with items moves to the
                            // next page.
                            pageIndex++;
                        } else {
                            if (isRefresh) {
                                getView().showEmpty();
                            } else {
                                getView().loadMoreEnd();
                            }
                        }
                    }
                }));
    }
}
