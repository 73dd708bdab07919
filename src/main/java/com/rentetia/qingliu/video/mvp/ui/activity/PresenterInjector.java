package com.rentetia.qingliu.video.mvp.ui.activity;

import com.rentetia.qingliu.video.mvp.presenter.LiveListPresenter;

/**
 * Sets VideoLiveActivity's own presenter field; it must sit in the activity's package.
 */
public final class PresenterInjector {
    public static void setPresenter(VideoLiveActivity activity, LiveListPresenter presenter) {
        activity.livePresenter = presenter;
    }
}
