/* Stand-in for NetEase IM's SDK options (the app passes none). */
package com.netease.nimlib.sdk;

public class SDKOptions {
}
