package com.rentetia.qingliu.ui.video.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports phone calls to its observers: 1 when a call rings or is answered, 0 when the line is
 * idle again. The phone-state broadcast is received only while someone observes.
 */
public class PhoneCallStateObserver {

	private static final PhoneCallStateObserver INSTANCE = new PhoneCallStateObserver();

	private final List<Observer<Integer>> observers = new ArrayList<>(1);
	private int callState;

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
			int newState = TelephonyManager.EXTRA_STATE_IDLE.equals(state) ? 0 : 1;
			// Ringing and then answering is one call, reported once.
			if (newState != callState) {
				callState = newState;
				ObserverUtils.notifyObservers(observers, newState);
			}
		}
	};

	public static PhoneCallStateObserver getInstance() {
		return INSTANCE;
	}

	public void observe(Observer<Integer> observer, boolean register) {
		boolean wasObserved = !observers.isEmpty();
		ObserverUtils.addOrRemoveObserver(observers, observer, register);
		if (!wasObserved && !observers.isEmpty()) {
			Utils.getApp().registerReceiver(receiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
		} else if (wasObserved && observers.isEmpty()) {
			Utils.getApp().unregisterReceiver(receiver);
			callState = 0;
		}
	}
}
