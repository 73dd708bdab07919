/*
 * Singleton session store. Each call opens the private SharedPreferences file through the app
 * component's context, so any call made before BaseApp builds that component throws
 * NullPointerException. Writes use apply, which updates memory at once and writes to disk later.
 * The user is kept as Gson JSON, and saving a user also stores its id. Several method pairs are
 * aliases of one another.
 */
package com.rentetia.qingliu.core.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.rentetia.qingliu.core.base.BaseApp;
import com.rentetia.qingliu.core.protocol.UserResp;

/**
 * 登录用户的会话：token、用户信息、登录状态和播放设置，保存在 SharedPreferences 中。
 * 登录状态为 1 表示已登录。
 */
public class UserManager {
    private static final String PREFS = "user_manager";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER = "user";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_LOGIN_STATE = "login_state";
    private static final String KEY_WIFI_ONLY = "wifi_only";

    private static final UserManager INSTANCE = new UserManager();

    private final Gson gson = new Gson();

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on every call rather than cached, which keeps it valid whenever the component
     * exists.
     */
    private SharedPreferences prefs() {
        return BaseApp.getAppComponent().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getToken() {
        return prefs().getString(KEY_TOKEN, null);
    }

    public void saveToken(String token) {
        prefs().edit().putString(KEY_TOKEN, token).apply();
    }

    public void setToken(String token) {
        saveToken(token);
    }

    /**
     * 当前用户，未登录时为 null
     */
    public UserResp getUser() {
        String json = prefs().getString(KEY_USER, null);
        return json == null ? null : gson.fromJson(json, UserResp.class);
    }

    /**
     * 保存用户并记下其 id；传入 null 时清除用户并结束登录状态
     */
    public void saveUser(UserResp user) {
        SharedPreferences.Editor editor = prefs().edit();
        if (user == null) {
            // Clearing the user leaves the token and the stored user id in place; only the login
            // state is reset to 0.
            editor.remove(KEY_USER).putInt(KEY_LOGIN_STATE, 0);
        } else {
            // Saving a user does not change the login state; that is set separately through
            // setLoginState.
            editor.putString(KEY_USER, gson.toJson(user)).putInt(KEY_USER_ID, user.getUser_id());
        }
        editor.apply();
    }

    public void setUser(UserResp user) {
        saveUser(user);
    }

    /**
     * 当前用户，未登录时为没有数据的用户（user_id 为 0）
     */
    public UserResp getUserInfo() {
        UserResp user = getUser();
        // A fresh UserResp stands in for no user, so callers never get null from this method.
        return user == null ? new UserResp() : user;
    }

    public void saveUserInfo(UserResp user) {
        saveUser(user);
    }

    public String getUserId() {
        // Returns "0" when no id was ever stored.
        return String.valueOf(prefs().getInt(KEY_USER_ID, 0));
    }

    public void setUserId(int userId) {
        prefs().edit().putInt(KEY_USER_ID, userId).apply();
    }

    public int getLoginState() {
        return prefs().getInt(KEY_LOGIN_STATE, 0);
    }

    public int getLoginStatus() {
        return getLoginState();
    }

    public void setLoginState(int state) {
        prefs().edit().putInt(KEY_LOGIN_STATE, state).apply();
    }

    /**
     * 设置是否仅在 WiFi 下播放
     */
    public void setWifiEnabled(boolean wifiOnly) {
        prefs().edit().putBoolean(KEY_WIFI_ONLY, wifiOnly).apply();
    }

    /**
     * 未设置仅 WiFi 播放时，允许使用移动网络播放
     */
    public boolean isMobilePlayAllowed() {
        // With nothing stored, wifi-only reads false, so mobile playback is allowed.
        return !prefs().getBoolean(KEY_WIFI_ONLY, false);
    }
}
