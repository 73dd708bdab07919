/*
 * Sets the AskCollectPresenter on an AskDetailActivity's collectPresenter field.
 */
package com.rentetia.qingliu.ask.mvp.ui.activity;

import com.rentetia.qingliu.ask.mvp.presenter.AskCollectPresenter;

public final class AskDetailPresenterBinder {

    public static void injectPresenter(AskDetailActivity target, AskCollectPresenter presenter) {
        target.collectPresenter = presenter;
    }
}
