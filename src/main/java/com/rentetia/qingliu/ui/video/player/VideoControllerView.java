/*
 * Draws and drives the control overlay of a video player built on NELivePlayer. initViews finds
 * the control views and registers this class as the click, seek bar, network and player listener.
 * It also creates the orientation controller and the Realm instance, so it must run before the
 * other methods and before release. Buffering callbacks feed updateVideoProgress, which updates
 * the seek bar and time labels, or ends the trial once a user who is not logged in passes two
 * minutes. Watch time is shared across onPrepared, togglePlayPause and exitPlayer through
 * playStartTime, pauseTime and watchedSeconds; exitPlayer then stores day and total figures in
 * Realm and sends the day total to an upload provider.
 */
package com.rentetia.qingliu.ui.video.player;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.rentetia.qingliu.core.protocol.UploadDay;
import com.rentetia.qingliu.core.protocol.UploadTotal;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.provider.IUploadProvider;
import com.rentetia.qingliu.ui.R;
import com.rentetia.qingliu.ui.helper.DialogHelper;
import com.rentetia.qingliu.ui.helper.NavigationBarUtils;
import com.rentetia.qingliu.ui.helper.OrientationController;
import com.rentetia.qingliu.ui.video.media.QLVideoView;
import com.rentetia.qingliu.ui.video.receiver.NetworkChangeReceiver;
import com.rentetia.qingliu.ui.widgets.LoadingImageView;
import com.netease.neliveplayer.sdk.NEDefinitionData;
import com.netease.neliveplayer.sdk.NELivePlayer;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Subclasses supply the normal and full-screen icon resources through getNormalResId and
 * getFullResId, and may override isAutoFullScreen to keep the orientation sensor off after a
 * configuration change.
 */
public abstract class VideoControllerView extends VideoPlayerController implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, NetworkChangeReceiver.NetworkListener, NELivePlayer.OnBufferingUpdateListener, NELivePlayer.OnErrorListener, NELivePlayer.OnInfoListener, NELivePlayer.OnPreparedListener {

    protected View controllerLayout;
    protected LoadingImageView loadingView;
    protected View errorLayout;
    protected TextView errorMessage;
    protected ImageView retryImage;

    protected View tryLayout;
    protected TextView tryMessage;
    protected TextView loginText;
    @Nullable
    protected TextView startTimeText;//开始时间控件
    @Nullable
    protected TextView endTimeText;//结束时间控件
    @Nullable
    protected ImageButton fullScreenButton;//全屏控件
    @Nullable
    protected SeekBar seekBar;//进度条控件
    @Nullable
    protected ImageView pauseButton;//播放/暂停按钮控件
    @Nullable
    protected View bottomLayout;//底部布局

    //Top Control  Definition Speed Exit
    protected ImageView lockButton;
    protected View topLayout;
    protected ImageButton exitButton;
    protected ImageButton speedButton;
    protected ImageButton definitionButton;

    /**
     * Position in the speed cycle, starting at 1, so the taps give 1.5x, then 2x, then 1x, and
     * then repeat.
     */
    private int speedIndex = 1;
    /**
     * Grows by one on each definition tap and is read modulo 3; starting at 1, the taps give the
     * md, sd and hd URLs, then md again.
     */
    private int definitionIndex = 1;
    /**
     * The three URLs stay empty until setDefinitionUrls is called, in the order sd, md, hd.
     */
    private String sdUrl = "";
    private String mdUrl = "";
    private String hdUrl = "";

    protected OrientationController controller;
    @DrawableRes
    protected int shrinkResId;
    @DrawableRes
    protected int fullResId;
    protected NetworkChangeReceiver networkReceiver;
    /**
     * Playback position taken just before a definition switch, so the new stream can seek back to
     * it.
     */
    private int resumePosition;
    private Date playStartTime;
    private Date pauseTime;
    /**
     * Despite its name, this holds milliseconds during playback; exitPlayer divides the sum by
     * 1000 and adds Realm's day value to it.
     */
    private long watchedSeconds;

    private Realm realm;
    private TryCallBack tryCallBack;
    /**
     * Set by setCurrentTime and cleared by onPrepared once the stored seek has been applied.
     */
    private boolean pendingSeek;
    private int pendingSeekTime;

    public VideoControllerView(@NonNull Context context) {
        this(context, null);
    }

