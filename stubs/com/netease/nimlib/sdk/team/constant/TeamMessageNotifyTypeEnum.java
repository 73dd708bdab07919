/* Stand-in for NetEase IM's team notification settings. */
package com.netease.nimlib.sdk.team.constant;

public enum TeamMessageNotifyTypeEnum {
    Mute
}
