/*
 * Carries one upload's outcome to its listener: the constructor stores the url, response code,
 * failure, body and headers, and run, posted to the worker, passes them all to the listener in one
 * call.
 */
package app.measurement.internal;

import java.util.List;
import java.util.Map;

/** Hands an upload's outcome (response code, failure, body and headers) to its listener on the measurement worker. */
public final class AppEnvironment implements Runnable {
    public final String url;
    public final ResultListener listener;
    public final int code;
    public final Throwable cause;
    public final byte[] body;
    public final Map<String, List<String>> headers;

    public AppEnvironment(String url, ResultListener listener, int code, Throwable cause, byte[] body,
            Map<String, List<String>> headers, Object unused) {
        this.url = url;
        this.listener = listener;
        this.code = code;
        this.cause = cause;
        this.body = body;
        this.headers = headers;
    }

    @Override
    public final void run() {
        // onFailure is called whatever the code is, even for a success code, so the listener has
        // to tell outcomes apart by code and cause.
        this.listener.onFailure(this.url, this.code, this.cause, this.body, this.headers);
    }
}
