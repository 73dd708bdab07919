/*
 * The view takes the same List<VocabularyBean> element type that ChallengeApi.getVocabularyLists
 * returns. The presenter exposes one parameterless load.
 */
package com.rentetia.qingliu.challenge.mvp.contract;

import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;
import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.core.base.mvp.BaseView;

import java.util.List;

/**
 * Vocabulary entries arrive as one list; Presenter declares the load.
 */
public interface VocabularyContract {
    interface View2 extends BaseView{
        void showVocabulary(List<ChallengeStartResp.VocabularyBean> vocabularyList);
    }

    interface Presenter extends BasePresenter2{

        void loadVocabulary();
    }
}
