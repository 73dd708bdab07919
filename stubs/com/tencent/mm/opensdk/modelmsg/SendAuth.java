/* Stand-in for the WeChat Open SDK's SendAuth: the sign-in request sent to the WeChat app. */
package com.tencent.mm.opensdk.modelmsg;

public final class SendAuth {
    private SendAuth() {
    }

    public static class Req {
        public String scope;
    }
}
