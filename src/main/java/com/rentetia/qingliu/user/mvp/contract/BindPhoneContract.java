/*
 * View contract given to BindPhonePresenter by DaggerBindPhoneComponent. It is limited to showing
 * and hiding progress and showing the resulting UserResp; the presenter side adds nothing to
 * BasePresenter2.
 */
package com.rentetia.qingliu.user.mvp.contract;

import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.core.base.mvp.BaseView;
import com.rentetia.qingliu.core.protocol.UserResp;

/**
 * 绑定手机号
 */
public interface BindPhoneContract {

    interface View2 extends BaseView {

        void showProgress();

        void hideProgress();

        void showUserInfo(UserResp user);
    }

    interface Presenter extends BasePresenter2 {

    }


}
