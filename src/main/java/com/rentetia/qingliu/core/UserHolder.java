package com.rentetia.qingliu.core;

import com.rentetia.qingliu.core.protocol.UserResp;

/**
 * Holds the UserResp reference it was given, which may be null.
 */
public class UserHolder {
    private UserResp user;

    public UserHolder(UserResp user) {
        this.user = user;
    }

    public UserResp getUser() {
        return user;
    }
}
