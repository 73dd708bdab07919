/*
 * View contract handed to SmsCodePresenter by both the register and the reset-password components.
 * It covers progress, an SMS code countdown's start and end, send errors, reset success, the
 * loaded user and text messages; the presenter interface adds nothing to BasePresenter2.
 */
package com.rentetia.qingliu.user.mvp.contract;

import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.core.base.mvp.BaseView;
import com.rentetia.qingliu.core.protocol.UserResp;

public interface AccountContract {

    interface View2 extends BaseView {

        void showProgress();

        void hideProgress();

        void startCountdown();

        void showCountdownFinished();

        void showSmsCodeSendError();

        void showResetSuccess();

        void showUserInfo(UserResp user);

        void showMessage(String msg);
    }

    interface Presenter extends BasePresenter2 {

    }
}
