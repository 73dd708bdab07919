package com.rentetia.qingliu.personal.mvp.contract;

import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.core.base.mvp.BaseView;
import com.rentetia.qingliu.core.protocol.UserResp;

/**
 * The view shows a UserResp, the same type that updateUser in PersonalApi returns.
 */
public interface UserContract {

    public interface Presenter extends BasePresenter2 {

    }

    public interface View2 extends BaseView {

        void showUser(UserResp user);

    }

}
