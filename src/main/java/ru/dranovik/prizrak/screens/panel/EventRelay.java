/*
 * Forwards each dispatched event to at most one listener. Setting a listener replaces the previous
 * one, and events dispatched while no listener is set are dropped.
 */
package ru.dranovik.prizrak.screens.panel;

import ru.dranovik.tecapi.api.entity.telematics.IEvent;

public class EventRelay {
	

	private Listener listener;
	
	public EventRelay() {
	}

	public void dispatchEvent(IEvent event) {
		if (listener != null) listener.onEvent(event);
	}
	
	public void setListener(Listener listener) {
		this.listener = listener;
	}
	
	public interface Listener {
		void onEvent(IEvent event);
	}

}
