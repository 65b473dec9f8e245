/*
 * Serves one web resource from a file cache and downloads it on the first miss. open tries the
 * cached file, otherwise calls download and reads again, and returns null when neither yields a
 * file. Both sides use cachedFileName for the file. ResourceCache passes the context's files
 * directory, which is where openFileOutput writes.
 */
package webview.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class CachedResourceSource implements ResourceSource {

    public final ResourceDescriptor descriptor;
    public final String cacheDir;

    public CachedResourceSource(String filePath, ResourceDescriptor descriptor) {
        this.cacheDir = filePath;
        this.descriptor = descriptor;
    }

    @Override
    public InputStream open(Context context) {
        InputStream cachedFile = readCachedFile();
        if (cachedFile != null) {
            return cachedFile;
        }
        try {
            download(context);
            return readCachedFile();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public ResourceDescriptor getDescriptor() {
        return descriptor;
    }

    public final InputStream readCachedFile() {
        File file = new File(cacheDir + File.separator + cachedFileName());
        if (file.exists()) {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                return null;
            }
        }
        return null;
    }

    // The name the resource is cached under, written by download and read by readCachedFile
    public final String cachedFileName() {
        // Slashes are removed so the file sits directly in the directory, e.g. "img/logo.png"
        // becomes "imglogo.png".
        return (descriptor.fileName != null) && !descriptor.fileName.isEmpty() ? descriptor.fileName.replace("/","") : null;
    }

    public final void download(Context context) throws IOException {
        InputStream stream = null;
        try {
            stream = new URL(descriptor.url).openConnection().getInputStream();
            // MODE_APPEND adds to any existing file of that name rather than replacing it.
            FileOutputStream output = context.openFileOutput(cachedFileName(), Context.MODE_PRIVATE | Context.MODE_APPEND);

            byte[] buffer = new byte[1024];
            int bufferLength;
            while ((bufferLength = stream.read(buffer)) != -1) {
                output.write(buffer, 0, bufferLength);
            }

            output.close();
        } catch (Exception e) {
            // a failed download is ignored; the caller then finds no cached file
        } finally {
            if (stream != null) {
                // Closing the network stream can still throw IOException, and that is the only
                // error that reaches open.
                stream.close();
            }
        }
    }
}
