package f.b.s0.messaging.event;

import app.tracking.process.EventType;
import f.b.s0.events.Event;

import java.util.Map;

/**
 * A traced event: its fields, when it happened and its kind.
 */
public class MapEvent implements Event {
    public final Map message;
    public final String timestamp;
    public final EventType eventType;

    public MapEvent(Map message, String timestamp, EventType eventType) {
        this.message = message;
        this.timestamp = timestamp;
        this.eventType = eventType;
    }

    @Override
    public String getType() {
        return eventType.name();
    }
}
