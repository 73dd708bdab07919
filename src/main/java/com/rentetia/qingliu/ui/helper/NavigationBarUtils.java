/*
 * Queries and changes the system navigation bar. Its height and presence are read from framework
 * resources. The system UI flags are set on the decor view, and on API 21 and later the bar color
 * is set too. Each setter replaces the whole flag set, so flags from an earlier call are not kept.
 */
package com.rentetia.qingliu.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import java.lang.reflect.Method;

public class NavigationBarUtils {

    public static int getNavigationBarHeight(Context context) {

        Resources resources = context.getResources();
        // Looks up the framework dimen by name and returns 0 when that resource is absent.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static void hideNavigationBar(Activity activity) {
        // Hides both the status and navigation bars and lays content out behind them; IMMERSIVE
        // keeps them hidden through touches until the user swipes in from an edge.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    public static void applyUiFlags(Activity activity, int flags) {
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
        // setNavigationBarColor exists only from API 21, so older versions get just the flags.
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setNavigationBarColor(Color.WHITE);
        }
    }


    public static void setDarkNavigationBar(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setNavigationBarColor(Color.BLACK);
        }
    }

    public static boolean hasNavigationBar(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        // Starts from the framework's config value, which is false when the resource is missing.
        boolean hasNavigationBar = id > 0 && resources.getBoolean(id);

        Class systemPropertiesClass;
        try {
            systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // SystemProperties is called by reflection. When the qemu.hw.mainkeys property is set,
            // it overrides the config: "1" gives false and "0" gives true.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNavigationBar;
    }

    /**
     * Uses the same flags as setDarkNavigationBar but leaves the bar color alone: content is laid
     * out behind the bars while they stay visible.
     */
    public static void setStableLayout(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
