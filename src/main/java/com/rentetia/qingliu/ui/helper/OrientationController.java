/*
 * Rotates the activity among portrait, landscape and reverse landscape for a video player, driven
 * by either the device orientation sensor or a manual toggle, and keeps the player's full-screen
 * icon in step. The constructor builds an OrientationEventListener that stays off until
 * setOrientationEnabled(true), and release() turns it off. toggleOrientation flips the screen and
 * sets manualToggle, which makes the sensor callback hold that manual choice until the device is
 * physically turned to match. orientationState holds 0, 1 or 2, as in the STATE_ constants.
 */
package com.rentetia.qingliu.ui.helper;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.OrientationEventListener;

import com.rentetia.qingliu.ui.video.player.VideoControllerView;
import com.logging.core.Logger;

public class OrientationController {

    /**
     * Becomes true once the device is physically turned to landscape after a manual switch; until
     * then, an upright reading does not undo a manual landscape.
     */
    private boolean landscapeLocked;
    /**
     * Becomes true when the device is held upright while a manual switch is pending; after that,
     * landscape readings during a pending manual switch are accepted again.
     */
    private boolean portraitLocked;
    /**
     * Set by toggleOrientation and cleared by the sensor callback once a reading confirms or
     * changes the state.
     */
    private boolean manualToggle;

    public static int STATE_LANDSCAPE = 1;
    public static int STATE_REVERSE_LANDSCAPE = 2;
    public static int STATE_PORTRAIT = 0;
    private VideoControllerView player;
    private Activity activity;

    public OrientationController(Activity activity, @NonNull VideoControllerView player) {
        this.activity = activity;
        this.player = player;
        initOrientationListener();
    }

    /**
     * Does nothing when the player has no full-screen button.
     */
    private void updateFullScreenIcon(@DrawableRes int resId) {
        if (player.getFullScreenButton() != null) {
            player.getFullScreenButton().setImageResource(resId);
        }
    }

    private int orientationState;

    private void initOrientationListener() {
        orientationListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int orientation) {
                //判断用户是否禁止了「自动旋转」功能
                boolean isAutoRotateOn = (Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1);
                //禁止了「自动旋转」功能，就直接返回
                if (!isAutoRotateOn) return;
                //（重力感应获取的数值）是一个0到360的数值
                if ((orientation >= 0 && orientation <= 30) || orientation >= 330) {
                    // Upright band (0-30 or 330 and above). During a pending manual switch, a
                    // landscape screen the device has not yet been turned to is kept; otherwise
                    // portrait is accepted without being requested again.
                    if (manualToggle) {
                        //当前竖屏、横屏或者方向锁定
                        if (orientationState > 0 && !landscapeLocked) {
                            Logger.log("return");
                            return;
                        } else {
                            portraitLocked = true;
                            manualToggle = false;
                            orientationState = 0;
                        }
                    } else {
                        //本来就是竖屏了，返回，直到下一个条件打断
                        if (orientationState <= 0) return;
                        //竖屏
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                        // In portrait, the icon follows the player's own full-screen flag.
                        if (player.isFullscreen()) {
                            updateFullScreenIcon(player.getShrinkRes());
                        } else {
                            updateFullScreenIcon(player.getFullRes());
                        }
                        orientationState = 0;
                    }
                } else if (orientation >= 230 && orientation <= 310) {
                    //横屏
                    if (manualToggle) {
                        // After a manual switch, a landscape reading is accepted only if the
                        // screen is already landscape or portraitLocked is set; the state is
                        // recorded without a new orientation request.
                        if (orientationState == 1 || portraitLocked) {
                            landscapeLocked = true;
                            manualToggle = false;
                            orientationState = 1;
                        } else {
                            Logger.log("return");
                            return;
                        }
                    } else {
                        if (orientationState == 1) return;
                        //逆时针旋转至横屏
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        updateFullScreenIcon(player.getShrinkRes());
                        orientationState = 1;
                    }
                } else if (orientation > 30 && orientation < 95) {
                    //反向横屏
                    if (manualToggle) {
                        if (orientationState == 2 || portraitLocked) {
                            // This branch requests reverse landscape itself, because
                            // toggleOrientation only ever requests plain landscape.
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                            landscapeLocked = true;
                            manualToggle = false;
                            orientationState = 2;
                        } else {
                            Logger.log("return");
                            return;
                        }
                    } else {
                        if (orientationState == 2) return;
                        //顺时针旋转至横屏
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        updateFullScreenIcon(player.getShrinkRes());
                        orientationState = 2;
                    }
                } else {
                    // Readings of 95-229 or 311-329, and -1 when no angle is available, change
                    // nothing.
                    return;
                }
                // Reached on every path that confirmed or changed a state, including sensor-only
                // changes.
                manualToggle = false;
            }
        };
    }

    /**
     * Example: from portrait, a toggle requests landscape with state 1 and landscapeLocked false,
     * and upright readings are then ignored. A reading of 270 sets landscapeLocked and clears
     * manualToggle. A later upright reading then rotates back to portrait.
     */
    public void toggleOrientation() {

        manualToggle = true;
        // Any non-zero state, landscape or reverse, toggles back to portrait.
        if (this.orientationState == 0) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            updateFullScreenIcon(player.getShrinkRes());
            this.orientationState = 1;
            this.landscapeLocked = false;
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            updateFullScreenIcon(player.isFullscreen() ? player.getShrinkRes() : player.getFullRes());
            this.orientationState = 0;
            portraitLocked = false;
        }
    }

    /**
     * The listener is built in the constructor, so this can be called any time after construction.
     */
    public void setOrientationEnabled(boolean enabled) {
        if (enabled) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    private OrientationEventListener orientationListener;

    public void release() {
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    public int getOrientationState() {
        return orientationState;
    }
}
