/*
 * Stores images and raw streams as uniquely named files in an app-private directory, tracks which
 * file belongs to each key, and exports bitmaps to the shared media store or the public Pictures
 * folder. saveBitmap and saveStream both name a fresh file with createCacheFilePath, delete any
 * file already held for the key, and record the new path in filePaths. getFilePath looks in
 * filePaths first and otherwise asks findResourcePath to build a path from the resource that the
 * current configuration reader defines for the key. The three maps are the only state shared
 * between calls.
 */
package app.cache2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import app.core2.AppController;
import app.config3.ConfigurationReader;
import app.settings2.SettingsStore;
import guard.strings.runtime.StringDecoder;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.UUID;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationResource;

/**
 * This class caches images using a map.
 */
public class ImageCache {

    /**
     * Maps a lowercased key to the absolute path of its cache file; saveBitmap and saveStream
     * write it, and remove and getFilePath read it.
     */
    public Hashtable<String, String> filePaths = new Hashtable<>();
    /**
     * Only getResourcePath reads this map and nothing in this class writes it, so unless another
     * caller fills it every lookup falls through to resolveConfigPath.
     */
    public Hashtable<String, String> fileNames = new Hashtable<>();
    /**
     * Stores each size array under a lowercased key exactly as the caller passes it; no method
     * here computes sizes from the saved files.
     */
    public Hashtable<String, int[]> imageSizes = new Hashtable<>();


    /**
     * The three maps already exist from their field initializers before this body runs, and the
     * body sets no field of this instance.
     */
    public ImageCache() {
        super();
        int seed = StringDecoder.shiftSeed();
        StringDecoder.decodeShifted(53, 4, seed * 4 % seed == 0 ? "" : StringDecoder.decodeRange("", 73, 50));
        seed = StringDecoder.shiftSeed();
        StringDecoder.decodeShifted(38, 2, seed * 2 % seed != 0 ? StringDecoder.decodeRange("", 71, 18) : "");
        seed = StringDecoder.shiftSeed();
        StringDecoder.decodeShifted(50, 2, seed * 4 % seed != 0 ? StringDecoder.decodeOffset("", 63) : "");
        seed = StringDecoder.shiftSeed();
        StringDecoder.decodeShifted(16, 2, seed * 3 % seed != 0 ? StringDecoder.decodeString(53, 66, "") : "");
        seed = StringDecoder.shiftSeed();
        StringDecoder.decodeShifted(96, 2, seed * 5 % seed == 0 ? "" : StringDecoder.decodeOffset("", 64));
        seed = StringDecoder.shiftSeed();
        StringDecoder.decodeShifted(120, 1, seed * 5 % seed == 0 ? "" : StringDecoder.decodeString(106, 64, ""));
        seed = StringDecoder.shiftSeed();
        StringDecoder.decodeShifted(20, 3, seed * 2 % seed == 0 ? "" : StringDecoder.decodeWithKey(90, ""));
        seed = StringDecoder.shiftSeed();
        StringDecoder.decodeShifted(43, 3, seed * 5 % seed == 0 ? "" : StringDecoder.decodeRange("", 23, 21));
        seed = StringDecoder.shiftSeed();
        StringDecoder.decodeShifted(37, 3, seed * 5 % seed == 0 ? "" : StringDecoder.decodeSlice("", 9, 47));
    }

