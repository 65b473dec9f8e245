package app.cache2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.core.AppEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The files of the app by name: those it saved itself (photos ...) in its store directory, and
 * those of the installed configuration package.
 */
public class DataStore {

    public static final String STORE_DIRECTORY = "store";

    /** The app's own files. */
    public static DataStore primary;
    /** The files of the configuration package. */
    public static DataStore fallback;
    /** The index of the app's own files. */
    public static DiskCache cache;

    public final File directory;
    public final Map<String, String> resolved = new HashMap<>();

    public DataStore(File directory) {
        this.directory = directory;
    }

    /** Opens the stores once and gives the store of the app's own files. */
    public static synchronized DataStore open(Context context) {
        if (primary == null) {
            File store = context.getDir(STORE_DIRECTORY, Context.MODE_PRIVATE);
            cache = new DiskCache(store);
            primary = new DataStore(store);
            fallback = new DataStore(AppEnvironment.getInstance().getDirectory(""));
        }
        return primary;
    }

    /** The path of the file with that name (with or without its extension), or null. */
    public String lookup(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        String key = name.toLowerCase(Locale.ROOT);
        synchronized (this.resolved) {
            String path = this.resolved.get(key);
            if (path != null && new File(path).isFile()) {
                return path;
            }
        }
        File[] files = this.directory.listFiles();
        if (files == null) {
            return null;
        }
        for (File file : files) {
            String fileName = file.getName().toLowerCase(Locale.ROOT);
            int dot = fileName.lastIndexOf('.');
            String base = dot > 0 ? fileName.substring(0, dot) : fileName;
            if (file.isFile() && (fileName.equals(key) || base.equals(key))) {
                synchronized (this.resolved) {
                    this.resolved.put(key, file.getAbsolutePath());
                }
                return file.getAbsolutePath();
            }
        }
        return null;
    }

    /** Writes the bitmap as the named file of this store; false when it could not be written. */
    public boolean saveBitmap(String name, Bitmap bitmap, String extension, Bitmap.CompressFormat format, int quality) {
        File file = new File(this.directory, extension == null ? name : name + extension);
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** Forgets where the named file was found, so the next look-up sees its new version. */
    public void refresh(String name) {
        if (name == null) {
            return;
        }
        synchronized (this.resolved) {
            this.resolved.remove(name.toLowerCase(Locale.ROOT));
        }
    }

    /** The largest power of two that keeps the decoded image at least as large as asked. */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqHeight, int reqWidth) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
