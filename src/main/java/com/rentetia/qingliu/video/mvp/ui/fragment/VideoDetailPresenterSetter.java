package com.rentetia.qingliu.video.mvp.ui.fragment;

import com.rentetia.qingliu.video.mvp.presenter.VideoInteractPresenter;

public final class VideoDetailPresenterSetter {
    // Injects the interaction presenter into the fragment's field
    public static void setPresenter(VideoDetailFragment fragment,
                                    VideoInteractPresenter presenter) {
        // The field is written directly with no check, so a null presenter is stored as it is.
        fragment.presenter8 = presenter;
    }
}
