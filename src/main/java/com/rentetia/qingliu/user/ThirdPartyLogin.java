/*
 * Each flow needs its setup call first: qqLogin before authorize, and wechatLogin before start,
 * because the setup call creates the SDK object that the second call uses. One instance holds the
 * activity for both flows.
 */
package com.rentetia.qingliu.user;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * 第三方登录。QQ：授权结果回到传入的 IUiListener；
 * 微信：发出授权请求，授权结果以 WechatHolder 事件回到登录页
 */
public class ThirdPartyLogin {

    public interface LoginCallback {

        void onSuccess();

        void onFailure();
    }

    private final Activity activity;
    private Tencent tencent;
    private IWXAPI wxApi;

    private ThirdPartyLogin(Activity activity) {
        this.activity = activity;
    }

    public static ThirdPartyLogin create(Activity activity) {
        return new ThirdPartyLogin(activity);
    }

    public ThirdPartyLogin qqLogin(String appId) {
        tencent = Tencent.createInstance(appId, activity.getApplicationContext());
        return this;
    }

    /**
     * 拉起 QQ 授权；返回的 Tencent 用来记下授权得到的 openid 和 token
     */
    public Tencent authorize(IUiListener listener) {
        tencent.login(activity, "all", listener);
        return tencent;
    }

    public ThirdPartyLogin wechatLogin(String appId) {
        // The final true turns on signature checking in the WeChat SDK.
        wxApi = WXAPIFactory.createWXAPI(activity, appId, true);
        // The app must be registered with WeChat before sendReq is called.
        wxApi.registerApp(appId);
        return this;
    }

    /**
     * 未安装微信或请求发送失败时回调 onFailure
     */
    public void start(LoginCallback callback) {
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for authorization to read the user's profile.
        req.scope = "snsapi_userinfo";
        // isWXAppInstalled short-circuits, so nothing is sent without WeChat; onSuccess only means
        // the request left the app, and the authorization result arrives later.
        if (wxApi.isWXAppInstalled() && wxApi.sendReq(req)) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }
}
