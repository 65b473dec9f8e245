package f.b.s0.messaging.event;

import f.b.s0.events.Event;

import java.util.Map;

/**
 * A traced event of a kind given by name (a process step index).
 */
public class NamedMapEvent implements Event {
    public final Map message;
    public final String timestamp;
    public final String name;

    public NamedMapEvent(Map message, String timestamp, String name) {
        this.message = message;
        this.timestamp = timestamp;
        this.name = name;
    }

    @Override
    public String getType() {
        return name;
    }
}
