package app.settings2;

/**
 * Type under which ServiceLocator keeps the event bus.
 */
public interface Flagged extends EventBus {
}
