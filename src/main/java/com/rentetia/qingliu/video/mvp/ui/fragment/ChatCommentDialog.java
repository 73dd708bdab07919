/*
 * Comment dialog for a live room chat. newInstance packs the emoji flag and numeric room id into
 * the arguments, and onViewCreated reads them back, storing the room id as a string and then
 * opening either the emoticon picker or the soft keyboard. sendComment passes the typed text and
 * that room id to the presenter. The presenter reports a sent IMMessage back through showMessage,
 * which hands it to the comment listener. The Dagger chat component built in injectComponent
 * supplies the presenter, with this dialog registered as its view.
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
import com.rentetia.qingliu.video.mvp.component.DaggerChatComponent;
import com.rentetia.qingliu.video.mvp.contract.ChatContract;
import com.rentetia.qingliu.video.mvp.presenter.MessagePresenter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class ChatCommentDialog extends BaseCommentDialog<IMMessage, MessagePresenter>
        implements ChatContract.View2 {
    /**
     * Set in onViewCreated from the int argument, so room 42 becomes "42"; it stays null if the
     * arguments bundle is missing.
     */
    private String roomId; // 直播间ID

    public static ChatCommentDialog newInstance(boolean isEmoji, int roomId) {
        ChatCommentDialog fragment = new ChatCommentDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_emoji", isEmoji);
        bundle.putInt("room_id", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerChatComponent.builder().appComponent(appComponent).chatView(this).build().inject(this);
    }

    /**
     * 发送成功
     */
    @Override
    public void showMessage(IMMessage message) {
        // commentListener is dereferenced without a check, so a listener must be set before a send
        // completes.
        commentListener.onCommentSuccess(message);
    }

    @Override
    protected void sendComment() {
        String comment = etComment.getText().toString();
        // The text is sent exactly as typed; this method does no trimming and no empty check.
        presenter.sendTextMessage(roomId, comment);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null)
            return;
        boolean isEmoji = bundle.getBoolean("is_emoji");
        roomId = String.valueOf(bundle.getInt("room_id"));
        if (isEmoji) {
            toggleEmoticonPicker();
        } else {
            // Posting defers the keyboard request until etComment has been attached and laid out,
            // because showSoftInput on a view not yet in the window may be ignored.
            etComment.post(this::showKeyboard);
        }
    }

    private void showKeyboard() {
        // The request is skipped silently when the dialog is detached from its activity or no
        // input-method service is returned.
        if (getActivity() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService
                    (Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(etComment, 0);
            }
        }
    }
}