    public VideoControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoControllerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 切换全屏时更新全屏图标
     */
    private void updateFullScreenIcon() {
        // Full screen shows fullResId and the normal layout shows shrinkResId; layouts without a
        // full-screen button skip this.
        if (isFullscreen) {
            if (fullScreenButton == null) {
                return;
            }
            fullScreenButton.setImageResource(fullResId);
        } else {
            if (fullScreenButton == null) {
                return;
            }
            fullScreenButton.setImageResource(shrinkResId);
        }
    }

    /**
     * 改变布局
     */
    private void refreshOrientationLayout() {
        // The layout is picked from the orientation controller's state, not from isFullscreen;
        // every state other than portrait gets the full-screen layout.
        if (controller.getOrientationState() == OrientationController.STATE_PORTRAIT) {
            setNormalLayout();
        } else {
            setFullScreenLayout();
        }
        updateFullScreenIcon();
    }

    /**
     * 更新进度条
     */
    private void updateProgressUi(int progress, int secondProgress, int position, int duration) {
        // All three views are nullable because a layout may leave them out, and the whole update
        // is skipped if any one is missing.
        if (seekBar == null || startTimeText == null || endTimeText == null)
            return;
        // The seek bar is not moved while a gesture is active, and a zero value never resets the
        // bar or its buffer track.
        if (!isGestureActive) {
            if (progress != 0) {
                seekBar.setProgress(progress);
            }
        }
        if (secondProgress != 0) {
            seekBar.setSecondaryProgress(secondProgress);
        }

        // The duration label is refreshed on every call, but the position label only for positions
        // above zero.
        endTimeText.setText(DialogHelper.formatTime(duration));

        if (position > 0) {
            startTimeText.setText(DialogHelper.formatTime(position));
        }
    }

    protected abstract int getFullResId();

    /**
     * Hides only the top and bottom bars, so the lock button stays reachable when toggleLock locks
     * the screen.
     */
    protected void hideControls2() {
        setViewVisibility(topLayout, View.GONE);
        setViewVisibility(bottomLayout, View.GONE);
    }

    /**
     * When this returns true, onConfigurationChanged turns the orientation sensor on.
     */
    protected boolean isAutoFullScreen() {
        return true;
    }

    protected void setFullScreenLayout() {
        // The player view and the controller layer both take the full screen size in pixels.
        int height = ScreenUtils.getScreenHeight();
        int width = ScreenUtils.getScreenWidth();
        videoView.setVideoScalingMode(4);
        ViewGroup.LayoutParams vlParams = getLayoutParams();
        vlParams.height = height;
        vlParams.width = width;
        setLayoutParams(vlParams);
        RelativeLayout.LayoutParams crlParams = (RelativeLayout.LayoutParams) controllerLayout.getLayoutParams();
        crlParams.height = height;
        crlParams.width = width;
        // 有导航栏时给控制层留出导航栏的位置
        if (DialogHelper.isNavigationBarShow(activity)) {
            if (controller.getOrientationState() == OrientationController.STATE_LANDSCAPE) {
                crlParams.setMargins(0, 0, DialogHelper.getNavigationBarHeight(getContext()), 0);
            } else if (controller.getOrientationState() == OrientationController.STATE_REVERSE_LANDSCAPE)
                crlParams.setMargins(DialogHelper.getNavigationBarHeight(getContext()), 0, 0, 0);
        } else
            crlParams.setMargins(0, 0, 0, 0);
        controllerLayout.setLayoutParams(crlParams);

        ViewGroup.LayoutParams topParams = topLayout.getLayoutParams();
        topParams.width = width;
        // Full screen uses a 70 dp top bar and a 50 dp bottom bar; the normal layout uses a 40 dp
        // bottom bar.
        topParams.height = ConvertUtils.dp2px(70);
        topLayout.setLayoutParams(topParams);
        if (bottomLayout != null) {
            ViewGroup.LayoutParams bottomParams = bottomLayout.getLayoutParams();
            bottomParams.width = width;
            bottomParams.height = ConvertUtils.dp2px(50);
            bottomLayout.setLayoutParams(bottomParams);
        }
        requestLayout();
    }

