/*
 * View contract given to PhoneLoginPresenter by DaggerLoginComponent. It covers progress, invalid
 * mobile and password feedback, a countdown driven by a seconds value, the resulting UserResp and
 * text messages; the presenter interface is empty beyond BasePresenter2.
 */
package com.rentetia.qingliu.user.mvp.contract;

import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.core.base.mvp.BaseView;
import com.rentetia.qingliu.core.protocol.UserResp;

public interface LoginContract {

    interface View2 extends BaseView {

        void showProgress();

        void hideProgress();

        void showMobileInvalid();

        void showCountdown(int second);

        void showPasswordInvalid();

        void showUserInfo(UserResp user);

        void showMessage(String msg);
    }

    interface Presenter extends BasePresenter2 {

    }


}
