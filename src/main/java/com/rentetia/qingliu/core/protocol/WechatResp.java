/*
 * Read-only holder for the openid; it has no setter.
 */
package com.rentetia.qingliu.core.protocol;

/**
 * 微信授权登录的结果，登录只用到其中的 openid
 */
public class WechatResp {
    private String openid;

    public String getOpenid() {
        return openid;
    }
}
