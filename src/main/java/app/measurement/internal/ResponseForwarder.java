/*
 * Listener that passes every argument of a response, including request id and headers, unchanged
 * to the controller's handleResponse.
 */
package app.measurement.internal;

import java.util.List;
import java.util.Map;

public final class ResponseForwarder implements ResultListener {

    public ResponseForwarder(UploadController uploadController) {
        this.owner = uploadController;
    }

    @Override
    public final void onFailure(String str, int i, Throwable th, byte[] bArr, Map<String, List<String>> map) {
        this.owner.handleResponse(str, i, th, bArr, map);
    }

    public final UploadController owner;
}
