/*
 * Deletes app-private directories whose names match one of three prefixes. The constructor builds
 * the prefixes with StringDecoder. clearStaleCaches lists the app's data directory, tests each
 * entry with isCacheEntry and passes each match to clearCacheDir. clearCacheDir may shorten the
 * name, opens the directory through Context.getDir, deletes its direct children and then the
 * directory itself.
 */
package app.core2;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import util.text.decoder.StringDecoder;

public class CacheCleaner {

    public String prefixOne;
    public String prefixTwo;
    public String prefixThree;

    public Context context;

    public CacheCleaner(Context context) {
        int seed0 = StringDecoder.checkValue();
        this.prefixOne = StringDecoder.unwrap(2, 5,
                seed0 * 2 % seed0 == 0 ? "" : StringDecoder.reveal(124, ""));
        int seed1 = StringDecoder.checkValue();
        this.prefixTwo = StringDecoder.unwrap(3, 75,
                seed1 * 4 % seed1 != 0 ? StringDecoder.decode("", 27, 105) : "");
        int seed2 = StringDecoder.checkValue();
        this.prefixThree = StringDecoder.unwrap(4, 11,
                seed2 * 2 % seed2 == 0 ? "" : StringDecoder.decipher("", 7, 126));
        this.context = context;
    }

    public void clearStaleCaches() {
        ArrayList<String> cacheNames = new ArrayList<String>();
        cacheNames.add(prefixOne);
        cacheNames.add(prefixTwo);
        cacheNames.add(prefixThree);
        File appFolder = new File(context.getApplicationInfo().dataDir);
        // File.list returns null when the data directory cannot be read, and the loop would then
        // throw a NullPointerException.
        for (String folderName : appFolder.list()) {
            if (isCacheEntry(folderName)) {
                clearCacheDir(folderName);
            }
        }
    }

    public final void clearCacheDir(String name) {
        int seed = StringDecoder.markerValue();
        // A name is shortened only when the split gives exactly two parts, and then its second
        // part is used. Any other count leaves the full name for getDir.
        String[] splitted = name.split(StringDecoder.unmask(seed * 5 % seed == 0 ? "" : StringDecoder.reveal(8, ""), 3));
        if (splitted.length == 2) {
            name = splitted[1];
        }

        // Context.getDir creates the directory if it does not exist, so the code below can run on
        // a new, empty directory.
        File cacheDir = context.getDir(name, Context.MODE_PRIVATE);
        if (cacheDir.isDirectory()) {
            String[] children = cacheDir.list();
            for (String file : children) {
                File toBeDeleted = new File(cacheDir.getAbsolutePath() + "" + file);
                toBeDeleted.delete();
            }
        }

        // File.delete removes a directory only when it is empty. Its boolean result is ignored
        // here, as are the results of the child deletions.
        cacheDir.delete();
    }

    public final boolean isCacheEntry(String name) {
        int seed0 = StringDecoder.stampValue();
        // Each test adds a decoded string in front of a prefix. The first match returns true, and
        // a name that matches none returns false.
        if (name.startsWith(StringDecoder.reveal(3, seed0 * 4 % seed0 == 0 ? "" : StringDecoder.reveal(120, "")) + prefixOne)) {
            return true;
        }
        int seed1 = StringDecoder.stampValue();
        if (name.startsWith(StringDecoder.reveal(3, seed1 * 4 % seed1 != 0 ? StringDecoder.untangle(3, 27, "") : "") + prefixTwo)) {
            return true;
        }
        int seed2 = StringDecoder.stampValue();
        if (name.startsWith(StringDecoder.reveal(2, seed2 * 5 % seed2 == 0 ? "" : StringDecoder.restore(119, 88, "")) + prefixThree)) {
            return true;
        }
        return false;
    }
}
