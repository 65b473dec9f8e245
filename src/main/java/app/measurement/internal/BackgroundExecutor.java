/*
 * Gives the upload controller its network side. isConnected checks for an active, connected
 * network after the component has started. openConnection prepares an HTTP connection, and
 * readBody drains its response into a byte array.
 */
package app.measurement.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/** The upload's network side: whether the device is online, and the HTTP connections the uploads use. */
public final class BackgroundExecutor extends StartableComponent {

    public BackgroundExecutor(UploadController controller) {
        super(controller);
    }

    @Override
    public final boolean onStart() {
        return false;
    }

    /**
     * Returns false when there is no ConnectivityManager or no active network, so an absent
     * service reads as offline.
     */
    public final boolean isConnected() {
        checkStarted();
        NetworkInfo networkInfo = null;
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            networkInfo = manager.getActiveNetworkInfo();
        }
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Any non-HTTP scheme, such as a file URL, fails with IOException before any setting is
     * applied.
     */
    public final HttpURLConnection openConnection(URL url) throws IOException {
        URLConnection connection = url.openConnection();
        if (!(connection instanceof HttpURLConnection)) {
            throw new IOException("Not an HTTP connection");
        }
        HttpURLConnection httpConnection = (HttpURLConnection) connection;
        // setDefaultUseCaches changes the default for URLConnections opened afterwards as well,
        // not only this one.
        httpConnection.setDefaultUseCaches(false);
        // Redirects are not followed, so a 3xx response reaches the caller as is.
        httpConnection.setInstanceFollowRedirects(false);
        httpConnection.setDoInput(true);
        return httpConnection;
    }

    /**
     * Reads the body in 1024-byte chunks until read returns -1. The stream is closed in finally
     * even when reading fails. getInputStream throws for error status codes, so those bodies are
     * not returned.
     */
    public static byte[] readBody(HttpURLConnection connection) throws IOException {
        InputStream in = null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in = connection.getInputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }
}
