/*
 * Comment dialog for a video. newInstance packs the video id and emoji flag into the arguments,
 * and onViewCreated reads them back, then opens either the emoticon picker or the soft keyboard.
 * sendComment sends the typed text with that video id through the presenter. The presenter's
 * success result arrives in showDiscuss, which passes the response to the comment listener if one
 * is set. The presenter comes from the Dagger aux fragment component, with this dialog as its
 * view.
 */
package com.rentetia.qingliu.video.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.base.fragment.BaseCommentDialog;
import com.rentetia.qingliu.video.mvp.component.DaggerAuxFragmentComponent;
import com.rentetia.qingliu.video.mvp.contract.DiscussContract;
import com.rentetia.qingliu.video.mvp.presenter.CommentSendPresenter;
import com.rentetia.qingliu.video.protocol.VideoDiscussResp;

import java.util.Objects;

public class VideoCommentDialog extends BaseCommentDialog<VideoDiscussResp, CommentSendPresenter>
        implements DiscussContract.View2 {
    /**
     * 视频ID
     */
    private int videoId;

    public static VideoCommentDialog newInstance(int videoId, boolean isEmoji) {
        VideoCommentDialog fragment = new VideoCommentDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("video_id", videoId);
        bundle.putBoolean("is_emoji", isEmoji);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerAuxFragmentComponent.builder().setAppComponent(appComponent).setAuxFragmentModule(this).build().inject(this);
    }

    /**
     * 发送成功
     */
    @Override
    public void showDiscuss(VideoDiscussResp resp) {
        // With no listener set, the result is dropped silently.
        if (commentListener != null) {
            commentListener.onCommentSuccess(resp);
        }
    }

    @Override
    protected void sendComment() {
        String comment = etComment.getText().toString();
        presenter.sendComment(videoId, comment);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing arguments bundle throws a NullPointerException here instead of returning
        // early, so instances are expected to come from newInstance.
        Bundle bundle = Objects.requireNonNull(getArguments());
        videoId = bundle.getInt("video_id");
        boolean isEmoji = bundle.getBoolean("is_emoji");
        if (isEmoji) {
            toggleEmoticonPicker();
        } else {
            // Posting defers the keyboard request until etComment is attached and laid out.
            etComment.post(this::showKeyboard);
        }
    }

    private void showKeyboard() {
        // The request is skipped when the dialog is detached from its activity or no input-method
        // service is returned.
        if (getActivity() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService
                    (Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(etComment, 0);
            }
        }
    }
}
