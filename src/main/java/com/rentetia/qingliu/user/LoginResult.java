/*
 * Read-only pair of fields with no setters, so the class itself never assigns them and both start
 * null.
 */
package com.rentetia.qingliu.user;

import com.rentetia.qingliu.core.protocol.UserResp;

/**
 * 第三方登录的结果：已绑定手机的账号带回 user；未绑定时 user 为空，source 为服务器的提示
 */
public class LoginResult {
    private UserResp user;
    private String source;

    public UserResp getUser() {
        return user;
    }

    public String getSource() {
        return source;
    }
}
