/*
 * Defines the user-profile pair: the presenter builds the edit item list, uploads an avatar from a
 * local image path and sends a map of user fields, while the view shows a UserResp.
 */
package com.rentetia.qingliu.personal.mvp.contract;

import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.core.base.mvp.BaseView;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.personal.protocol.UserEditEntity;

import java.util.List;
import java.util.Map;

public interface UserContract {

    public interface Presenter extends BasePresenter2 {

        List<UserEditEntity> buildEditItems();

        void uploadAvatar(String imagePath);

        void updateUser(Map<String, Object> user);
    }

    public interface View2 extends BaseView {

        void showUser(UserResp user);

    }

    /**
     * EditView adds no methods, and any EditView is also a View2, so it can be handed to the
     * builders that take View2.
     */
    public interface EditView extends View2 {
    }

}
