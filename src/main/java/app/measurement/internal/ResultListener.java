/*
 * Callback for a failed request, receiving its URL, status code, error, response body and headers.
 */
package app.measurement.internal;

import java.util.List;
import java.util.Map;

public interface ResultListener {
    void onFailure(String url, int code, Throwable cause, byte[] response, Map<String, List<String>> headers);
}
