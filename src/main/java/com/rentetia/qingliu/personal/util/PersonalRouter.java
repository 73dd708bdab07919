/*
 * Opens screens through ARouter path strings. Each method builds the route, attaches any extras
 * under fixed keys and navigates at once, ignoring whatever navigation() returns.
 */
package com.rentetia.qingliu.personal.util;

import com.alibaba.android.arouter.launcher.ARouter;

public class PersonalRouter {

    public static void openMonthFiles() {
        ARouter.getInstance().build("/personal/file/month").navigation();
    }

    public static void openWeekFiles() {
        ARouter.getInstance().build("/personal/file/week").navigation();
    }

    /**
     * The /user/login route is shared with openLoginWithFlag, which differs only by adding the int
     * extra "flag".
     */
    public static void openLogin() {
        ARouter.getInstance().build("/user/login").navigation();
    }

    public static void openAbout() {
        ARouter.getInstance().build("/personal/about").navigation();
    }

    public static void openSetting() {
        ARouter.getInstance().build("/personal/setting").navigation();
    }

    /**
     * The id is delivered as the int extra problemId on the /ask/detail route.
     */
    public static void openAskDetail(int id) {
        ARouter.getInstance().build("/ask/detail").withInt("problemId", id).navigation();
    }

    public static void openSuccess() {
        ARouter.getInstance().build("/personal/success").navigation();
    }

    /**
     * The arguments are stored under keys that differ from the parameter names: img as title and
     * vioce as content, with type as type, so the receiving screen must read those keys.
     */
    public static void openUpload(String img, String vioce, int type) {
        ARouter.getInstance().build("/personal/upload").withInt("type", type).withString("title", img).withString("content", vioce).navigation();
    }

    /**
     * The string which travels under image_url, next to courseId under video_id and courseType
     * under video_type.
     */
    public static void openVideoDetail(int courseId, int courseType, String which) {
        ARouter.getInstance().build("/video/detail").withInt("video_id", courseId).withInt("video_type", courseType).withString("image_url", which).navigation();
    }

    public static void openEditProfile() {
        ARouter.getInstance().build("/personal/edit").navigation();
    }

    public static void openCollect() {
        ARouter.getInstance().build("/personal/collect").navigation();
    }

    public static void openRank() {
        ARouter.getInstance().build("/personal/rank").navigation();
    }

    public static void openLoginWithFlag(int i) {
        ARouter.getInstance().build("/user/login").withInt("flag", i).navigation();
    }
}
