package app.polling;

/**
 * Type under which ServiceLocator keeps the network monitor.
 */
public interface PollMarker {
}
