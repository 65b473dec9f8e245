/*
 * Events expose a type string that the bus uses to pick their listeners.
 */
package f.b.s0.events;

public interface Event {
	String getType();
}