    protected void setNormalLayout() {
        videoView.setVideoScalingMode(4);
        int width = ScreenUtils.getScreenWidth();
        ViewGroup.LayoutParams vlParams = getLayoutParams();
        vlParams.width = width;
        // Integer 16:9 height, for example width 1080 gives 9720 / 16 = 607 pixels.
        int height = 9 * width / 16;
        vlParams.height = height;
        setLayoutParams(vlParams);
        RelativeLayout.LayoutParams crlParams = (RelativeLayout.LayoutParams) controllerLayout.getLayoutParams();
        crlParams.height = height;
        crlParams.width = width;
        // Clears any navigation bar margin left over from the full-screen layout.
        crlParams.setMargins(0, 0, 0, 0);
        controllerLayout.setLayoutParams(crlParams);
        if (bottomLayout != null) {
            ViewGroup.LayoutParams bottomParams = bottomLayout.getLayoutParams();
            bottomParams.width = width;
            bottomParams.height = ConvertUtils.dp2px(40);
            bottomLayout.setLayoutParams(bottomParams);
        }
        requestLayout();
    }

    //屏幕方向改变时调用
    protected void refreshLayoutDelayed() {
        // The refresh runs 200 ms later from the view's message queue instead of at once.
        postDelayed(this::refreshOrientationLayout, 200);

    }

    /**
     * Returns true only when it handles the exit by leaving landscape. While locked it does
     * nothing and returns false; in portrait it records watch time if playback ever started, and
     * returns false.
     */
    public boolean exitPlayer() {
        if (isLocked) {
            return false;
        }
        if (controller.getOrientationState() == OrientationController.STATE_PORTRAIT) {//竖屏
            if (playStartTime != null) {
                // A pause after the last start has already counted that span.
                boolean counted = pauseTime != null && pauseTime.after(playStartTime);
                pauseTime = new Date(System.currentTimeMillis());
                // Adds the span since the last start, unless counted, to the milliseconds
                // collected at earlier pauses, then converts to seconds. For example, 30,000 ms of
                // earlier play plus 15,500 ms now gives 45 seconds.
                long pauseTimeSpan = counted ? 0 : pauseTime.getTime() - playStartTime.getTime();
                watchedSeconds += pauseTimeSpan;
                watchedSeconds /= 1000;
                Date tempDate = new Date();
                // This day string is the key that UploadDay records are matched on through
                // createTime.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String day = format.format(tempDate);
                // Inside the block, the total record becomes session plus old total, and
                // watchedSeconds becomes the day total: the session plus any existing day value.
                // That day total is what gets uploaded below.
                realm.executeTransaction(realm -> {
                    // An UploadTotal row must already exist, because its value is read without a
                    // null check.
                    UploadTotal uploadTotal = realm.where(UploadTotal.class).findFirst();
                    uploadTotal.setWordTime((int) (uploadTotal.getWordTime() + watchedSeconds));
                    UploadDay uploadDay = realm.where(UploadDay.class).equalTo("createTime", day).findFirst();
                    if (uploadDay == null) {
                        uploadDay = new UploadDay();
                        uploadDay.setCreateTime(day);
                        uploadDay.setWordDayTotalTime((int) watchedSeconds);
                        realm.insert(uploadDay);
                    } else {
                        watchedSeconds += uploadDay.getWordDayTotalTime();
                        uploadDay.setWordDayTotalTime((int) watchedSeconds);
                    }
                });
                // The provider is looked up by its ARouter path; the bundle carries the day total
                // in seconds under "time" and type 2.
                IUploadProvider uploadProvider = (IUploadProvider) ARouter.getInstance().build("/app/upload").navigation();
                Bundle bundle = new Bundle();
                bundle.putInt("time", (int) watchedSeconds);
                bundle.putInt("type", 2);
                uploadProvider.startUpload(activity, bundle);
            }
            return false;
        } else {
            controller.toggleOrientation();
            return true;
        }
    }

    /**
     * 注册网络广播
     */
    protected void registerNetworkReceiver() {
        // Registers only once; a second call is a no-op until unregisterNetworkReceiver clears the
        // field.
        if (networkReceiver == null) {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            networkReceiver = new NetworkChangeReceiver(this);
            activity.registerReceiver(networkReceiver, filter);
        }
    }