    /**
     * Saves the bitmap to a file.
     * @param key The file key.
     * @param bitmap The bitmap.
     */
    public void saveBitmap(String key, Bitmap bitmap) {

        // A new random name is made for every save, so a key's old file is deleted rather than
        // overwritten; saving "Logo" and then "logo" deletes the first file and leaves only the
        // second path under "logo".
        String filePath = createCacheFilePath();
        int seed = StringDecoder.rangeSeed();
        StringDecoder.decodeRange(seed * 2 % seed == 0 ? "" : StringDecoder.decodeSlice("", 70, 70), 3, 16);
        seed = StringDecoder.rangeSeed();
        StringDecoder.decodeRange(seed * 2 % seed != 0 ? StringDecoder.decodeSpan("", 80, 73) : "", 3, 124);

        try {
            // Keys are lowercased on every access, so "Icon" and "ICON" share one entry.
            if (filePaths.containsKey(key.toLowerCase())) {
                deleteFile(filePaths.get(key.toLowerCase()));
            }
            FileOutputStream fos = new FileOutputStream(filePath);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            // The path is recorded only after compress and close finish; an IOException from
            // opening or closing the stream jumps to the catch and skips the put.
            filePaths.put(key.toLowerCase(), filePath);
            seed = StringDecoder.rangeSeed();
            StringDecoder.decodeRange(seed * 5 % seed != 0 ? StringDecoder.decodeOffset("", 36) : "", 4, 107);
            seed = StringDecoder.rangeSeed();
            StringDecoder.decodeRange(seed * 4 % seed == 0 ? "" : StringDecoder.decodeString(117, 73, ""), 2, 35);
        } catch (IOException ex) {
            seed = StringDecoder.rangeSeed();
            StringDecoder.decodeRange(seed * 3 % seed != 0 ? StringDecoder.decodeMasked(45, 95, "") : "", 2, 19);
            seed = StringDecoder.rangeSeed();
            StringDecoder.decodeRange(seed * 4 % seed == 0 ? "" : StringDecoder.decodeWithKey(125, ""), 5, 113);
            ex.getMessage();
        }

    }

