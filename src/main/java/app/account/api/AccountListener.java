package app.account.api;

/**
 * Marker interface for account callbacks.
 */
public interface AccountListener {
}
