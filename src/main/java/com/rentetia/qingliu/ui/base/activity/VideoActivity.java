/*
 * Base activity that hosts a VideoControllerView and pauses or resumes it when the activity stops,
 * the screen turns off or on, or the phone call observer reports a change. Three flags coordinate
 * this. stoppedInBackground records a pause made in onStop, screenWasOff records a screen-off
 * event, and backPressed keeps onStop from pausing once the user has left with back. Both
 * observers are registered in onCreate and unregistered in onDestroy.
 */
package com.rentetia.qingliu.ui.base.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.rentetia.qingliu.core.base.BaseMvpActivity;
import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.ui.R;
import com.rentetia.qingliu.ui.helper.NavigationBarUtils;
import com.rentetia.qingliu.ui.video.player.VideoControllerView;
import com.rentetia.qingliu.ui.video.receiver.Observer;
import com.rentetia.qingliu.ui.video.receiver.PhoneCallStateObserver;
import com.rentetia.qingliu.ui.video.receiver.ScreenStateObserver;

public abstract class VideoActivity<P extends BasePresenter2> extends BaseMvpActivity<P> {
  protected VideoControllerView videoPlayer;

  private ScreenStateObserver screenStateReceiver;
  /**
   * Window UI flags captured in onCreate and reapplied when the player is not fullscreen.
   */
  private int systemUiVisibility;
  private boolean stoppedInBackground;
  private boolean backPressed;
  private boolean screenWasOff;

  Observer<Integer> phoneCallObserver = new Observer<Integer>() {
    @Override
    public void onEvent(Integer i) {
      // 0 resumes and 1 pauses; any other value is ignored.
      if (i == 0) {
        videoPlayer.resume();
      } else if (i == 1) {
        videoPlayer.pause();
      }
    }
  };

  Observer<ScreenStateObserver.ScreenStateEnum> screenStateListener =
      new Observer<ScreenStateObserver.ScreenStateEnum>() {
        @Override
        public void onEvent(ScreenStateObserver.ScreenStateEnum sse) {
          if (sse == ScreenStateObserver.ScreenStateEnum.SCREEN_ON) {
            // Resumes only after a recorded screen-off, so a screen-on event without one leaves
            // playback alone.
            if (screenWasOff) {
              videoPlayer.resume();
            }
            screenWasOff = false;
          } else if (sse == ScreenStateObserver.ScreenStateEnum.SCREEN_OFF) {
            screenWasOff = true;
            // Skips the pause when onStop has already paused the player.
            if (!stoppedInBackground) {
              videoPlayer.pause();
            }
          }
        }
      };

  @Override
  public void onBackPressed() {
    // When exitPlayer returns true the press is consumed and the activity stays open.
    if (videoPlayer.exitPlayer()) {
      return;
    }
    super.onBackPressed();
    // Set after super, so the onStop that follows finishing sees it and skips the pause.
    backPressed = true;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    videoPlayer.onConfigurationChanged(newConfig);
    // Fullscreen gets a dark navigation bar; otherwise the flags saved in onCreate are restored.
    if (videoPlayer.isFullscreen()) {
      NavigationBarUtils.setDarkNavigationBar(this);
    } else {
      NavigationBarUtils.applyUiFlags(this, systemUiVisibility);
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    systemUiVisibility = getWindow().getDecorView().getWindowSystemUiVisibility();
    videoPlayer = findViewById(R.id.video_player);
    // Keeps the display on while this window is visible.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    PhoneCallStateObserver.getInstance().observe(phoneCallObserver, true);
    screenStateReceiver = new ScreenStateObserver(this);
    screenStateReceiver.observe(screenStateListener, true);
  }

  @Override
  public void onDestroy() {
    // Player released first; both observers are then unregistered with false, matching the true
    // used in onCreate.
    videoPlayer.release();
    super.onDestroy();
    PhoneCallStateObserver.getInstance().observe(phoneCallObserver, false);
    screenStateReceiver.observe(screenStateListener, false);
    screenStateReceiver = null;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Only clears the flag; it does not resume the player.
    if (!backPressed && !screenWasOff && stoppedInBackground) {
      stoppedInBackground = false;
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Pauses only for a plain move to the background, not after back or while the screen is off,
    // and records it so the screen-off handler does not pause again.
    if (!backPressed && !screenWasOff) {
      videoPlayer.pause();
      stoppedInBackground = true;
    }
  }
}
