/*
 * Pages through the current user's viewing history ten entries at a time. Before handing entries
 * to the HistoryContract view, it marks which ones start a new date. loadHistory sends the
 * request, and its success path runs markDateHeaders, which compares each entry's date with
 * lastItem, the entry carried over from the previous page. pageIndex and lastItem are shared
 * across calls. A refresh resets pageIndex before the request and clears lastItem once a non-empty
 * first page arrives.
 */
package com.rentetia.qingliu.video.mvp.presenter;

import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.core.http.handle.AppException;
import com.rentetia.qingliu.core.http.handle.ErrorHandleSubscriber;
import com.rentetia.qingliu.core.http.handle.RxSchedulers;
import com.rentetia.qingliu.video.api.VideoApi;
import com.rentetia.qingliu.video.mvp.contract.HistoryContract;
import com.rentetia.qingliu.video.protocol.VideoHistoryResp;

import java.util.List;

public class HistoryPresenter extends BasePresenter<HistoryContract.View2> implements HistoryContract.Presenter {
    /**
     * Next page to request. It moves forward only after a page returns entries, so an empty or
     * failed load-more repeats the same page next time.
     */
    private int pageIndex = 0;
    /**
     * Last entry already marked. It is kept across pages so that a date continuing from one page
     * into the next is not marked as a new header.
     */
    private VideoHistoryResp lastItem;

    public HistoryPresenter(HistoryContract.View2 view, ServiceFactory serviceFactory) {
        super(view, serviceFactory);
    }

    /**
     * Sets isDate on each entry in place and returns the same list. The list must not be empty,
     * since the last element is read after the loop; handleHistory only calls this after checking
     * the size. Example: with lastItem null, dates [A, A, B] become header, not header, header,
     * and lastItem ends as the B entry. A next page [B, C] then gives not header, header.
     */
    private List<VideoHistoryResp> markDateHeaders(List<VideoHistoryResp> list) {


        for (int i = 0; i < list.size(); i++) {
            // An entry gets isDate false only when its date equals that of lastItem, which is the
            // latest header or the entry carried over from the previous page.
            if (lastItem != null && lastItem.getDate().equals(list.get(i).getDate())) {
                list.get(i).setIsDate(false);
            } else {
                list.get(i).setIsDate(true);
                lastItem = list.get(i);
            }
        }
        // 记下最后一项, 下一页接着比较日期
        lastItem = list.get(list.size() - 1);
        return list;
    }


    @Override
    public void loadHistory(boolean refresh) {

        // The user id is read from UserManager at each call and sent with the page number and a
        // page size of 10.
        int userId = UserManager.getInstance().getUserInfo().getUser_id();

        if (refresh) {
            pageIndex = 0;
        }
        addDisposable(
                getServiceFactory()
                        .createService(VideoApi.class)
                        .getViewHistory(userId, pageIndex, 10)
                        .compose(RxSchedulers.schedulers())
                        .subscribeWith(new ErrorHandleSubscriber<List<VideoHistoryResp>>() {

                            @Override
                            protected void onSuccess(List<VideoHistoryResp> result) {
                                handleHistory(result);
                            }

                            protected void handleHistory(List<VideoHistoryResp> result) {
                                if (result.size() != 0) {
                                    if (refresh) {
                                        // Clearing lastItem before marking makes the first entry
                                        // of a fresh list a header, instead of comparing it
                                        // against the end of the old list.
                                        lastItem = null;
                                        List<VideoHistoryResp> markList = markDateHeaders(result);
                                        getView().refreshData(markList);
                                    } else {
                                        List<VideoHistoryResp> markList = markDateHeaders(result);
                                        getView().appendData(markList);
                                    }
                                    pageIndex++;
                                } else {
                                    if (refresh) {
                                        getView().showEmpty();
                                    } else {
                                        getView().loadMoreEnd();
                                    }
                                }
                            }

                            @Override
                            protected void onFailure(AppException t) {
                                // Failure changes neither pageIndex nor lastItem. A refresh shows
                                // the error state; a load-more reports loadMoreFailed.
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
