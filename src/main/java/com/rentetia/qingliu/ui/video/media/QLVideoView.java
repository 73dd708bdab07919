/*
 * Wraps an NELivePlayer and a SurfaceRenderView in a FrameLayout and drives playback as a small
 * state machine. currentState records what the player has reached and targetState what was
 * requested: -1 after an error, 0 before preparing, 1 while preparing, 2 when prepared, 3 after
 * start, 4 after pause, 5 on completion, and 6 as a target once the surface is destroyed. A video
 * opens only when both a URI and a surface holder exist, so setVideoURI and the render callbacks
 * may come in either order. Internal listeners update state first, then forward to the listeners
 * set from outside.
 */
package com.rentetia.qingliu.ui.video.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.orhanobut.logger.Logger;
import com.rentetia.qingliu.ui.video.player2.PlayerService;
import com.rentetia.qingliu.ui.widgets.LoadingImageView;
import com.netease.neliveplayer.sdk.NECallback;
import com.netease.neliveplayer.sdk.NEDefinitionData;
import com.netease.neliveplayer.sdk.NELivePlayer;

import java.io.IOException;

public class QLVideoView extends FrameLayout {
    /**
     * Kept so openVideo can send its broadcast; release sets it to null.
     */
    private Context context;
    private Uri videoUri;
    /**
     * Video size comes from the player and surface size from the render callback; playback starts
     * early only when they match or the render view reports ready.
     */
    private int videoWidth;
    private int videoHeight;
    private int surfaceWidth;
    private int surfaceHeight;
    private RenderView renderView;
    /**
     * Set when the current render view creates its surface and cleared when it is destroyed;
     * openVideo does nothing while it is null.
     */
    private RenderView.RenderHolder surfaceHolder = null;
    private NELivePlayer mediaPlayer = null;
    /**
     * Sample aspect ratio from the size-change callback, reapplied when the render view is
     * rebuilt.
     */
    private int videoSarNum;
    private int videoSarDen;

    /**
     * currentState only reaches 2 or above through player callbacks or start and pause calls,
     * which is what isInPlaybackState tests.
     */
    private int currentState = 0;
    private int targetState = 0;

    private int bufferPercentage;
    /**
     * Pending seek target, 0 meaning none; applied once the player is prepared or the surface has
     * been sized.
     */
    private long seekPosition;

    //监听
    private NELivePlayer.OnErrorListener errorListener;
    private NELivePlayer.OnInfoListener infoListener;
    private NELivePlayer.OnPreparedListener preparedListener;
    private NELivePlayer.OnCompletionListener completionListener;
    private NELivePlayer.OnBufferingUpdateListener bufferingUpdateListener;

    private String mediaType;
    /**
     * Copied into each new player in preparePlayer, so a change applies only from the next open.
     */
    private int bufferStrategy = 1;
    /**
     * Also applied per player, and it selects the background branches in resume and stopPlayback.
     */
    private boolean hardwareDecoder = false;
    private boolean pauseWhenReady = false;
    private boolean prepared;
    /**
     * Stays true until an openVideo call gets past its guard; while true, a newly created surface
     * opens the video instead of resuming.
     */
    private boolean autoPlay = true;
    private boolean surfaceDestroyed = false;
    private boolean enableBackgroundPlay = false;
    private boolean trySee = false;

    private LoadingImageView loadingIndicator;

    public QLVideoView(Context context) {
        super(context);
        this.context = context;
        initialize();
    }

