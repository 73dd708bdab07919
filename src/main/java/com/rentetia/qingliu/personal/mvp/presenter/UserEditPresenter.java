/*
 * Builds the rows of the profile-edit screen from the cached user and sends profile changes to the
 * server. uploadAvatar puts an image in object storage and then passes the resulting URL to
 * updateUser. updateUser posts the changed fields, stores the returned user and token through
 * UserManager, and shows the updated user. Because the rows are built from UserManager's cached
 * user, they reflect a change only after updateUser has saved the response.
 */
package com.rentetia.qingliu.personal.mvp.presenter;

import android.support.annotation.Nullable;
import android.util.Log;

import com.alibaba.sdk.android.oss.OSS;
import com.blankj.utilcode.util.ToastUtils;
import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.core.http.handle.ErrorHandleSubscriber;
import com.rentetia.qingliu.core.http.handle.RxSchedulers;
import com.rentetia.qingliu.core.oss.OssClientFactory;
import com.rentetia.qingliu.core.oss.OssUploader;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.personal.api.PersonalApi;
import com.rentetia.qingliu.personal.mvp.contract.UserContract;
import com.rentetia.qingliu.personal.protocol.UserEditEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserEditPresenter extends BasePresenter<UserContract.View2> implements UserContract.Presenter {

    public UserEditPresenter(UserContract.View2 view, ServiceFactory serviceFactory) {
        super(view, serviceFactory);
    }

    /**
     * 填充个人信息数据列表
     */
    @Override
    public List<UserEditEntity> buildEditItems() {
        // Rows created with only type 3 carry no label or value and sit between the groups of
        // labelled rows. The other rows use types 1, 2 or 4 with a label and a value.
        List<UserEditEntity> items = new ArrayList<>();
        UserResp user = UserManager.getInstance().getUser();
        items.add(new UserEditEntity(3));
        items.add(new UserEditEntity(1, "头像", user.getAvatar_url()));
        items.add(new UserEditEntity(3));
        items.add(new UserEditEntity(2, "昵称", user.getNick_name()));
        // A sex value of 0 maps to 男. Any other value, not only 1, maps to 女.
        String sex = user.getSex()==0 ? "男" : "女";
        items.add(new UserEditEntity(2, "性别", sex));
        items.add(new UserEditEntity(3));
        items.add(new UserEditEntity(4, "手机号", user.getMobile()));
        items.add(new UserEditEntity(2, "邮箱", user.getMail()));
        items.add(new UserEditEntity(3));
        items.add(new UserEditEntity(2, "高考省份", user.getProvince()));
        items.add(new UserEditEntity(2, "目前就读高中", user.getSchool()));
        // A null college becomes an empty string, so the log call below receives a non-null
        // message.
        String college=user.getCollege()==null ? "" : user.getCollege();
        String value1 = "";
        Log.d("123++++", college);
        JSONObject jsonObject;
        try {
            // The college field is parsed as a JSON object with optional keys a, b and c. An empty
            // or malformed string throws JSONException, which is caught below, leaving the row
            // value empty.
            jsonObject = new JSONObject(college);
                String t;
                if (jsonObject.has("a")) {
                    value1 = jsonObject.getString("a");
                    // A non-empty a gets a trailing comma so the next part can be appended.
                    if (!value1.equals(""))
                    { value1 = value1 + ","; }
                }

                if (jsonObject.has("b")) {
                    t = jsonObject.getString("b");
                    if (!t.equals("")){
                        t = t + ",";
                    }
                    value1 = value1 + t;
                }

                // When c is empty and text has been collected, the trailing comma is trimmed. For
                // example, a="X", b="", c="" gives "X," and then "X". With c="Y" it gives "X,Y".
                if (jsonObject.has("c")) {
                    t = jsonObject.getString("c");

                    if (t.equals("")&&!value1.equals("")){
                        value1=value1.substring(0,value1.length()-1);
                    }
                    value1 = value1 + t;
                }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        items.add(new UserEditEntity(2, "目标院校", value1));
        items.add(new UserEditEntity(3));
        items.add(new UserEditEntity(4, "所属机构", user.getStudio()));
        return items;
    }

    @Override
    public void uploadAvatar(@Nullable String imagePath) {
        // OssUploader takes an array of paths, so the single avatar path is wrapped in a
        // one-element array.
        String[] imagePaths = {imagePath};
        OSS oss = OssClientFactory.getInstance().createOssClient();
        addSubscription(new OssUploader(oss, imagePaths).upload(new OssUploader.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                // Only the avatar_url field is sent, so the server updates just the avatar.
                Map<String, Object> user = new HashMap<>();
                user.put("avatar_url", url);
                updateUser(user);
            }

            @Override
            public void onError(String errorMessage) {
                // An upload error shows a short toast and does not call updateUser, so the stored
                // avatar is unchanged.
                ToastUtils.showShort(errorMessage);
            }
        }, false));
    }

    @Override
    public void updateUser(Map<String, Object> user) {
        // The token is read when the request is made. A successful response replaces both the
        // stored user and the stored token.
        String token = UserManager.getInstance().getToken();
        addSubscription(getServiceFactory().createService(PersonalApi.class)
                .updateUser(token, user)
                .compose(RxSchedulers.schedulers())
                .subscribeWith(new ErrorHandleSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        handleUserUpdate((UserResp) o);
                    }

                    public void handleUserUpdate(UserResp userResp) {
                        // The user and the token returned by the server are saved before the view
                        // is told about the change, so later rows built by buildEditItems use the
                        // new values.
                        UserManager.getInstance().saveUser(userResp);
                        UserManager.getInstance().saveToken(userResp.getToken());
                        getView().showUser(userResp);
                    }
                }));
    }

}
