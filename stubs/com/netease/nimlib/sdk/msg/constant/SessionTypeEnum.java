/* Stand-in for NetEase IM's session types (the app sends to teams only). */
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    Team
}
