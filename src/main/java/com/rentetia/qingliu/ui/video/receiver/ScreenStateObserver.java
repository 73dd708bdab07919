/*
 * Turns screen-on, screen-off and user-present broadcasts into ScreenStateEnum events for a list
 * of observers. An inner receiver maps each action to its enum value and hands it to
 * ObserverUtils.notifyObservers. observe both edits the list and registers or unregisters that
 * receiver with the stored context, so adding and removing observers also starts and stops the
 * broadcasts.
 */
package com.rentetia.qingliu.ui.video.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

public class ScreenStateObserver {

	public enum ScreenStateEnum {
		SCREEN_ON, SCREEN_OFF, USER_PRESENT
	}

	private Context context;
	private ScreenStateReceiver receiver;
	private List<Observer<ScreenStateEnum>> observers = new ArrayList<>(1);

	public ScreenStateObserver(Context context) {
		this.context = context;
		this.receiver = new ScreenStateReceiver();
	}

	private class ScreenStateReceiver extends BroadcastReceiver {
		private String lastAction = null;

		@Override
		public void onReceive(Context context, Intent intent) {
			// An action other than these three falls through without notifying anyone.
			lastAction = intent.getAction();

			if (Intent.ACTION_SCREEN_ON.equals(lastAction)) {
				ObserverUtils.notifyObservers(observers, ScreenStateEnum.SCREEN_ON);
			}
			else if (Intent.ACTION_SCREEN_OFF.equals(lastAction)) {
				ObserverUtils.notifyObservers(observers, ScreenStateEnum.SCREEN_OFF);
			}
			else if (Intent.ACTION_USER_PRESENT.equals(lastAction)) {
				ObserverUtils.notifyObservers(observers, ScreenStateEnum.USER_PRESENT);
			}
		}
	}

	private void unregister() {
		this.context.unregisterReceiver(receiver);
	}

	/**
	 * The filter holds exactly the three actions that onReceive maps, so no other broadcast
	 * reaches the receiver.
	 */
	private void register() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		this.context.registerReceiver(receiver, filter);
	}

	public void observe(Observer<ScreenStateEnum> observer, boolean register) {
		ObserverUtils.addOrRemoveObserver(observers, observer, register);
		if (register) {
			register();
		}
		else {
			unregister();
		}
	}
}
