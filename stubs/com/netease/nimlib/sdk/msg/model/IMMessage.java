/* Stand-in for NetEase IM's message: the app reads only its text. */
package com.netease.nimlib.sdk.msg.model;

public interface IMMessage {
    String getContent();
}
