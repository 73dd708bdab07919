/*
 * Abstract base for a player widget: it inflates a subclass layout that must contain a QLVideoView
 * with id video_view, forwards playback and configuration calls to that view, and turns touches on
 * it into taps, seeking, volume and brightness changes. On a touch, startGesture records the start
 * point, resolveGesture picks at most one gesture once the drag passes the threshold in
 * fullscreen, handleScroll applies it on each move, and lifting dismisses the dialogs and restarts
 * the timers. Two java.util.Timer tasks hide the controls after hideDelayMs and poll progress
 * every 300 ms, each switching to the UI thread.
 */
package com.rentetia.qingliu.ui.video.player;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.rentetia.qingliu.ui.R;
import com.rentetia.qingliu.ui.helper.DialogHelper;
import com.rentetia.qingliu.ui.video.media.QLVideoView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @name VideoPlayerController
 * @describe 视频播放通用土控制器
 */
public abstract class VideoPlayerController extends FrameLayout implements View.OnTouchListener {

    private static final String TAG = "a";

    /**
     * The context must be an Activity: the constructor casts it, and brightness, orientation
     * checks and UI-thread posting go through it.
     */
    protected final Activity activity;

    protected QLVideoView videoView;

    /**
     * Captured once in initViews; a later rotation does not refresh them.
     */
    protected int screenWidth, screenHeight;

    protected AudioManager audioManager;
    protected int startVolume;

    protected Dialog progressDialog;
    protected ImageView progressIcon;
    protected TextView progressCurrentText;
    protected TextView progressDurationText;

    protected String videoPath;

    protected float touchStartX;
    protected float touchStartY;

    protected boolean isBrightnessGesture = false;
    protected boolean isVolumeGesture = false;
    protected boolean isSeekGesture = false;
    /**
     * Set when a drag starts within gestureSlop of the right or bottom screen edge; on lift it
     * makes onTouch return before the gesture detector sees the event.
     */
    protected boolean gestureIgnored;

    protected boolean isLocked = false;

    /**
     * Pixels a drag must cover on one axis before resolveGesture commits to a gesture; brightness
     * also moves in steps of this size.
     */
    protected int gestureThreshold = 80;

    protected boolean isGestureActive = false;
    /**
     * True only until the first vertical resolution of a touch, so the brightness-or-volume choice
     * is made once per touch.
     */
    protected boolean isFirstGestureMove = false;

