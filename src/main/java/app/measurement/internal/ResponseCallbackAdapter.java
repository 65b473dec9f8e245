/*
 * Listener that forwards an upload result to the controller's onUploadResponse with the tag given
 * at construction, dropping the request id and response headers it receives.
 */
package app.measurement.internal;

import java.util.List;
import java.util.Map;

public final class ResponseCallbackAdapter implements ResultListener {

    public ResponseCallbackAdapter(UploadController uploadController, String str) {
        this.owner = uploadController;
        this.tag = str;
    }

    @Override
    public final void onFailure(String str, int i, Throwable th, byte[] bArr, Map<String, List<String>> map) {
        this.owner.onUploadResponse(i, th, bArr, this.tag);
    }

    public final String tag;
    public final UploadController owner;
}