    /**
     * 反注册网络广播
     */
    protected void unregisterNetworkReceiver() {
        if (networkReceiver != null) {
            // Setting the field to null makes repeated calls harmless and lets
            // registerNetworkReceiver register again.
            activity.unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    @Override
    public void onMobileNetwork() {
    }

    protected abstract int getNormalResId();

    @Override
    protected void updateVideoProgress(int bufferPercentage) {
        super.updateVideoProgress(bufferPercentage);
        int position = videoView.getCurrentPosition();
        // 未登录时只能试看两分钟
        if (UserManager.getInstance().getLoginState() == 1 || position < 120000) {
            int duration = videoView.getDuration();
            // A zero duration is replaced by 1 so the percentage never divides by zero.
            int p = position * 100 / (duration != 0 ? duration : 1);
            updateProgressUi(p, bufferPercentage, position, duration);
        } else {
            onTrialEnded();
        }
    }

    private void onTrialEnded() {
        // Pauses only if playing, and sets pause-when-ready so the player stays paused when it
        // next becomes ready.
        if (videoView.isPlaying()) {
            videoView.pausePlayer();
            videoView.setPauseWhenReady(true);
        }
        // Marks the view as in trial mode and shows the trial-ended layout through status 6, then
        // sets the error text.
        videoView.setTrySee(true);
        setStatusUpdateUi(6);
        errorMessage.setText("\u8bd5\u770b\u5df2\u7ed3\u675f\uff0c\u7ee7\u7eed\u89c2\u770b\u8bf7\u767b\u5f55");
    }

    public void setDefinitionUrls(String url1, String url2, String url3) {
        sdUrl = url1;
        mdUrl = url2;
        hdUrl = url3;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // All controls are looked up again in the layout each time; listeners are set only on
        // views this class reacts to.
        controllerLayout = findViewById(R.id.rl_controller);
        loadingView = (LoadingImageView) findViewById(R.id.loading);
        errorLayout = findViewById(R.id.ll_error);
        errorMessage = (TextView) findViewById(R.id.tv_error_message);
        retryImage = (ImageView) findViewById(R.id.iv_retry);
        retryImage.setOnClickListener(this);
        lockButton = (ImageView) findViewById(R.id.iv_lock);
        lockButton.setOnClickListener(this);

        tryLayout = findViewById(R.id.ll_try);
        tryMessage = (TextView) findViewById(R.id.tv_try_message);
        loginText = (TextView) findViewById(R.id.bt_login);
        loginText.setOnClickListener(this);
        //底部
        bottomLayout = findViewById(R.id.ll_bottom);
        seekBar = (SeekBar) findViewById(R.id.seek_bar);

        //顶部
        topLayout = findViewById(R.id.rl_top);
        exitButton = (ImageButton) findViewById(R.id.ib_player_exit);
        exitButton.setOnClickListener(this);
        speedButton = (ImageButton) findViewById(R.id.ib_player_speed);
        speedButton.setOnClickListener(this);
        definitionButton = (ImageButton) findViewById(R.id.ib_player_definition);
        definitionButton.setOnClickListener(this);

        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
        }
        pauseButton = (ImageView) findViewById(R.id.iv_pause);
        if (pauseButton != null) {
            pauseButton.setOnClickListener(this);
        }
        startTimeText = (TextView) findViewById(R.id.tv_start_time);
        endTimeText = (TextView) findViewById(R.id.tv_end_time);
        fullScreenButton = (ImageButton) findViewById(R.id.ib_full_screen);
        if (fullScreenButton != null) {
            fullScreenButton.setOnClickListener(this);
        }

        // Routes the player's prepared, info, error and buffering callbacks to this class, and its
        // buffering indicator to the loading view.
        videoView.setBufferingIndicator(loadingView);
        videoView.setOnPreparedListener(this);
        videoView.setOnInfoListener(this);
        videoView.setOnErrorListener(this);

        videoView.setOnBufferingUpdateListener(this);

        controller = new OrientationController(activity, this);
        // The orientation sensor stays off until a configuration change or an unlock turns it on.
        controller.setOrientationEnabled(false);
        // shrinkResId takes the value returned by getNormalResId.
        shrinkResId = getNormalResId();
        fullResId = getFullResId();
        registerNetworkReceiver();
        // Held until release closes it; exitPlayer writes its watch-time records through it.
        realm = Realm.getDefaultInstance();
    }

    @Override
    protected void toggleControls() {
        // Unlocked full screen uses the top bar's visibility to show or hide the lock button and
        // both bars together, along with the navigation bar. When locked, only the lock button
        // toggles, and in portrait only the bottom bar toggles.
        if (isFullscreen) {
            if (!isLocked) {
                if (topLayout.getVisibility() == View.GONE) {
                    setViewVisibility(lockButton, View.VISIBLE);
                    setViewVisibility(topLayout, View.VISIBLE);
                    setViewVisibility(bottomLayout, View.VISIBLE);

                    NavigationBarUtils.setStableLayout(activity);
                } else {
                    setViewVisibility(lockButton, View.GONE);
                    setViewVisibility(topLayout, View.GONE);
                    setViewVisibility(bottomLayout, View.GONE);
                    NavigationBarUtils.hideNavigationBar(activity);
                }
            } else {
                if (lockButton.getVisibility() == View.GONE) {
                    setViewVisibility(lockButton, View.VISIBLE);
                } else {
                    setViewVisibility(lockButton, View.GONE);
                }
            }
        } else {
            if (bottomLayout == null)
                return;
            if (bottomLayout.getVisibility() == View.VISIBLE) {
                setViewVisibility(bottomLayout, View.GONE);
            } else {
                setViewVisibility(bottomLayout, View.VISIBLE);
            }
        }
    }

    @Override
    protected void resetGesture() {
        super.resetGesture();
        // A seek gesture seeks only when the video is seekable and the player state is 3 or 4. For
        // example, a target of 45,000 ms in a 90,000 ms video sets the bar to 50.
        if (isSeekGesture) {
            if (isSeekable() && (videoView.getCurrState() == 3 || videoView.getCurrState() == 4)) {
                videoView.seekTo(seekTargetPosition);
                int duration = videoView.getDuration();
                // A duration of -1 is replaced by 1 to avoid a negative division.
                int p = seekTargetPosition * 100 / (duration == -1 ? 1 : duration);
                if (seekBar != null)
                    seekBar.setProgress(p);
            }
        }
    }

    @Override
    protected void onDoubleTap2() {
        // A double tap toggles play and pause after the base class has handled it.
        super.onDoubleTap2();
        togglePlayPause();
    }

    public int getCurrentTime() {
        return videoView.getCurrentPosition();
    }

    public int getDuration() {
        return videoView.getDuration();
    }

    public int getFullRes() {
        return fullResId;
    }

    @Nullable
    public ImageButton getFullScreenButton() {
        return fullScreenButton;
    }

    public int getShrinkRes() {
        return shrinkResId;
    }

    public TryCallBack getTryCallBack() {
        return tryCallBack;
    }

    public QLVideoView getVideoView() {
        return videoView;
    }

    @Override
    protected void hideControls() {
        // Hides both bars and the lock button; the navigation bar is hidden only in unlocked full
        // screen.
        hideControls2();
        setViewVisibility(lockButton, View.GONE);

        if (isFullscreen && !isLocked) {
            NavigationBarUtils.hideNavigationBar(activity);
        }
    }


    // NELivePlayer
    @Override
    public void onBufferingUpdate(NELivePlayer mp, int percent) {
        // Buffering updates are ignored in player states 0 and 1 and when the percentage is 0.
        if (videoView.getCurrState() != 0 && videoView.getCurrState() != 1 && percent != 0) {
            updateVideoProgress(percent);
        }
    }

    @Override
    public void onClick(View v) {
        // Each control routes by view id; clicks from other views do nothing.
        if (v.getId() == R.id.iv_pause) {
            togglePlayPause();
        } else if (v.getId() == R.id.iv_retry) {
            retryPlayback();
        } else if (v.getId() == R.id.bt_login) {
            // Uses the callback set through setTryCallBack, so one must be set before the login
            // button can be tapped.
            tryCallBack.onLogin();
        } else if (v.getId() == R.id.iv_lock) {
            toggleLock();
        } else if (v.getId() == R.id.ib_player_exit) {
            exitPlayer();
        } else if (v.getId() == R.id.ib_full_screen) {
            controller.toggleOrientation();
        } else if (v.getId() == R.id.ib_player_definition) {

            // The position is saved first so the player can seek back to it after the path and
            // definition change.
            resumePosition = videoView.getCurrentPosition();
            if (definitionIndex % 3 == 0) {
                definitionButton.setImageResource(R.mipmap.icon_definition_high);
                definitionIndex++;
                setVideoPath(hdUrl);
                videoView.switchDefinition(NEDefinitionData.DefinitionType.NELP_MEDIA_HD);
            } else if (definitionIndex % 3 == 1) {
                definitionButton.setImageResource(R.mipmap.icon_definition_standard);
                definitionIndex++;
                setVideoPath(mdUrl);
                videoView.switchDefinition(NEDefinitionData.DefinitionType.NELP_MEDIA_MD);
            } else {
                definitionButton.setImageResource(R.mipmap.icon_definition);
                definitionIndex++;
                setVideoPath(sdUrl);
                videoView.switchDefinition(NEDefinitionData.DefinitionType.NELP_MEDIA_SD);
            }
            videoView.seekTo(resumePosition);

        } else if (v.getId() == R.id.ib_player_speed) {
            // speedIndex is set outright rather than incremented, so it stays between 1 and 3.
            if (speedIndex % 3 == 0) {
                speedButton.setImageResource(R.mipmap.icon_speed1);
                speedIndex = 1;
                videoView.setPlaybackSpeed(1);
            } else if (speedIndex % 3 == 1) {
                speedButton.setImageResource(R.mipmap.icon_speed15);
                speedIndex = 2;
                videoView.setPlaybackSpeed((float) 1.5);
            } else {
                speedButton.setImageResource(R.mipmap.icon_speed2);
                speedIndex = 3;
                videoView.setPlaybackSpeed(2);
            }

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        // Any orientation other than portrait counts as full screen, and the top bar and lock
        // button are shown only then.
        isFullscreen = newConfig.orientation != Configuration.ORIENTATION_PORTRAIT;

        topLayout.setVisibility(isFullscreen ? View.VISIBLE : View.GONE);
        lockButton.setVisibility(isFullscreen ? View.VISIBLE : View.GONE);

        refreshLayoutDelayed();
        // Orientation is enabled here rather than in initViews, so the sensor stays off until the
        // first configuration change.
        if (isAutoFullScreen()) {
            controller.setOrientationEnabled(true);
        }
    }

    // NELivePlayer
    @Override
    public boolean onError(NELivePlayer mp, int what, int extra) {
        // Every player error shows the error layout with the same network message and returns
        // false.
        setStatusUpdateUi(-1);
        errorMessage.setText("\u7f51\u7edc\u672a\u8fde\u63a5\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
        return false;
    }

    // NELivePlayer
    @Override
    public boolean onInfo(NELivePlayer mp, int what, int extra) {

        // For info code 801, shows a short toast at the top of the screen; other codes are
        // ignored.
        if (what == 801) {
            ToastUtils.setGravity(Gravity.TOP, -1, -1);
            ToastUtils.showShort("\u5f53\u524d\u7f51\u7edc\u8f83\u7f13\u6162,\u8bf7\u5207\u6362\u6e05\u6670\u5ea6");
        }
        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.d("onStopTrackingTouch", getCurrentTime() + "");
        // Maps the bar's percentage to a position in milliseconds, only once the player is
        // prepared. For example, duration 200,000 at progress 25 seeks to 50,000.
        if (videoView.isPrepared()) {
            int newPosition = (videoView.getDuration() * seekBar.getProgress()) / 100;
            videoView.seekTo(newPosition);
        }

    }

    // NELivePlayer
    @Override
    public void onPrepared(NELivePlayer mp) {
        // Stops the loading animation as well as hiding the view.
        loadingView.setVisibility(View.GONE);
        loadingView.stopLoading();//清理动画
        // If an earlier start had no pause after it, the time since that start is added before the
        // clock restarts, so re-preparing after a retry or definition switch does not lose watched
        // time.
        if (playStartTime != null && (pauseTime == null || !pauseTime.after(playStartTime))) {
            watchedSeconds += System.currentTimeMillis() - playStartTime.getTime();
        }
        playStartTime = new Date(System.currentTimeMillis());
        setStatusUpdateUi(2);
        startHideTimer();
        startProgressTimer();
        // A seek stored by setCurrentTime is applied once here, after the player is ready.
        if (pendingSeek) {
            videoView.seekTo(pendingSeekTime);
            pendingSeek = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * The seek is stored rather than done now, because onPrepared performs it once the player is
     * ready.
     */
    public void setCurrentTime(int time) {
        pendingSeek = true;
        pendingSeekTime = time;
    }

    public void setStatusUpdateUi(int updateUi) {
        // Handles only codes 2 (ready), -1 (error) and 6 (trial ended); any other value changes
        // nothing.
        switch (updateUi) {
            case 2://准备完成
                // After preparing, the bottom bar follows iconVisible, and the trial layout is
                // hidden.
                setViewVisibility(bottomLayout, iconVisible ? View.VISIBLE : View.GONE);
                setViewVisibility(tryLayout, View.GONE);

                break;
            case -1://出错
                setViewVisibility(errorLayout, View.VISIBLE);
                setViewVisibility(topLayout, View.GONE);
                setViewVisibility(bottomLayout, View.GONE);

                break;
            case 6://试看结束
                setViewVisibility(tryLayout, View.VISIBLE);
                setViewVisibility(topLayout, View.GONE);
                setViewVisibility(bottomLayout, View.GONE);
                break;
        }
    }

    public void setTryCallBack(TryCallBack tryCallBack) {
        this.tryCallBack = tryCallBack;
    }

    @Override
    public void release() {
        // Closes Realm and releases the orientation controller and network receiver before the
        // base class releases its own state.
        realm.close();
        controller.release();
        controller = null;
        unregisterNetworkReceiver();
        super.release();
    }

    protected void togglePlayPause() {
        if (videoView.isPlaying()) {

            // Pausing adds the milliseconds since playStartTime to watchedSeconds; resuming
            // restarts the clock at the current time.
            pauseTime = new Date(System.currentTimeMillis());
            long pauseTimeSpan = pauseTime.getTime() - playStartTime.getTime();
            watchedSeconds += pauseTimeSpan;
            videoView.pausePlayer();
            videoView.setPauseWhenReady(true);

        } else {
            playStartTime = new Date(System.currentTimeMillis());
            videoView.startPlayer();
            videoView.setPauseWhenReady(false);
        }
        // The icon is chosen from the player's state after the toggle.
        updatePlayPauseIcon();
    }

    protected void updatePlayPauseIcon() {
        if (pauseButton != null) {
            if (videoView.isPlaying()) {
                pauseButton.setImageResource(R.mipmap.icon_video_play);
            } else {
                pauseButton.setImageResource(R.mipmap.icon_video_pause);
            }
        }
    }

    protected void toggleLock() {
        // Locking is ignored while the player state is 5 or -1.
        if (videoView.getCurrState() == 5
                || videoView.getCurrState() == -1) {
            return;
        }
        // Unlocking restores the controls and orientation and restarts the hide timer. Locking
        // turns orientation off, hides the bars and the navigation bar, and takes over touch
        // handling.
        if (isLocked) {
            lockButton.setImageResource(R.mipmap.icon_video_unlock);
            controller.setOrientationEnabled(true);
            showControls();
            NavigationBarUtils.setStableLayout(activity);

            startHideTimer();
            isLocked = false;
        } else {
            lockButton.setImageResource(R.mipmap.icon_video_lock);
            controller.setOrientationEnabled(false);
            hideControls2();
            NavigationBarUtils.hideNavigationBar(activity);
            this.setOnTouchListener(this);
            isLocked = true;
        }
    }

    public void showLoading() {
        // Hides the error and trial layouts, starts the loading animation and starts the player.
        errorLayout.setVisibility(View.GONE);
        tryLayout.setVisibility(View.GONE);//Try
        loadingView.setVisibility(View.VISIBLE);

        loadingView.startLoading();
        videoView.startPlayer();
    }

    protected void showControls() {
        setViewVisibility(topLayout, View.VISIBLE);
        setViewVisibility(bottomLayout, View.VISIBLE);
    }

    protected void retryPlayback() {

        // Releases the player and sets the same path again, clears the buffer track, and then
        // shows loading, which starts playback.
        videoView.releasePlayer();
        setVideoPath(videoPath);
        seekBar.setSecondaryProgress(0);
        showLoading();
    }

    /**
     * Gets the request from the login button on the trial-ended layout.
     */
    public interface TryCallBack {
        void onLogin();
    }

}
