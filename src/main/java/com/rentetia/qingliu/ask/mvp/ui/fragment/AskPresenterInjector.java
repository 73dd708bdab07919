/*
 * Assigns an AskCollectPresenter to AskFragment's package-private collectPresenter field, which
 * AskFragment's collect taps and callbacks use.
 */
package com.rentetia.qingliu.ask.mvp.ui.fragment;

import com.rentetia.qingliu.ask.mvp.presenter.AskCollectPresenter;

public final class AskPresenterInjector {

    public static void inject(AskFragment target, AskCollectPresenter collectPresenter) {
        target.collectPresenter = collectPresenter;
    }

}
