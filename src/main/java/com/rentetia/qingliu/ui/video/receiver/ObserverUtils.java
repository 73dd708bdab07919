/*
 * Static helpers for adding, removing and notifying observers in a caller-owned list; a null list
 * or null observer is ignored.
 */
package com.rentetia.qingliu.ui.video.receiver;

import java.util.ArrayList;
import java.util.List;

public class ObserverUtils {

	public static <T> void addOrRemoveObserver(List<Observer<T>> observers, Observer<T> observer, boolean isAdd) {
		if (observers == null || observer == null) return;
		if (isAdd) {
			observers.add(observer);
		} else {
			observers.remove(observer);
		}
	}

	public static <T> void notifyObservers(List<Observer<T>> observers, T t) {
		if (observers == null || observers.isEmpty()) return;
		// Notifying from a copy lets an observer add or remove itself inside onEvent without
		// disturbing the iteration.
		List<Observer<T>> tempList = new ArrayList<>(observers.size());
		tempList.addAll(observers);
		for (Observer<T> observer : tempList) {
			observer.onEvent(t);
		}
	}
}
