package app.dispatch2;

/**
 * Type under which ServiceLocator keeps the session tracker.
 */
public interface DispatchMarker {
}
