/*
 * Looks up screens by ARouter path. The getters return whatever object navigation() resolves for
 * the path, cast to a support-library Fragment. openMain navigates directly and returns nothing.
 */
package com.rentetia.qingliu.router;

import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

public class FragmentRouter {

    /**
     * 获取视频fragment
     */
    public static Fragment getVideoFragment(){
        // navigation() returns Object, and the cast throws ClassCastException if the route
        // resolves to something other than a support Fragment.
        return (Fragment) ARouter.getInstance().build("/video/entry").navigation();
    }

    /**
     * 获取提问fragment
     */
    public static Fragment getAskFragment(){
        return (Fragment) ARouter.getInstance().build("/ask/entry").navigation();
    }

    /**
     * 获取挑战的fragment
     */
    public static Fragment getChallengeFragment(){
        return (Fragment) ARouter.getInstance().build("/challenge/entry").navigation();
    }

    /**
     * 获取个人信息的fragment
     */
    public static Fragment getPersonalFragment(){
        return (Fragment) ARouter.getInstance().build("/personal/entry").navigation();
    }


    /**
     * 跳转主页面
     */
    public static void openMain(){
        // Only starts navigation to the main path; unlike the getters above, it hands nothing back
        // to the caller.
        ARouter.getInstance().build("/app/main").navigation();
    }
}
