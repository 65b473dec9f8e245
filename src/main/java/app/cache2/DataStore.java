package app.cache2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import android.content.res.Resources;
import android.graphics.ImageDecoder;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import app.core.cursor.ItemCursor;
import app.core2.AppController;
import app.resolve.PlaceholderExpander;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

/**
 * The files of the app by name: those it saved itself (photos ...) in its store directory, and
 * those of the installed configuration package. The app's instance (AppController.getHelper) is
 * also its image and resource loader: it finds a name among the app's files, the package's
 * resources and the drawables of the installed app, and keeps the decoded bitmaps in memory.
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

    /** Files saved under a name, image sizes, and the package's resources by name. */
    public final ImageCache imageCache = new ImageCache();
    /** The decoded bitmaps, by name and size. */
    public final BitmapLruCache bitmaps = new BitmapLruCache((int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE));
    /** The last known version (hash) of each cached resource, by name. */
    public final Map<String, String> hashes = new Hashtable<>();

    public DataStore(File directory) {
        this.directory = directory;
    }

    /** The app's store: the files it saves itself; the first one also opens the shared stores. */
    public DataStore() {
        this(AppController.getInstance().getContext().getDir(STORE_DIRECTORY, Context.MODE_PRIVATE));
        synchronized (DataStore.class) {
            if (primary == null) {
                cache = new DiskCache(this.directory);
                primary = this;
                fallback = new DataStore(AppController.getInstance().getDirectory(""));
            }
        }
    }

    /** Opens the stores once and gives the store of the app's own files. */
    public static synchronized DataStore open(Context context) {
        if (primary == null) {
            File store = context.getDir(STORE_DIRECTORY, Context.MODE_PRIVATE);
            cache = new DiskCache(store);
            primary = new DataStore(store);
            fallback = new DataStore(AppController.getInstance().getDirectory(""));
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
            file.delete();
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

    // ---- the app's resource loader

    /**
     * The file the name stands for: a file path as it is, else one of the app's own files, a file
     * saved under the name or a resource of the configuration package, else a file of the package's
     * directory; null when there is none.
     */
    public String findFile(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        File file = new File(name);
        if (file.isAbsolute() && file.isFile()) {
            return name;
        }
        String path = primary != null ? primary.lookup(name) : lookup(name);
        if (path == null) {
            path = this.imageCache.getFilePath(name);
        }
        if (path == null && fallback != null) {
            path = fallback.lookup(name);
        }
        return path != null && new File(path).isFile() ? path : null;
    }

    /** The id of the installed app's drawable of that name (without its extension), or 0. */
    public int findDrawableId(String name) {
        if (name == null || name.isEmpty() || name.indexOf('/') >= 0) {
            return 0;
        }
        int dot = name.lastIndexOf('.');
        Integer id = AppController.getInstance().getResourceId(dot > 0 ? name.substring(0, dot) : name, "drawable");
        return id != null ? id : 0;
    }

    /** Width and height of the named image, or null when there is no such image. */
    public int[] getImageSize(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        int[] size = this.imageCache.getImageSize(name);
        if (size != null) {
            return size;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (!decode(name, options)) {
            return null;
        }
        size = new int[]{options.outWidth, options.outHeight};
        this.imageCache.putImageSize(name, size);
        return size;
    }

    /** The named image, decoded at least as large as the size asked for (all of it for 0 or less). */
    public Bitmap getBitmap(String name, int width, int height) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (width > 0 && height > 0) {
            options.inJustDecodeBounds = true;
            if (!decode(name, options)) {
                return null;
            }
            options.inSampleSize = calculateInSampleSize(options, height, width);
            options.inJustDecodeBounds = false;
        }
        return decodeBitmap(name, options);
    }

    /** The named image; with exact, scaled to exactly the size asked for. */
    public Bitmap getBitmap(String name, int width, int height, boolean exact) {
        Bitmap bitmap = getBitmap(name, width, height);
        return exact ? scale(bitmap, width, height) : bitmap;
    }

    /** The named image as getBitmap gives it, kept in memory for the next call. */
    public Bitmap loadBitmap(String name, int width, int height) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        String key = name.toLowerCase(Locale.ROOT) + "@" + width + "x" + height;
        Bitmap bitmap = this.bitmaps.get(key);
        if (bitmap == null) {
            bitmap = getBitmap(name, width, height);
            if (bitmap != null) {
                this.bitmaps.put(key, bitmap);
            }
        }
        return bitmap;
    }

    /** The image that the name gives with the placeholders of the cursor's row filled in. */
    public Bitmap loadBitmap(String name, int width, int height, ItemCursor cursor) {
        return loadBitmap(expand(name, cursor), width, height);
    }

    /** The named image, scaled to exactly the size asked for. */
    public Bitmap loadScaled(String name, int width, int height) {
        return scale(loadBitmap(name, width, height), width, height);
    }

    public Bitmap loadScaledBitmap(String name, int width, int height, ItemCursor cursor) {
        return loadScaled(expand(name, cursor), width, height);
    }

    /** The named image as a drawable (an animated one where the file is animated), or null. */
    public Drawable loadDrawable(Context context, String name) {
        String path = findFile(name);
        Resources resources = context.getResources();
        if (path != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                try {
                    return ImageDecoder.decodeDrawable(ImageDecoder.createSource(new File(path)));
                } catch (IOException e) {
                    return null;
                }
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            return bitmap != null ? new BitmapDrawable(resources, bitmap) : null;
        }
        int id = findDrawableId(name);
        return id != 0 ? resources.getDrawable(id, context.getTheme()) : null;
    }

    /** The content of the named file; empty when there is no such file. */
    public byte[] loadBytes(String name) {
        String path = findFile(name);
        if (path == null) {
            return new byte[0];
        }
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return new byte[0];
        }
    }

    /** Saves the stream (and closes it) as the named file of the app's store. */
    public void store(String name, InputStream in, String extension) {
        File file = new File(this.directory, extension == null ? name : name + extension);
        try (InputStream source = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int count;
            while ((count = source.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            file.delete();
            forget(name);
            return;
        }
        changed(name);
    }

    /** Saves the bitmap as the named file of the app's store; false when it could not be written. */
    public boolean saveImage(String name, Bitmap bitmap, String extension, Bitmap.CompressFormat format, int quality) {
        boolean saved = saveBitmap(name, bitmap, extension, format, quality);
        if (saved) {
            changed(name);
        }
        return saved;
    }

    /**
     * Notes the version (hash) of a resource that the app caches; when it differs from the one
     * known (or with force), the kept copies of the resource are dropped so it is read again.
     */
    public void updateCache(String name, String hash, boolean force) {
        if (name == null) {
            return;
        }
        String key = name.toLowerCase(Locale.ROOT);
        String known = hash != null ? this.hashes.put(key, hash) : this.hashes.get(key);
        if (force || (hash != null && !hash.equals(known))) {
            forget(name);
        }
    }

    /** Drops what is kept of the package's files before a new package is installed. */
    public void prepare() {
        this.bitmaps.removeByPrefix("");
        this.imageCache.imageSizes.clear();
        synchronized (this.resolved) {
            this.resolved.clear();
        }
        if (fallback != null && fallback != this) {
            synchronized (fallback.resolved) {
                fallback.resolved.clear();
            }
        }
    }

    /** Records a changed file of the app's store and drops what was kept of its old version. */
    public final void changed(String name) {
        if (cache != null) {
            cache.record(name);
        }
        forget(name);
    }

    public final void forget(String name) {
        String key = name.toLowerCase(Locale.ROOT);
        this.bitmaps.removeByPrefix(key);
        this.imageCache.imageSizes.remove(key);
        refresh(name);
        if (primary != null && primary != this) {
            primary.refresh(name);
        }
        if (fallback != null) {
            fallback.refresh(name);
        }
    }

    public static String expand(String name, ItemCursor cursor) {
        return cursor != null && name != null ? PlaceholderExpander.expandWithoutContext(name, cursor) : name;
    }

    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0
                || (bitmap.getWidth() == width && bitmap.getHeight() == height)) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Decodes the named image (its bounds only, if the options say so); false when there is none. */
    public final boolean decode(String name, BitmapFactory.Options options) {
        decodeBitmap(name, options);
        return options.outWidth > 0 && options.outHeight > 0;
    }

    public final Bitmap decodeBitmap(String name, BitmapFactory.Options options) {
        String path = findFile(name);
        if (path != null) {
            return BitmapFactory.decodeFile(path, options);
        }
        int id = findDrawableId(name);
        if (id != 0) {
            return BitmapFactory.decodeResource(AppController.getInstance().getContext().getResources(), id, options);
        }
        return null;
    }
}
