/*
 * The view inherits paged-list handling for ChallengeRecordResp rows. It adds callbacks for a
 * single ChallengeStartResp, a list of them, and a separate empty state. The presenter offers
 * three requests: record paging, starting a challenge, and loading a review.
 */
package com.rentetia.qingliu.challenge.mvp.contract;

import com.rentetia.qingliu.challenge.protocol.ChallengeRecordResp;
import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;
import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.ui.base.view.PagedListView;

import java.util.List;

/**
 * Presenter declares the requests the view triggers.
 */
public interface RecordContract {
    interface View2 extends PagedListView<ChallengeRecordResp>{
        void showEmpty2();
        void showChallenge(ChallengeStartResp challenge);
        void showChallengeList(List<ChallengeStartResp> challengeList);
    }
    interface Presenter extends BasePresenter2{
        void loadChallengeRecords(int status, boolean refresh);
        /**
         * The id is a boxed Integer, so it may be null, while mode is a primitive int.
         */
        void startChallenge(Integer id, int mode);
        void loadChallengeReview(int id);
    }
}
