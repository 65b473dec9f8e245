/*
 * Performs one HTTP request on the executor's sequential worker and posts the outcome to the
 * listener through the executor. Headers from the map are added first; when a body is present it
 * is gzip-compressed by the config, sent in fixed-length streaming mode with one extra request
 * property, and the stream is closed before the response is read. Response code, header fields and
 * body are then collected, the connection is disconnected, and an AppEnvironment carrying them is
 * posted. On failure the stream and connection are closed and an AppEnvironment is posted with
 * whatever code and headers were gathered and no body.
 */
package app.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import util.text.codec.Strings;

public final class HttpUploadTask implements Runnable {

    public HttpUploadTask(BackgroundExecutor backgroundExecutor, String str, URL url, byte[] bArr, Map<String, String> map, ResultListener resultListener) {
        this.owner = backgroundExecutor;
        Preconditions.checkNotEmpty(str);
        Preconditions.checkNotNull(url);
        Preconditions.checkNotNull(resultListener);
        this.url = url;
        this.body = bArr;
        this.listener = resultListener;
        this.requestId = str;
        this.headers = map;
    }

    @Override
    public final void run() {
        // The owner's assertion checks the thread before any network work starts.
        this.owner.assertOnSequentialWorker();
        OutputStream outputStream = null;
        HttpURLConnection httpURLConnection = null;
        // Stays null until the response headers are read, and that null is what a failure result
        // carries.
        Map<String, List<String>> map = null;
        // Stays 0 if the failure happens before the response code is read, and the listener then
        // receives 0.
        int responseCode = 0;
        byte[] readBody;
        try {
            httpURLConnection = this.owner.openConnection(this.url);
            if (this.headers != null) {
                for (Map.Entry<String, String> entry : this.headers.entrySet()) {
                    httpURLConnection.addRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            if (this.body != null) {
                // The length that is logged and declared is the compressed one, not that of the
                // original body.
                byte[] compress = this.owner.getConfig().gzip(this.body);
                int seed = Strings.streamSeed();
                this.owner.getLogger().verbose.logArgs1(Strings.decodeRotated(5, seed * 4 % seed == 0 ? "" : Strings.decodeOffset(54, 82, "")), compress.length);
                httpURLConnection.setDoOutput(true);
                seed = Strings.streamSeed();
                String headerName = Strings.decodeRotated(2, seed * 4 % seed == 0 ? "" : Strings.decodeText("", 125));
                seed = Strings.streamSeed();
                httpURLConnection.addRequestProperty(headerName, Strings.decodeRotated(1, seed * 2 % seed == 0 ? "" : Strings.decodeSpan("", 13, 87)));
                // Fixed-length mode must be set before connect, and the bytes written must then
                // match compress.length exactly.
                httpURLConnection.setFixedLengthStreamingMode(compress.length);
                httpURLConnection.connect();
                outputStream = httpURLConnection.getOutputStream();
                outputStream.write(compress);
                outputStream.close();
                // Closed cleanly, so there is nothing left to close on a later failure.
                outputStream = null;
            }
            // For a request without a body, reading the response code is also what opens the
            // connection and sends the request.
            responseCode = httpURLConnection.getResponseCode();
            map = httpURLConnection.getHeaderFields();
            readBody = BackgroundExecutor.readBody(httpURLConnection);
        } catch (IOException e) {
            // Non-null only when the failure came between getOutputStream and the successful
            // close.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e2) {
                    int seed = Strings.streamSeed();
                    this.owner.getLogger().error.logArgs2(Strings.decodeRotated(1, seed * 3 % seed == 0 ? "" : Strings.decodeMasked(79, 46, "")), EventLogger.wrapText(this.requestId), e2);
                }
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            // The failure is handed to the listener together with what was received so far.
            this.owner.getExecutor().post(new AppEnvironment(this.requestId, this.listener, responseCode, e, null, map, null));
            return;
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e2) {
                    int seed = Strings.streamSeed();
                    this.owner.getLogger().error.logArgs2(Strings.decodeRotated(2, seed * 3 % seed != 0 ? Strings.decodeSpan("", 53, 89) : ""), EventLogger.wrapText(this.requestId), e2);
                }
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            this.owner.getExecutor().post(new AppEnvironment(this.requestId, this.listener, responseCode, null, null, map, null));
            throw th;
        }
        // Only the success path reaches here, and the body is already read, so disconnecting loses
        // nothing.
        httpURLConnection.disconnect();
        this.owner.getExecutor().post(new AppEnvironment(this.requestId, this.listener, responseCode, null, readBody, map, null));
    }

    public final byte[] body;
    public final ResultListener listener;
    public final BackgroundExecutor owner;
    public final Map<String, String> headers;
    public final String requestId;
    public final URL url;
}
