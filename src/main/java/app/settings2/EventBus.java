package app.settings2;

/**
 * Type of the component that forwards scripts and events (the app controller).
 */
public interface EventBus {
}