    /**
     * Receives the events onTouch passes on; double taps go to the onDoubleTap2 hook, which does
     * nothing here.
     */
    protected GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent event) {
            onDoubleTap2();
            return super.onDoubleTap(event);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            if (isSeekGesture || isVolumeGesture || isBrightnessGesture) {
                // 操作时忽略单击
            } else {
                toggleControls();
            }
            return super.onSingleTapConfirmed(event);
        }
    });

    /**
     * Divides the seek offset; values above 1 need a longer drag for the same jump.
     */
    protected float seekSensitivity = 1.0f;
    protected int seekStartPosition;
    protected int seekTargetPosition;

    protected Timer progressTimer;
    protected ProgressTask progressTask;

    protected Timer hideTimer;
    protected HideTask hideTask;
    /**
     * Milliseconds from the last lift until HideTask runs.
     */
    protected long hideDelayMs = 3000;
    protected boolean interceptEnabled = true;
    protected boolean isFullscreen = false;
    /**
     * Cleared by setIconVisible(false): the bottom bar then stays hidden once playback is prepared.
     */
    protected boolean iconVisible = true;
    protected int gestureSlop;

    public VideoPlayerController(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayerController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation must come before initViews, which looks up video_view in the inflated layout;
     * getLayoutId is called here, before subclass field initializers have run.
     */
    public VideoPlayerController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (Activity) context;
        View.inflate(context, getLayoutId(), this);
        initViews();
    }

    protected abstract int getLayoutId();


    /**
     * 取消隐藏控制器计时
     */
    protected void cancelHideTimer() {
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        if (hideTask != null) {
            hideTask.cancel();
            hideTask = null;
        }
    }

    /**
     * 开始隐藏控制器计时
     */
    protected void startHideTimer() {
        // Cancelling first keeps at most one pending hide; a cancelled Timer cannot schedule
        // again, so a new one is created each time.
        cancelHideTimer();
        hideTimer = new Timer();
        hideTask = new HideTask();
        hideTimer.schedule(hideTask, hideDelayMs);
    }

    /**
     * 隐藏控制器提示
     */
    protected abstract void hideControls();

    /**
     * 开始播放
     */
    public void play() {
        videoView.startPlayback();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops both timers so no task reaches the view after it leaves the window.
        super.onDetachedFromWindow();
        cancelProgressTimer();
        cancelHideTimer();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // Before preparation, or while isTrySee is true, touches are declined so they reach other
        // listeners and no gesture starts.
        if (!videoView.isPrepared() || videoView.isTrySee()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - touchStartX;
                float dy = y - touchStartY;
                float absDx = Math.abs(dx);
                float absDy = Math.abs(dy);
                // A gesture is chosen only in fullscreen while unlocked, and only until one has
                // been picked for this touch.
                if (isFullscreen && !isLocked && !isSeekGesture && !isVolumeGesture && !isBrightnessGesture) {
                    resolveGesture(absDx, absDy);
                }
                // Runs on every move; it does nothing until a gesture flag is set.
                handleScroll(dx, dy, y);
                break;
            case MotionEvent.ACTION_UP:
                performClick();
                // Lifting restarts the hide countdown and, for seekable media, the progress
                // polling that resolveGesture stopped.
                startHideTimer();
                resetGesture();
                if (isSeekable()) {
                    startProgressTimer();
                }
                // Returning here keeps the lift from the gesture detector, so an edge drag is not
                // read as a tap.
                if (interceptEnabled && gestureIgnored) {
                    return true;
                }
                break;
        }
        gestureDetector.onTouchEvent(event);
        return true;
    }

    protected abstract void toggleControls();

    public VideoPlayerController setEnableBackgroundPlay(boolean enableBg) {
        videoView.setEnableBackgroundPlay(enableBg);
        return this;
    }

    public VideoPlayerController setMediaType(String type) {
        videoView.setMediaType(type);
        return this;
    }

    public VideoPlayerController setHardwareDecoder(boolean isHardware) {
        videoView.setHardwareDecoder(isHardware);
        return this;
    }

    /**
     * false stops all touch gestures, the tap that toggles the controls included.
     */
    public VideoPlayerController setGestureEnabled(boolean enabled) {
        videoView.setOnTouchListener(enabled ? this : null);
        return this;
    }

    public VideoPlayerController setIconVisible(boolean visible) {
        iconVisible = visible;
        if (!visible) {
            hideControls();
        }
        return this;
    }

    public void setFullscreen(boolean fullscreen) {
        this.isFullscreen = fullscreen;
    }

    public void pause() {
        videoView.pause();
    }

    public void resume() {
        videoView.resume();
    }

    public void stop() {
        videoView.stopPlayback();
    }

    public void release() {
        videoView.release();
    }

    public boolean isFullscreen() {
        return isFullscreen;
    }

    protected void onDoubleTap2() {
    }

    public VideoPlayerController setVideoPath(String videoPath) {
        this.videoPath = videoPath;
        videoView.setVideoPath(videoPath);
        return this;
    }

    public void setBufferStrategy(int strategy) {
        videoView.setBufferStrategy(strategy);
    }

    /**
     * Called with absolute offsets from the touch start, and horizontal wins when both axes pass
     * the threshold. A horizontal drag starting within the 50 dp slop of the right screen edge is
     * ignored instead of seeking, and a vertical one starting within it of the bottom edge is
     * ignored instead of changing volume or brightness.
     */
    protected void resolveGesture(float isHorGesture, float isVerGesture) {
        int fullSize = DialogHelper.isPortrait(activity) ? screenHeight : screenWidth;
        if (isHorGesture > gestureThreshold || isVerGesture > gestureThreshold) {
            if (isSeekable()) {
                // Progress polling stops once a drag is committed; ACTION_UP restarts it.
                cancelProgressTimer();
            }

            if (isHorGesture >= gestureThreshold) {
                if (Math.abs(ScreenUtils.getScreenWidth() - touchStartX) > gestureSlop) {
                    if (isSeekable()) {
                        isSeekGesture = true;
                        // Seek offsets in handleScroll are measured from this position.
                        seekStartPosition = videoView.getCurrentPosition();
                    } else {
                        Log.e(TAG, "直播不支持进度拖拽");
                    }
                } else {
                    gestureIgnored = true;
                }
            } else if (isVerGesture >= gestureThreshold) {
                boolean useVolume = Math.abs(ScreenUtils.getScreenHeight() - touchStartY) > gestureSlop;
                if (isFirstGestureMove) {
                    // Left half of the full size picks brightness, the right half volume; both
                    // require the start to be clear of the bottom edge.
                    isBrightnessGesture = touchStartX < fullSize * 0.5f && useVolume;
                    isFirstGestureMove = false;
                }
                if (!isBrightnessGesture) {
                    isVolumeGesture = useVolume;
                    // Volume changes during the drag are relative to the level read here.
                    startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                }
                gestureIgnored = !useVolume;
            }
        }
    }

    protected void startGesture(float x, float y) {
        isGestureActive = true;
        touchStartX = x;
        touchStartY = y;
        isVolumeGesture = false;
        isSeekGesture = false;
        gestureIgnored = false;
        isBrightnessGesture = false;
        isFirstGestureMove = true;
    }

    protected boolean isSeekable() {
        // Only the media type livestream disables seeking; any other value counts as seekable.
        return !videoView.getMediaType().equals("livestream");
    }

    protected void initViews() {
        videoView = findViewById(R.id.video_view);
        videoView.setOnTouchListener(this);
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
        audioManager = (AudioManager) activity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // About 50 dp in pixels, the edge margin used by resolveGesture.
        gestureSlop = ConvertUtils.dp2px(50);
    }


    protected void updateVideoProgress(int currentPosition) {
        Log.e("updateVideoProgress", "updateVideoProgress");
    }

    protected void handleScroll(float dx, float dy, float y) {
        int fullSize = DialogHelper.isPortrait(activity) ? screenHeight : screenWidth;
        int subSize = DialogHelper.isPortrait(activity) ? screenWidth : screenHeight;
        if (isSeekGesture) {
            int maxDuration = videoView.getDuration();
            // Example: duration 600000 ms, full size 1920 px, dx 480 px and sensitivity 1 add
            // 600000 * 480 / 1920 = 150000 ms, so a start at 100000 targets 250000, then the
            // result is clamped to 0..duration.
            seekTargetPosition = (int) (seekStartPosition + maxDuration * dx / fullSize / seekSensitivity);
            if (seekTargetPosition > maxDuration) {
                seekTargetPosition = maxDuration;
            } else if (seekTargetPosition < 0) {
                seekTargetPosition = 0;
            }
            showProgressDialog(dx, DialogHelper.formatTime(seekTargetPosition), DialogHelper.formatTime(maxDuration));
        } else if (isVolumeGesture) {
            // Screen y grows downward, so the sign is flipped to make an upward drag raise the
            // volume.
            dy = -dy;
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Example: max 15, subSize 1080 and an upward drag of 360 px add 15 * 360 * 3 / 1080 =
            // 15 steps, so a third of the short side spans the full range.
            int targetVolume = startVolume + (int) (maxVolume * dy * 3 / subSize);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, 0);
            // Percent for the dialog: with a start of 5 of 15 it is 33 + 100 = 133, which
            // showVolumeDialog clamps to 100.
            int current = (int) (100 * startVolume / maxVolume + 3 * dy * 100 / subSize);
            showVolumeDialog(dy, current);
        } else if (isBrightnessGesture) {
            // Brightness moves in steps: once the finger travels past the threshold the change is
            // applied and the start point reset, so the next step is measured from here. Example:
            // 108 px up on a 1080 px side raises brightness by 0.1.
            if (Math.abs(dy) > gestureThreshold) {
                adjustBrightness(-dy / subSize);
                touchStartY = y;
            }
        }
    }

    protected ImageView volumeIcon;
    protected TextView volumeText;
    protected Dialog volumeDialog;

    /**
     * The dialog and its views are built on first use and reused; the icon depends on the raw
     * percent and the drag direction, before the text is clamped to 0..100.
     */
    protected void showVolumeDialog(float delta, int volumePercent) {
        if (volumeDialog == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_video_volume, this, false);
            volumeIcon = view.findViewById(R.id.iv_volume);
            volumeText = view.findViewById(R.id.tv_volume);
            volumeDialog = DialogHelper.createDialog(getContext(), view);
        }
        if (!volumeDialog.isShowing()) {
            volumeDialog.show();
        }
        if (volumePercent <= 0) {
            volumeIcon.setImageResource(R.mipmap.icon_colse_volume);
        } else {
            if (delta > 0) {
                volumeIcon.setImageResource(R.mipmap.icon_volume_bigger);
            } else {
                volumeIcon.setImageResource(R.mipmap.icon_volume_smaller);
            }
        }
        if (volumePercent > 100) {
            volumePercent = 100;
        } else if (volumePercent < 0) {
            volumePercent = 0;
        }
        volumeText.setText(new StringBuffer(String.valueOf(volumePercent)).append("%"));
    }

    /**
     * Built lazily like the volume dialog; the icon shows forward for a positive horizontal offset
     * and backward otherwise.
     */
    protected void showProgressDialog(float delta, String currentDuration, String totalDuration) {
        if (progressDialog == null) {
            View localView = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_video_progress, this, false);
            progressCurrentText = localView.findViewById(R.id.tv_current);
            progressDurationText = localView.findViewById(R.id.tv_duration);
            progressIcon = localView.findViewById(R.id.iv_duration_tip);
            progressDialog = DialogHelper.createDialog(this.getContext(), localView);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        progressCurrentText.setText(currentDuration);
        progressDurationText.setText(new StringBuffer("/").append(totalDuration));

        if (delta > 0) {
            progressIcon.setImageResource(R.mipmap.icon_video_forward);
        } else {
            progressIcon.setImageResource(R.mipmap.icon_video_backward);
        }
    }

    protected void setViewVisibility(View view, int targetVisibility) {
        if (view != null) {
            view.setVisibility(targetVisibility);
        }
    }

    protected void resetGesture() {
        // Dismisses all three gesture dialogs; each hide tolerates a dialog that was never
        // created.
        isGestureActive = false;
        hideProgressDialog();
        hideVolumeDialog();
        hideBrightnessDialog();
    }

    protected void hideVolumeDialog() {
        if (volumeDialog != null) {
            volumeDialog.dismiss();
        }
    }

    protected TextView brightnessText;
    protected Dialog brightnessDialog;

    private void hideBrightnessDialog() {
        if (brightnessDialog != null) {
            brightnessDialog.dismiss();
        }
    }

    private void showBrightnessDialog(int brightness) {
        if (brightnessDialog == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_video_brightness, this, false);
            brightnessText = view.findViewById(R.id.tv_brightness);
            brightnessDialog = DialogHelper.createDialog(getContext(), view);
        }
        if (!brightnessDialog.isShowing()) {
            brightnessDialog.show();
        }
        if (brightness > 100) {
            brightness = 100;
        } else if (brightness < 0) {
            brightness = 0;
        }
        brightnessText.setText(new StringBuffer(String.valueOf(brightness)).append("%"));
    }

    protected void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    protected float savedBrightness = -1f;

    protected void adjustBrightness(float delta) {
        // A window value below zero means no per-window override, so the system setting (0..255,
        // default 255) is scaled to 0..1 as the base.
        savedBrightness = activity.getWindow().getAttributes().screenBrightness;
        if (savedBrightness < 0) {
            savedBrightness = Settings.System.getInt(activity.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS, 255) / 255f;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = savedBrightness + delta;
        if (params.screenBrightness > 1.0f) {
            params.screenBrightness = 1.0f;
        } else if (params.screenBrightness < 0.0f) {
            params.screenBrightness = 0.0f;
        }
        // The dialog shows the clamped value as a whole percent, so 0.456 becomes 45.
        int brightnessPercent = (int) (params.screenBrightness * 100);
        showBrightnessDialog(brightnessPercent);
        activity.getWindow().setAttributes(params);
    }

    protected void startProgressTimer() {
        cancelProgressTimer();
        progressTimer = new Timer();
        progressTask = new ProgressTask();
        // Runs at once, then every 300 ms on the timer thread.
        progressTimer.schedule(progressTask, 0, 300);
    }

    /**
     * 取消进度条计时
     */
    protected void cancelProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
    }

    private class HideTask extends TimerTask {
        @Override
        public void run() {
            // Hiding is skipped when getCurrState returns 0, -1, 5 or 6; otherwise hideControls is
            // sent to the UI thread, since Timer tasks run on a background thread.
            if (videoView.getCurrState() == 0
                    || videoView.getCurrState() == -1
                    || videoView.getCurrState() == 6
                    || videoView.getCurrState() == 5
                    || activity == null) {
                return;
            }
            activity.runOnUiThread(VideoPlayerController.this::hideControls);
        }
    }

    private class ProgressTask extends TimerTask {
        @Override
        public void run() {
            // Progress is refreshed only in states 3 and 4, through post so updateVideoProgress
            // runs on the UI thread.
            if (videoView.getCurrState() == 3
                    || videoView.getCurrState() == 4) {
                post(() -> updateProgress());
            }
        }

        private void updateProgress() {
            // Always passes 0 as the position.
            updateVideoProgress(0);
        }
    }
}
