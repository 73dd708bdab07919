/*
 * Loads the user's collected questions ten at a time for a category and pushes each page to the
 * view. Every question is first tagged by whether its answer contains an image. A refresh resets
 * paging to page zero and replaces the list, while a load-more appends. The page counter moves
 * forward only on non-empty pages, so a failed or empty load-more retries the same page next time.
 */
package com.rentetia.qingliu.personal.mvp.presenter;

import com.rentetia.qingliu.ask.protocol.AskResp;
import com.rentetia.qingliu.ask.util.AnswerUtils;
import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.core.http.handle.AppException;
import com.rentetia.qingliu.core.http.handle.ErrorHandleSubscriber;
import com.rentetia.qingliu.core.http.handle.RxSchedulers;
import com.rentetia.qingliu.personal.api.PersonalApi;
import com.rentetia.qingliu.personal.mvp.contract.AskContract;
import com.rentetia.qingliu.personal.protocol.MyCollectResp;

public class CollectProblemPresenter extends BasePresenter<AskContract.View2> implements AskContract.Presenter {

    /**
     * Next page to request. It is set to 0 on refresh and raised by one after each non-empty page.
     */
    private int pageIndex = 0;

    public CollectProblemPresenter(AskContract.View2 view, ServiceFactory serviceFactory) {
        super(view, serviceFactory);
    }

    @Override
    public void loadProblems(int category, boolean refresh) {
        if (refresh) {
            // This reset must happen before the request is built, or a refresh would fetch
            // whatever page load-more had reached.
            pageIndex = 0;
        }
        addSubscription(getServiceFactory().createService(PersonalApi.class)
                .getMyCollects(UserManager.getInstance().getToken(), pageIndex, 10, category)
                .compose(RxSchedulers.schedulers())
                .subscribeWith(new ErrorHandleSubscriber() {
                    @Override
                    protected void onSuccess(Object object) {
                        handleProblems((MyCollectResp) object);
                    }

                    protected void handleProblems(MyCollectResp problemResp) {
                        if (problemResp.getProblems().size() != 0) {
                            // Each question's type is set before it reaches the view. The type is
                            // 2 when AnswerUtils finds an image in the answer, and 1 otherwise.
                            for (AskResp problem : problemResp.getProblems()) {
                                problem.setType(AnswerUtils.hasImageAnswer(problem.getAnswer()) ? 2 : 1);
                            }
                            if (refresh) {
                                getView().refreshData(problemResp.getProblems());
                            } else {
                                getView().appendData(problemResp.getProblems());
                            }
                            // Only non-empty pages advance the index. For example, refresh gets
                            // page 0 and sets the index to 1, and the next load-more asks for page
                            // 1.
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
                        // A refresh failure replaces the screen with an error. A load-more failure
                        // only flags the pager, so loaded rows stay on screen.
                        if (refresh) {
                            getView().showError();
                        } else {
                            getView().loadMoreFailed();
                        }
                    }

                }));
    }

}
