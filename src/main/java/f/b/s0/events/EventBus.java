/*
 * Routes events to listeners by type string: subscribe files a listener under every type it
 * reports, and publish calls the listeners filed under the event's type, in the order they
 * subscribed.
 */
package f.b.s0.events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventBus {
	public Map<String, List<EventListener>> listeners;
	public static EventBus instance;

	/**
	 * Creates the shared bus lazily on first call; the public constructor can still make separate
	 * buses that share no listeners.
	 */
	public static EventBus getInstance() {
		if (instance == null) {
			instance = new EventBus();
		}

		return instance;
	}

	public EventBus() {
		this.listeners = new HashMap<String, List<EventListener>>();
	}

	public void publish(Event event) {
		// An event whose type has no subscribers is dropped without error.
		if (this.listeners.containsKey(event.getType())) {
			for (EventListener listener : this.listeners.get(event.getType())) {
				listener.onEvent(event);
			}
		}
	}

	/**
	 * add listener to Eventbus
	 */
	public void subscribe(EventListener listener) {
		for(String type : listener.getEventTypes()) {
			List<EventListener> registeredListeners = new ArrayList<EventListener>();

			if (this.listeners.containsKey(type)) {
				registeredListeners = this.listeners.get(type);
			}

			// contains compares with equals, so subscribing the same listener twice adds no
			// duplicate for that type.
			if (!registeredListeners.contains(listener)) {
				registeredListeners.add(listener);
			}

			this.listeners.put(type, registeredListeners);
		}
	}
}
