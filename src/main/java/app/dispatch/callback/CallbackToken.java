package app.dispatch.callback;

/**
 * Marker interface without methods; what an asynchronous command reports its result to.
 */
public interface CallbackToken {
}
