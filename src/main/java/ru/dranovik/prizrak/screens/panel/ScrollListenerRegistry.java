/*
 * Keeps an ordered, duplicate-free list of scroll listeners. When setScrollView is called, it logs
 * the view and passes it to each listener in the order they were added.
 */
package ru.dranovik.prizrak.screens.panel;

import timber.log.Timber;
import android.view.View;

import java.util.ArrayList;

public class ScrollListenerRegistry {

	private ArrayList<ScrollListener> listeners;
	
	public ScrollListenerRegistry() {
		listeners = new ArrayList<ScrollListener>();
	}
	
	private void notifyListeners(View scrollView) {
		ArrayList<ScrollListener> listeners = this.listeners; 
		if (listeners != null) {
			for (int i = 0, size = listeners.size(); i < size; i++) {
				listeners.get(i).onScrolled(scrollView);
			}
		}
	}
	
	public void addListener(ScrollListener listener) {
		// Duplicates are detected with equals, so adding the same listener twice keeps a single
		// entry.
		if (!listeners.contains(listener)) listeners.add(listener);
	}
	
	public void removeListener(ScrollListener listener) {
		if (listeners != null) {
			int index = listeners.indexOf(listener);
			// Removing by index drops only the first equal entry.
			if (index >= 0) listeners.remove(index);
		}
	}
	
	public void setScrollView(View scrollView) {
		Timber.d("setScrollView %s", scrollView);
		notifyListeners(scrollView);
	}
	
	public interface ScrollListener {
		void onScrolled(View scrollView);
	}

}
