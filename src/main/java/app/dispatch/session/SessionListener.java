package app.dispatch.session;

/**
 * Type under which ServiceLocator keeps the timer.
 */
public interface SessionListener {
}