    /**
     * Saves the input stream to a file. The streams are closed upon method exit.
     * @param key The file key.
     * @param is The input stream.
     */
    public void saveStream(String key, InputStream is) {

        String filePath = createCacheFilePath();
        int seed = StringDecoder.indexSeed();
        StringDecoder.decodeIndexed(seed * 4 % seed == 0 ? "" : StringDecoder.decodeIndexed("", 64), 3);
        seed = StringDecoder.indexSeed();
        StringDecoder.decodeIndexed(seed * 2 % seed != 0 ? StringDecoder.decodeIndexed("", 121) : "", 3);

        try {
            if (filePaths.containsKey(key.toLowerCase())) {
                deleteFile(filePaths.get(key.toLowerCase()));
            }
            FileOutputStream os = null;

            // Copies in 4096-byte chunks until read returns -1; a 10000-byte stream is written as
            // 4096, 4096 and 1808 bytes.
            final byte[] data = new byte[4096];
            int count;

            try {
                os = new FileOutputStream(filePath);
                while ((count = is.read(data)) != -1) {
                    os.write(data, 0, count);
                }
            } catch (Exception ex) {
                // a failed copy still closes the streams and records the path
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException ex) {
                        // closing errors are ignored
                    }
                }
            }
            // The input stream is closed here, after the output; an IOException from this close
            // reaches the outer catch, so the key is not recorded.
            is.close();
            filePaths.put(key.toLowerCase(), filePath);
            seed = StringDecoder.indexSeed();
            StringDecoder.decodeIndexed(seed * 5 % seed == 0 ? "" : StringDecoder.decodeRange("", 23, 58), 4);
            seed = StringDecoder.indexSeed();
            StringDecoder.decodeIndexed(seed * 4 % seed == 0 ? "" : StringDecoder.decodeRotated(71, ""), 1);
        } catch (IOException ex) {
            seed = StringDecoder.indexSeed();
            StringDecoder.decodeIndexed(seed * 2 % seed != 0 ? StringDecoder.decodeShifted(5, 78, "") : "", 1);
            seed = StringDecoder.indexSeed();
            StringDecoder.decodeIndexed(seed * 2 % seed != 0 ? StringDecoder.decodeString(111, 63, "") : "", 4);
            ex.getMessage();
        }
    }

    /**
     * Removes the bitmap from the cache and from the filesystem.
     * @param key Key to identify the bitmap.
     * @return Indicates if the operation was successful.
     */
    public boolean remove( String key ) {
        // Returns false when the key has no cached file, or when the file could not be deleted.
        boolean result = false;

        String filePath = filePaths.get(key.toLowerCase());

        if (filePath != null ) {
            // The entry is removed before the delete, so the key is gone from the map even when
            // the file stays on disk.
            filePaths.remove(key.toLowerCase());
            result = deleteFile(filePath);
        }

        return result;
    }

    /**
     * @return A unique file path for the cache.
     */
    public final String createCacheFilePath() {
        // Each call builds a new name from a random UUID, so two saves do not share a file.
        File cache = getCacheDir();
        return cache.getAbsolutePath().concat("").concat(UUID.randomUUID().toString());
    }

    /**
     * @return The cache directory.
     */
    public final File getCacheDir() {
        // Context.getDir creates the named directory when it is missing; mode 0 makes it private
        // to the app, and the name is built by the controller's withPrefix.
        Context context = AppController.getInstance().getContext();
        AppController environment = AppController.getInstance();
        int seed = StringDecoder.rangeSeed();
        return context.getDir(
                environment.withPrefix(StringDecoder.decodeRange(seed * 2 % seed != 0
                        ? StringDecoder.decodeString(109, 113, "") : "", 2, 90), ""), 0);
    }

    /**
     * @param filePath The path of the file to delete.
     * @return true if the file was deleted successfully.
     */
    public final boolean deleteFile(String filePath) {
        // File.delete returns false instead of throwing when the file is absent or cannot be
        // removed.
        File file = new File(filePath);
        return file.delete();
    }

    /**
     * Files saved through this cache win over configuration resources; on a miss the key is passed
     * on in its original case.
     */
    public String getFilePath(String key) {
        if (!filePaths.containsKey(key.toLowerCase()))
            return findResourcePath(key);
        else
            return filePaths.get(key.toLowerCase());
    }


    /**
     * A mapped name is returned when present; otherwise the configuration resource path is
     * resolved.
     */
    public String getResourcePath(String key) {
        if (!fileNames.containsKey(key))
            return resolveConfigPath(key);
        else
            return fileNames.get(key.toLowerCase());
    }


    /**
     * Returns null when no size was stored for the key.
     */
    public int[] getImageSize(String key) {
        return imageSizes.get(key.toLowerCase());
    }

    /**
     * Returns the previous array for the key, or null if there was none.
     */
    public int[] putImageSize(String key, int[] imageSize) {
        return imageSizes.put(key.toLowerCase(), imageSize);
    }

    /**
     * Returns null when there is no current reader, the reader has no resource for the key, or the
     * resource path is empty; otherwise the result depends on how the resource host compares with
     * two decoded names.
     */
    public final String resolveConfigPath(String key) {
        String absolute = null;
        ConfigurationReader cr = SettingsStore.getInstance().currentReader;

        if (cr != null) {
            ConfigurationResource res = cr.getResource(key);

            if (res == null) {
                return null;
            }

            String uri = res.resource.path;

            if (!TextUtils.isEmpty(uri)) {

                // The resource path is appended directly to the absolute path of the controller's
                // directory.
                absolute = AppController.getInstance()
                        .getDirectory("").getAbsolutePath().concat("").concat(uri);

                File file = new File(absolute);

                // An existing file is returned at once when its host matches the first decoded
                // name, ignoring case.
                if (file.exists()) {
                    int seed = StringDecoder.stringSeed();
                    if (res.resource.host.equalsIgnoreCase(StringDecoder.decodeString(3, 24,
                            seed * 4 % seed != 0 ? StringDecoder.decodeShifted(122, 45, "") : ""))) {
                        return absolute;
                    }
                }

                // This check runs whether or not the file exists, so a host matching the second
                // name yields the absolute path even for a missing file, and every other host
                // yields null.
                int seed = StringDecoder.stringSeed();
                if (!res.resource.host.equalsIgnoreCase(StringDecoder.decodeString(3, 16,
                        seed * 5 % seed == 0 ? "" : StringDecoder.decodeRotated(112, "")))) {
                    return null;
                }
                return absolute;
            }
        }

        return null;
    }

    /**
     * Follows the same steps as resolveConfigPath but accepts a wider set of hosts, so it may
     * return a path that resolveConfigPath rejects.
     */
    public final String findResourcePath(String key) {
        String absolute = null;

        ConfigurationReader cr = SettingsStore.getInstance().currentReader;

        if (cr != null) {

            ConfigurationResource res = cr.getResource(key);

            if (res == null) {
                return null;
            }
            String uri = res.resource.path;

            if (!TextUtils.isEmpty(uri)) {
                absolute = AppController.getInstance().getDirectory("").getAbsolutePath().concat("").concat(uri);

                File file = new File(absolute);
                int seed;
                // The first host check needs both an existing file and a non-null host before it
                // can return early.
                if (file.exists() && res.resource.host != null) {
                    seed = StringDecoder.stringSeed();
                    if (res.resource.host.equalsIgnoreCase(StringDecoder.decodeString(6, 32,
                            seed * 3 % seed == 0 ? "" : StringDecoder.decodeWithKey(115, "")))) {
                        return absolute;
                    }
                }

                // The host is accepted if it equals any of four decoded names, ignoring case, or
                // begins with either of two decoded prefixes, a case-sensitive test; the file does
                // not have to exist.
                if (res.resource.host.equalsIgnoreCase(StringDecoder.decodeString(5, 93, (seed = StringDecoder.stringSeed()) * 5 % seed == 0 ? "" : StringDecoder.decodeMasked(31, 86, "")))
                        || res.resource.host.equalsIgnoreCase(StringDecoder.decodeString(1, 82, (seed = StringDecoder.stringSeed()) * 2 % seed != 0 ? StringDecoder.decodeRange("", 68, 81) : ""))
                        || res.resource.host.equalsIgnoreCase(StringDecoder.decodeString(1, 6, (seed = StringDecoder.stringSeed()) * 3 % seed != 0 ? StringDecoder.decodeString(21, 21, "") : ""))
                        || res.resource.host.startsWith(StringDecoder.decodeString(1, 91, (seed = StringDecoder.stringSeed()) * 4 % seed == 0 ? "" : StringDecoder.decodeRotated(14, "")))
                        || res.resource.host.startsWith(StringDecoder.decodeString(2, 86, (seed = StringDecoder.stringSeed()) * 4 % seed != 0 ? StringDecoder.decodeOffset("", 99) : ""))
                        || res.resource.host.equalsIgnoreCase(StringDecoder.decodeString(4, 50, (seed = StringDecoder.stringSeed()) * 3 % seed == 0 ? "" : StringDecoder.decodeSpan("", 97, 114)))) {

                    return absolute;
                }
                return null;
            }

        }

        return null;
    }

    /**
     * Converts the bitmap to a file and then stores it in the media store.
     * @param resolver Content resolver of the activity.
     * @param bitmap The bitmap to store.
     * @return Returns the file URI.
     */
    public String saveToMediaStore(ContentResolver resolver, Bitmap bitmap) {

        // Create the media provider item.
        ContentValues values = new ContentValues();
        // The new media row gets a single value, whose column name and content both come from the
        // decoder.
        int seed = StringDecoder.offsetSeed();
        String column = StringDecoder.decodeOffset(seed * 3 % seed == 0 ? "" : StringDecoder.decodeOffset("", 111), 3);
        seed = StringDecoder.offsetSeed();
        values.put(
                column,
                StringDecoder.decodeOffset(seed * 3 % seed == 0 ? "" : StringDecoder.decodeWithKey(102, ""), 6));

        Uri uri = null;

        try {
            // The row is created first and the image is written into it afterwards through the URI
            // the resolver returns.
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            if (bitmap != null) {

                // Gets a stream from the item just created.
                File file = new File(uri.toString());
                file.getParentFile().mkdirs();
                OutputStream out = resolver.openOutputStream(uri);

                try {

                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

                } finally {
                    out.close();
                }

            } else {
                // A null bitmap removes the row just inserted, so no empty entry is left behind
                // and the method returns null.
                resolver.delete(uri, null, null);
                uri = null;
            }
        } catch (Exception ex) {
            // Any failure after the insert deletes the row, so a failed write leaves no partial
            // entry and the result is null.
            if (uri != null) {
                resolver.delete(uri, null, null);
                uri = null;
            }
        }

        // Callers get the content URI as a string, or null for every failure path.
        String result = (uri != null ? uri.toString() : null);
        seed = StringDecoder.offsetSeed();
        StringDecoder.decodeOffset(seed * 3 % seed != 0 ? StringDecoder.decodeString(63, 114, "") : "", 2);
        seed = StringDecoder.offsetSeed();
        StringDecoder.decodeOffset(seed * 5 % seed == 0 ? "" : StringDecoder.decodeSpan("", 49, 62), 4);
        return result;

    }

    /**
     * @param bitmap The image to save.
     * @param filename The filename of the image.
     * @return The MediaStore URI.
     */
    public final String saveToGallery(Bitmap bitmap, String filename) {

        int seed = StringDecoder.keySeed();
        // The stored display name is the given filename followed by a decoded suffix.
        String full_filename = filename + StringDecoder.decodeWithKey(3, seed * 3 % seed != 0 ? StringDecoder.decodeSlice("", 83, 44) : "");
        String uri = "";

        try {
            ContentValues values = new ContentValues();
                seed = StringDecoder.keySeed();
                values.put(StringDecoder.decodeWithKey(2, seed * 2 % seed == 0 ? "" : StringDecoder.decodeOffset("", 80)), full_filename);
                seed = StringDecoder.keySeed();
                String column = StringDecoder.decodeWithKey(3, seed * 4 % seed != 0 ? StringDecoder.decodeRotated(1, "") : "");
                seed = StringDecoder.keySeed();
                values.put(column,
                        StringDecoder.decodeWithKey(5, seed * 4 % seed != 0 ? StringDecoder.decodeWithKey(42, "") : ""));
                seed = StringDecoder.keySeed();
                // Environment.DIRECTORY_PICTURES is stored under a decoded column, so the row is
                // placed in the Pictures collection.
                values.put(StringDecoder.decodeWithKey(5, seed * 4 % seed == 0 ? "" : StringDecoder.decodeString(54, 31, "")), Environment.DIRECTORY_PICTURES);

                Uri pictureUri = AppController.getInstance().getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // A failed insert returns an empty string, not null as saveToMediaStore does.
                if (pictureUri == null) return uri;
                OutputStream os = AppController.getInstance().getContext().getContentResolver().openOutputStream(pictureUri);

                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                } finally {
                    os.close();
                }

            // The URI is assigned only after the bitmap has been written and the stream closed; an
            // IOException leaves the empty string.
            uri = pictureUri.toString();

        } catch (IOException e) {
            // an empty URI is returned on failure
        }
        return uri;
    }

    /**
     * @param bitmap The bitmap to store.
     * @param filename The file name to use.
     * @return The resulting URI.
     */
    public final String saveToPictures(Bitmap bitmap, String filename) {

        String uri = "";

        try {
            // Writes straight into the shared Pictures directory; FileOutputStream replaces any
            // file that already has the same name.
            File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            int seed;
            File file = new File(root, filename + StringDecoder.decodeIndexed((seed = StringDecoder.indexSeed()) * 3 % seed == 0 ? "" : StringDecoder.decodeWithKey(10, ""), 5));
            FileOutputStream os = new FileOutputStream(file);

            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            } finally {
                os.close();
            }

            // Returns a file scheme URI for the written file rather than a media store content
            // URI.
            uri = Uri.fromFile(file).toString();

        } catch (IOException e) {
            // an empty URI is returned on failure
        }

        return uri;
    }
}
