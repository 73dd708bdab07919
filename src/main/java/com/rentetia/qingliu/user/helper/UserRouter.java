/*
 * Static ARouter shortcuts to user and main screens; each one builds a route path, attaches any
 * extras and navigates immediately.
 */
package com.rentetia.qingliu.user.helper;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

public class UserRouter {

    public static void toResetPassword() {
        ARouter.getInstance()
                .build("/user/reset")
                .navigation();
    }

    /**
     * 三方登录
     */
    public static void toThirdLogin(int type) {
        // The login type travels under the key "bind_id", the same key toRegister uses, so the
        // receiving screen must read it under that exact name.
        ARouter.getInstance()
                .build("/user/third/login")
                .withInt("bind_id", type)
                .navigation();
    }

    /**
     * 去注册
     *
     * @param icon 头像地址
     * @param nick 昵称
     */
    public static void toRegister(int type, String icon, String nick) {
        // These extra keys must match what the register screen reads, spelled exactly as written
        // here.
        ARouter.getInstance()
                .build("/user/register")
                .withInt("bind_id", type)
                .withString("avatar_url", icon)
                .withString("nike_name", nick)
                .navigation();
    }

    public static void toMain() {
        ARouter.getInstance()
                .build("/app/main")
                .navigation();
    }

    public static void toMainClearTask() {
        // NEW_TASK together with CLEAR_TASK removes every activity in the existing task before
        // main starts, so Back does not return to any earlier screen.
        ARouter.getInstance()
                .build("/app/main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    public static void toPersonalInfo() {
        ARouter.getInstance()
                .build("/user/personal/info")
                .navigation();
    }


}
