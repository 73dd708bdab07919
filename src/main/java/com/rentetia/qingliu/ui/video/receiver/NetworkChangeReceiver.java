/*
 * Listens for broadcasts and calls the supplied listener when the current connection is a 2G, 3G
 * or 4G mobile network; other network types, including no connection, produce no callback.
 */
package com.rentetia.qingliu.ui.video.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkChangeReceiver extends BroadcastReceiver {

	private final NetworkListener listener;

	public interface NetworkListener {
		void onMobileNetwork();
	}

	public NetworkChangeReceiver(NetworkListener listener) {

		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		// The type is read from NetworkUtils at each check, not from the intent, which is ignored.
		if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_2G ||
			NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_3G ||
			NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_4G
				) {

			listener.onMobileNetwork();
		}
	}
}
