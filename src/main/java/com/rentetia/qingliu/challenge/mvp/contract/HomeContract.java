package com.rentetia.qingliu.challenge.mvp.contract;

import com.rentetia.qingliu.challenge.protocol.IndexResp;
import com.rentetia.qingliu.challenge.protocol.QuotesResp;
import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.core.base.mvp.BaseView;

/**
 * Index and quote results reach the view through separate callbacks; Presenter loads each.
 */
public interface HomeContract {
    interface View2 extends BaseView{
        void showIndex(IndexResp indexResp);
        void showQuotes(QuotesResp quotesResp);
    }

    interface Presenter extends BasePresenter2{

        void loadQuotes();

        void loadIndex();
    }
}
