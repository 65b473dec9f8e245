/*
 * Receiver for bus events; getEventTypes names the types subscribe files it under.
 */
package f.b.s0.events;

import java.util.List;

public interface EventListener {
	void onEvent(Event event);
	List<String> getEventTypes();
}
