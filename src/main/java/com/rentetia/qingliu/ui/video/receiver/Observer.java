/*
 * Callback that receives one value of type T per event; serializable.
 */
package com.rentetia.qingliu.ui.video.receiver;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
	void onEvent(T t);
}
