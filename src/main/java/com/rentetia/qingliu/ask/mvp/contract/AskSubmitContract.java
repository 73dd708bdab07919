/*
 * Defines how a question is sent, as a parameter map with or without image file paths, and the two
 * outcomes the view is told: success, or failure with a message.
 */
package com.rentetia.qingliu.ask.mvp.contract;

import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.core.base.mvp.BaseView;

import java.util.Map;

/**
 * 提交一个提问
 */
public interface AskSubmitContract {

    interface AskQuestionView extends BaseView {
        void onSubmitSuccess();

        void onSubmitFailure(String message);
    }

    interface Presenter extends BasePresenter2 {
        void submitAsk(Map<String, Object> params);

        void submitAskWithImages(Map<String, Object> params, String[] filepaths);
    }
}
