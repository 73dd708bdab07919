/*
 * Opens the video feature's routes and the login route through ARouter. Each static method builds
 * a fixed path, attaches its arguments as typed extras under fixed keys, and calls navigation;
 * methods without arguments just open their route.
 */
package com.rentetia.qingliu.video.router;

import com.alibaba.android.arouter.launcher.ARouter;

public class VideoNavigator {

    public static void navigateToCourse() {
        ARouter.getInstance()
                .build("/video/course")
                .navigation();
    }

    public static void navigateToLiveIntro(int liveId) {
        ARouter.getInstance().build("/video/live/intro")
                .withInt("live_id", liveId)
                .navigation();
    }

    /**
     * Each argument becomes one extra, for example videoId 12 is sent as the int extra video_id;
     * the receiving route must read the same four keys.
     */
    public static void navigateToVideoDetail(int videoId, int videoType, String imageUrl, int videoProgress) {
        ARouter.getInstance().build("/video/detail")
                .withInt("video_id", videoId)
                .withInt("video_type", videoType)
                .withString("image_url", imageUrl)
                .withInt("video_progress", videoProgress)
                .navigation();
    }

    /**
     * roomId is sent as the int extra room_id, and both teacher fields go as string extras under
     * their snake_case keys.
     */
    public static void navigateToLiveDetail(int roomId, String teacherName, String teacherAvatarUrl) {
        ARouter.getInstance()
                .build("/video/live/detail")
                .withInt("room_id", roomId)
                .withString("teacher_name", teacherName)
                .withString("teacher_avatar_url", teacherAvatarUrl)
                .navigation();
    }

    public static void navigateToStudio() {
        ARouter.getInstance()
                .build("/video/studio")
                .navigation();
    }

    public static void navigateToLive() {
        ARouter.getInstance()
                .build("/video/live")
                .navigation();
    }

    public static void navigateToLiveOrder() {
        ARouter.getInstance()
                .build("/video/live/order")
                .navigation();
    }

    public static void navigateToHistory() {
        ARouter.getInstance()
                .build("/video/history")
                .navigation();
    }

    /**
     * Routes outside the video feature, to the user login path.
     */
    public static void navigateToLogin() {
        ARouter.getInstance()
                .build("/user/login")
                .navigation();
    }
}
