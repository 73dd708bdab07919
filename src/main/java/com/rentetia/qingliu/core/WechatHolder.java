package com.rentetia.qingliu.core;

import com.rentetia.qingliu.core.protocol.WechatResp;

/**
 * Holds the given WechatResp reference itself, unchanged and without copying.
 */
public class WechatHolder {
    private final WechatResp wechat;

    public WechatHolder(WechatResp wechat) {
        this.wechat = wechat;
    }

    public WechatResp getWechat() {
        return wechat;
    }
}
