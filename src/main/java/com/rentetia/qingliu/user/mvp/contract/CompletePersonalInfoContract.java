/*
 * View contract that DaggerCompletePersonalInfoComponent gives to ProfilePresenter. It has
 * hideProgress but no matching showProgress, plus callbacks for the loaded UserResp and a text
 * message.
 */
package com.rentetia.qingliu.user.mvp.contract;

import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.core.base.mvp.BaseView;
import com.rentetia.qingliu.core.protocol.UserResp;

public interface CompletePersonalInfoContract {

    interface View2 extends BaseView {

        void hideProgress();

        void showUserInfo(UserResp user);

        void showMessage(String msg);
    }

    interface Presenter extends BasePresenter2 {

    }
}