    public QLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initialize();
    }

    public QLVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initialize();
    }

    /**
     * A null holder clears the player's display, otherwise the holder binds the player to its
     * surface; without a player nothing happens.
     */
    private void attachSurface(NELivePlayer player, RenderView.RenderHolder holder) {
        if (player == null) {
            return;
        }
        if (holder == null) {
            player.setDisplay(null);
        } else {
            holder.bindPlayer(player);
        }
    }


    /**
     * The render view is built first so its callback is registered before any surface can be
     * created.
     */
    private void initialize() {
        createRenderView();
        videoWidth = 0;
        videoHeight = 0;
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        currentState = 0;
        targetState = 0;
    }

    @TargetApi(23)
    private void openVideo() {
        // Without a surface, opening waits until onSurfaceCreated calls this again.
        if ((videoUri == null) || (surfaceHolder == null)) {
            return;
        }
        // Broadcasts a pause command on the music service command action so other audio stops
        // before playback starts.
        Intent intent = new Intent("com.android.music.musicservicecommand");
        intent.putExtra("command", "pause");
        context.sendBroadcast(intent);
        // Any earlier player is reset and released so each open starts from a new instance.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Creation and setDataSource run here on the calling thread, so mediaPlayer is set when
        // this returns, unless the source was rejected.
        preparePlayer();
        // Cleared only after a real open, so an early return above leaves a pending auto play in
        // place.
        autoPlay = false;
    }

    private void showLoading() {
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(VISIBLE);
            loadingIndicator.startLoading();
        }
    }

    private void hideLoading() {
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(GONE);
            loadingIndicator.stopLoading();
        }
    }

    private void bindPlayerService() {
        // Only with background play: starts PlayerService and adopts its static player, releasing
        // a different player this view held.
        if (enableBackgroundPlay) {
            PlayerService.start(getContext());
            NELivePlayer player;
            player = PlayerService.getPlayer();
            if ((mediaPlayer != null) && (mediaPlayer != player)) {
                releasePlayer();
            }
            mediaPlayer = player;
        }
    }

    private void preparePlayer() {
        // Every open builds a fresh player, so the buffer strategy, decoder choice and all
        // internal listeners are set again here; auto play is off because starting is left to
        // startPlayer.
        mediaPlayer = NELivePlayer.create();
        mediaPlayer.setBufferStrategy(this.bufferStrategy);
        mediaPlayer.setShouldAutoplay(false);
        //true为硬件解码.false为软件解码
        mediaPlayer.setHardwareDecoder(hardwareDecoder);
        mediaPlayer.setOnPreparedListener(internalPreparedListener);
        mediaPlayer.setOnBufferingUpdateListener(internalBufferingUpdateListener);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeChangedListener);
        mediaPlayer.setOnCompletionListener(internalCompletionListener);
        mediaPlayer.setOnErrorListener(internalErrorListener);
        mediaPlayer.setOnInfoListener(internalInfoListener);
        bufferPercentage = 0;


        try {
            if (videoUri != null) {
                mediaPlayer.setPlaybackTimeout(5L);
                // 挂接SurfaceView
                attachSurface(mediaPlayer, this.surfaceHolder);
                // A rejected source releases the player, leaving mediaPlayer null and currentState
                // 0, and no prepare is started.
                boolean result = mediaPlayer.setDataSource(videoUri.toString());
                if (!result) {
                    releasePlayer();
                    return;
                }
                currentState = 0;
                targetState = 1;
            }//prepareAsync触发准备
            // Preparation finishes later in internalPreparedListener; until then currentState
            // stays 1 and isInPlaybackState is false.
            mediaPlayer.prepareAsync();
            currentState = 1;
        } catch (IOException | IllegalArgumentException e) {
            // Exceptions here are reported through the same internal error listener the player
            // uses, with what 1 and extra 0.
            currentState = -1;
            targetState = -1;
            this.internalErrorListener.onError(mediaPlayer, 1, 0);
        }
    }

    public void seekTo(long time) {
        // Seeks at once when the player can, otherwise keeps the position. Example: seekTo(30000)
        // while preparing stores 30000, then onPrepared calls seekTo(30000) again, which now seeks
        // and clears it to 0.
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(time);
            time = 0L;//已跳转，清除待跳转位置
        }
        seekPosition = time;
    }

    /**
     * The outcome is only logged; no state here changes on success or failure.
     */
    public void switchDefinition(NEDefinitionData.DefinitionType type) {
        if (mediaPlayer != null) {
            mediaPlayer.switchDefinition(type, new NECallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    Logger.d("switchDefinition onSuccess");
                }

                @Override
                public void onException(Throwable throwable) {
                    throwable.printStackTrace();
                }

                @Override
                public void onFailed(int i) {
                    Logger.d("switchDefinition onFailed:code" + i);
                }
            });
        }
    }


    public void setPauseWhenReady(boolean pauseWhenReady) {
        this.pauseWhenReady = pauseWhenReady;
    }

    public boolean isTrySee() {
        return trySee;
    }

    //播放器准备完成监听
    NELivePlayer.OnPreparedListener internalPreparedListener = new NELivePlayer.OnPreparedListener() {

        @Override
        public void onPrepared(NELivePlayer player) {
            currentState = 2;
            // targetState becomes 3 before the outside listener runs, so that listener can call
            // pausePlayer to set it to 4 and keep playback from starting below.
            targetState = 3;
            prepared = true;
            if (preparedListener != null) {
                preparedListener.onPrepared(player);
            }

            // The size is read after the outside listener has run, so that listener still sees the
            // previous values.
            videoWidth = player.getVideoWidth();
            videoHeight = player.getVideoHeight();
            if (seekPosition != 0L) {
                seekTo(seekPosition);
            }

            // When either dimension is zero, start or pause is decided right away. Example: a
            // 1280x720 video on a surface already 1280x720 starts here.
            if ((videoWidth != 0) && (videoHeight != 0)) {
                if (renderView == null) {
                    // Without a render view the player stays prepared but not started.
                    return;
                }
                renderView.setVideoSize(videoWidth, videoHeight);
                renderView.setVideoSampleAspectRatio(videoSarNum, videoSarDen);
                // Starts, or pauses with pauseWhenReady, only if the render view is ready or the
                // surface already matches the video; otherwise onSurfaceChanged starts it later.
                if ((renderView.isRenderReady()) || ((surfaceWidth == videoWidth) && (surfaceHeight == videoHeight))) {
                    if (targetState == 3) {
                        if (isPauseWhenReady()) {
                            pausePlayer();
                        } else {
                            startPlayer();
                        }
                    } else if (!isPlaying()) {
                        if ((seekPosition == 0L) && (getCurrentPosition() > 0L)) {
                        }
                    }
                }
            } else if (targetState == 3) {
                if (isPauseWhenReady()) {
                    pausePlayer();
                } else {
                    startPlayer();
                }
            }
        }
    };

    //播放完成监听
    private NELivePlayer.OnCompletionListener internalCompletionListener = new NELivePlayer.OnCompletionListener() {
        @Override
        public void onCompletion(NELivePlayer player) {
            // Both states go to 5; the outside listener receives the field mediaPlayer rather than
            // the callback argument.
            currentState = 5;
            targetState = 5;
            if (completionListener != null) {
                completionListener.onCompletion(mediaPlayer);
            }
        }
    };


    //错误监听
    private NELivePlayer.OnErrorListener internalErrorListener = new NELivePlayer.OnErrorListener() {
        @Override
        public boolean onError(NELivePlayer player, int what, int extra) {
            Logger.d("Error: " + what + "," + extra);
            // Both states become -1, which keeps isInPlaybackState false until a new open; true is
            // returned whatever the outside listener answers.
            currentState = -1;
            targetState = -1;
            if ((errorListener == null) || (!errorListener.onError(mediaPlayer, what, extra))) {
            }
            return true;
        }
    };

    //播放信息监听
    private NELivePlayer.OnInfoListener internalInfoListener = new NELivePlayer.OnInfoListener() {
        @Override
        public boolean onInfo(NELivePlayer player, int what, int extra) {
            // The outside listener is called first, even when mediaPlayer is null, and its return
            // value is ignored.
            if (infoListener != null) {
                infoListener.onInfo(player, what, extra);
            }
            if (mediaPlayer != null) {
                // 701 shows the loading indicator and 702 hides it; 901 and 801 are only logged.
                switch (what) {
                    case 701:
                        showLoading();
                        break;
                    case 702:
                        hideLoading();
                        break;
                    case 901:
                        Logger.e("解码卡顿");
                        break;
                    case 801:
                        Logger.e("当前网络较差,请切换清晰度");
                        break;
                    default:
                }
            }
            return true;

        }
    };

    //缓冲进度监听
    private NELivePlayer.OnBufferingUpdateListener internalBufferingUpdateListener = new NELivePlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(NELivePlayer player, int percent) {
            // Stored as reported; getBufferPercentage returns it only while a player exists.
            bufferPercentage = percent;
            if (bufferingUpdateListener != null) {
                bufferingUpdateListener.onBufferingUpdate(player, percent);
            }
        }
    };

    //视频大小变化监听
    NELivePlayer.OnVideoSizeChangedListener videoSizeChangedListener = new NELivePlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(NELivePlayer player, int width, int height, int sarNum, int sarDen) {
            // Dimensions are read back from the player rather than from the callback's width and
            // height; requestLayout runs only when both are nonzero.
            videoWidth = player.getVideoWidth();
            videoHeight = player.getVideoHeight();
            videoSarNum = sarNum;
            videoSarDen = sarDen;
            if ((videoWidth != 0) && (videoHeight != 0)) {
                if (renderView != null) {
                    renderView.setVideoSize(videoWidth, videoHeight);
                    renderView.setVideoSampleAspectRatio(videoSarNum, videoSarDen);
                }
                requestLayout();
            }
        }
    };

    //创建视频窗口
    public void createRenderView() {
        // Each call replaces the current render view with a new SurfaceRenderView.
        RenderView renderView = new SurfaceRenderView(getContext());
        // -2 is FrameLayout.LayoutParams.WRAP_CONTENT, so the render view sizes itself and is
        // centered by the gravity.
        int widget = -2;
        int height = -2;
        int gravity = Gravity.CENTER;
        // The old view's display is detached and its callback removed before the view leaves the
        // layout, so its late surface events are not handled.
        if (this.renderView != null) {
            if (mediaPlayer != null)
                mediaPlayer.setDisplay(null);
            View oldRenderUIView = this.renderView.getView();
            this.renderView.removeRenderCallback(renderCallback);
            this.renderView = null;
            removeView(oldRenderUIView);
        }

        this.renderView = renderView;
        renderView.setAspectRatio(2);

        // Known size and ratio are copied to the new view so it can lay out before the player
        // reports them again.
        if (this.videoWidth > 0 && this.videoHeight > 0) {
            renderView.setVideoSize(this.videoWidth, this.videoHeight);
        }
        if (this.videoSarNum > 0 && this.videoSarDen > 0) {
            renderView.setVideoSampleAspectRatio(this.videoSarNum, this.videoSarDen);
        }

        View renderUIView = this.renderView.getView();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(widget, height, gravity);
        renderUIView.setLayoutParams(layoutParams);
        addView(renderUIView);
        this.renderView.addRenderCallback(renderCallback);
    }


    //视频渲染监听
    RenderView.RenderCallback renderCallback = new RenderView.RenderCallback() {
        @Override
        public void onSurfaceCreated(@NonNull RenderView.RenderHolder holder, int width, int height) {
            // Callbacks from a render view that has since been replaced are ignored; the same
            // check guards the other two callbacks.
            if (holder.getRenderView() != renderView) {
                return;
            }
            surfaceHolder = holder;
            if (mediaPlayer != null) {
                attachSurface(mediaPlayer, holder);
            }
            // The first surface with autoPlay set opens the video; after a surface was destroyed,
            // targetState 6 sends later creations to resume instead.
            if (targetState != 6 && autoPlay) {
                autoPlay = false;
                openVideo();
            } else {
                resume();
            }
            surfaceDestroyed = false;
        }

        @Override
        public void onSurfaceChanged(@NonNull RenderView.RenderHolder holder, int format, int width, int height) {
            if (holder.getRenderView() != renderView) {
                return;
            }
            surfaceWidth = width;
            surfaceHeight = height;

            boolean isValidState = targetState == 3;
            // Ready means the render view reports ready or the surface is exactly the video size,
            // e.g. a 1920x1080 surface for a 1920x1080 video.
            boolean hasValidSize = (renderView.isRenderReady()) || ((videoWidth == width) && (videoHeight == height));
            if ((mediaPlayer != null) && (isValidState) && (hasValidSize)) {
                // A pending seek is applied before starting.
                if (seekPosition != 0L) {
                    seekTo(seekPosition);
                }
                startPlayer();
            }
        }

        @Override
        public void onSurfaceDestroyed(@NonNull RenderView.RenderHolder holder) {
            if (holder.getRenderView() != renderView) {
                return;
            }
            surfaceHolder = null;

            if (mediaPlayer != null) {
                // The player is kept but detached from the surface, and targetState 6 makes the
                // next surface creation resume rather than reopen.
                mediaPlayer.setDisplay(null);
                surfaceDestroyed = true;
                targetState = 6;
            }
        }
    };


    //视频播放
    public void startPlayback() {
        // A positive duration is taken as loaded media; otherwise the video is reopened with
        // autoPlay set.
        if ((mediaPlayer != null) && (mediaPlayer.getDuration() > 0L)) {
            startPlayer();
        } else {
            autoPlay = true;
            openVideo();
        }
    }

    //视频暂停
    public void pause() {
        // Without loaded media, pausing releases the player entirely.
        if ((mediaPlayer != null) && (mediaPlayer.getDuration() > 0L)) {
            pausePlayer();
        } else {
            releasePlayer();
        }
    }

    //恢复播放
    public void resume() {
        // With background play and software decoding this returns without acting; with background
        // play and hardware decoding it always reopens; otherwise loaded media is started and
        // anything else is reopened.
        if (enableBackgroundPlay) {
            if (!hardwareDecoder) {
                return;
            }
        } else if ((mediaPlayer != null) && (mediaPlayer.getDuration() > 0L)) {
            startPlayer();
            return;
        }
        openVideo();
    }

    //停止播放
    public void stopPlayback() {
        // Background play with software decoding hands the player to PlayerService without
        // releasing it; with hardware decoding the position goes into seekPosition before release.
        // Without background play, loaded media is only paused and anything else is released.
        if (enableBackgroundPlay) {
            if (!hardwareDecoder) {
                handOffPlayer();
                return;
            } else {
                if ((mediaPlayer != null) && (mediaPlayer.getDuration() > 0L)) {
                    this.seekPosition = mediaPlayer.getCurrentPosition();
                }
            }
        } else {
            if ((mediaPlayer != null) && (mediaPlayer.getDuration() > 0L)) {
                pausePlayer();
                return;
            } else if ((mediaPlayer != null) && (mediaPlayer.getDuration() > 0L)) {
                seekPosition = mediaPlayer.getCurrentPosition();
            }
        }
        releasePlayer();
    }

    /**
     * targetState is set even when the player is not ready, so onPrepared or onSurfaceChanged can
     * start it later.
     */
    public void startPlayer() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = 3;
        }
        targetState = 3;
    }

    public int getBufferPercentage() {
        if (mediaPlayer != null) {
            return bufferPercentage;
        }
        return 0;
    }

    public int getCurrState() {
        return currentState;
    }

    public int getCurrentPosition() {
        // Returns 0 here and -1 from getDuration when the player cannot report them; the long
        // values are narrowed to int.
        if (isInPlaybackState()) {
            return (int) mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public int getDuration() {
        if (isInPlaybackState()) {
            return (int) mediaPlayer.getDuration();
        }
        return -1;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void pausePlayer() {
        // Only a playing player is paused, but targetState 4 is recorded regardless.
        if ((isInPlaybackState()) && (mediaPlayer.isPlaying())) {
            mediaPlayer.pause();
            currentState = 4;
        }
        targetState = 4;
    }

    private boolean isInPlaybackState() {
        // False with no player, before preparing, while preparing or after an error; true for
        // every other state, including completed.
        return (mediaPlayer != null) && (currentState != -1) && (currentState != 0) && (currentState != 1);
    }

    public boolean isPlaying() {
        return (isInPlaybackState()) && (mediaPlayer.isPlaying());
    }

    public boolean isPauseWhenReady() {
        return pauseWhenReady;
    }


    public void handOffPlayer() {
        // PlayerService releases any different player it held; this view's field still points at
        // the same player afterwards.
        PlayerService.setPlayer(this.mediaPlayer);
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void releasePlayer() {
        if (mediaPlayer != null) {
            // currentState returns to 0 but targetState keeps its value.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            this.currentState = 0;
        }
    }

    public void release() {
        releasePlayer();
        // openVideo sends its broadcast through context, so this view should not open video after
        // release.
        context = null;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setBufferStrategy(int bufferStrategy) {
        this.bufferStrategy = bufferStrategy;
    }

    public void setBufferingIndicator(LoadingImageView bufferingIndicator) {
        if (loadingIndicator != null) {
            // The previous indicator is hidden before it is replaced so it does not stay on
            // screen.
            loadingIndicator.setVisibility(GONE);
        }
        loadingIndicator = bufferingIndicator;
    }

    public void setEnableBackgroundPlay(boolean enableBackgroundPlay) {
        this.enableBackgroundPlay = enableBackgroundPlay;
    }

    public void setHardwareDecoder(boolean hardwareDecoder) {
        this.hardwareDecoder = hardwareDecoder;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setOnBufferingUpdateListener(NELivePlayer.OnBufferingUpdateListener listener) {
        bufferingUpdateListener = listener;
    }

    public void setOnCompletionListener(NELivePlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(NELivePlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnInfoListener(NELivePlayer.OnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnPreparedListener(NELivePlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setPlaybackSpeed(float speed) {
        if (mediaPlayer != null) {
            mediaPlayer.setPlaybackSpeed(speed);
        }
    }

    public void setTrySee(boolean trySee) {
        this.trySee = trySee;
    }

    //设置视频播放地址
    public void setVideoPath(String videoPath) {
        surfaceDestroyed = false;
        // The background player is adopted before the new URI is opened.
        bindPlayerService();
        setVideoURI(Uri.parse(videoPath));
    }

    //视频窗口模式
    public void setVideoScalingMode(int vsm) {
        if (renderView != null)
            renderView.setAspectRatio(vsm);
    }

    //设置视频播放源并开始播放
    public void setVideoURI(Uri videoUri) {
        this.videoUri = videoUri;
        // A new source clears any pending seek; openVideo does nothing until a surface exists.
        seekPosition = 0L;
        openVideo();
        requestLayout();
        invalidate();
    }
}
