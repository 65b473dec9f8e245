/*
 * Keeps bitmaps under string keys within a byte budget, evicting least recently used entries
 * first. cache holds the bitmaps while recentKeys holds the same keys newest first, and put, get
 * and removeByPrefix must keep both in step. put and get move a key to the front, and put evicts
 * from the tail until the running byte total fits. Each of these methods synchronizes on the
 * instance, so currentSize and both collections change together.
 */
package app.cache2;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.LinkedList;

import decoding.strings.Strings.StringDecoder;

public class BitmapLruCache
{
    /**
     * Byte budget compared against the running total of sizeOf values.
     */
    public int maxSize;
    /**
     * Running sum of sizeOf for stored bitmaps, raised in put and lowered on eviction and in
     * removeByPrefix.
     */
    public int currentSize;
    public LinkedHashMap<String, Bitmap> cache;
    /**
     * Newest key first; removeLast takes the eviction candidate.
     */
    public LinkedList<String> recentKeys;

    public BitmapLruCache(int maxSize)
    {
        this.cache = new LinkedHashMap<String, Bitmap>();
        this.recentKeys = new LinkedList<String>();
        this.currentSize = 0;
        // decoded messages are not used
        int key = StringDecoder.currentKey();
        StringDecoder.decode(2, 10, key * 3 % key != 0 ? StringDecoder.unscramble(23, 84, "") : "");
        int key1 = StringDecoder.currentKey();
        StringDecoder.decode(4, 30, key1 * 5 % key1 == 0 ? "" : StringDecoder.unscrambleText("", 112, 114));
        int key2 = StringDecoder.currentKey();
        StringDecoder.decode(4, 83, key2 * 4 % key2 != 0 ? StringDecoder.reveal(11, "") : "");
        this.maxSize = maxSize;
    }

    public void put(String key, Bitmap value)
    {
        synchronized (this)
        {
            // A bitmap larger than the whole budget is never stored, and the cache is left
            // unchanged.
            if (this.sizeOf(value) > this.maxSize) {
                int decodeKey = StringDecoder.currentKey();
                StringDecoder.decode(2, 68, decodeKey * 4 % decodeKey != 0 ? StringDecoder.reveal(76, "") : "");
                int decodeKey1 = StringDecoder.currentKey();
                StringDecoder.decode(4, 48, decodeKey1 * 5 % decodeKey1 == 0 ? "" : StringDecoder.unscrambleText("", 48, 34));
            }
            else if (this.recentKeys.contains(key)) {
                this.recentKeys.remove(key);
                this.recentKeys.addFirst(key);
            }
            else {
                // The size is added before evicting so the loop makes room for the incoming
                // bitmap: with maxSize 100, currentSize 70 and a new bitmap of 40, the total 110
                // forces evictions until it is at most 100.
                this.currentSize += this.sizeOf(value);
                while (this.currentSize > this.maxSize && this.cache.size() > 0) {
                    final String last = this.recentKeys.removeLast();
                    final Bitmap get = this.cache.get(last);
                    // Only subtract when the evicted key actually had a bitmap in the map.
                    if (get != null) {
                        this.currentSize -= this.sizeOf(get);
                    }
                    this.cache.remove(last);
                }
                this.cache.put(key, value);
                this.recentKeys.addFirst(key);
                int decodeKey = StringDecoder.currentKey();
                StringDecoder.decode(2, 29, decodeKey * 3 % decodeKey == 0 ? "" : StringDecoder.reveal(106, ""));
                int decodeKey1 = StringDecoder.currentKey();
                StringDecoder.decode(3, 73, decodeKey1 * 5 % decodeKey1 != 0 ? StringDecoder.decipher(6, 9, "") : "");
                int decodeKey2 = StringDecoder.currentKey();
                StringDecoder.decode(4, 30, decodeKey2 * 5 % decodeKey2 != 0 ? StringDecoder.unscrambleText("", 23, 67) : "");
                this.cache.size();
            }
        }
    }

    /**
     * A hit moves the key to the front so it is evicted last; a miss returns null and leaves the
     * order untouched.
     */
    public Bitmap get(String key) {
        synchronized (this)
        {
            if (this.recentKeys.contains(key)) {
                this.recentKeys.remove(key);
                this.recentKeys.addFirst(key);
                return this.cache.get(key);
            }
            return null;
        }
    }

    /**
     * Bytes per row times rows; getRowBytes 400 and height 50 give 20000.
     */
    public final int sizeOf(final Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * Removes every key that equals s ignoring case or passes the startsWith test built from s,
     * updating the size and both collections.
     */
    public void removeByPrefix(final String s) {
        synchronized (this) {
            // iterate over a copy so entries can be removed
            final Object[] keys = this.cache.keySet().toArray();
            for (int i = 0; i < keys.length; i++) {
                final String next = (String) keys[i];
                if (next.equalsIgnoreCase(s) || next.startsWith(s + "")) {
                    int key = StringDecoder.shiftKey();
                    StringDecoder.restore(6, key * 2 % key == 0 ? "" : StringDecoder.revealText("", 120));
                    int key1 = StringDecoder.shiftKey();
                    StringDecoder.restore(1, key1 * 5 % key1 == 0 ? "" : StringDecoder.unscrambleText("", 64, 24));
                    int key2 = StringDecoder.shiftKey();
                    StringDecoder.restore(4, key2 * 3 % key2 != 0 ? StringDecoder.decipherText("", 79, 18) : "");
                    // The size is taken from the stored bitmap before removal, since sizeOf needs
                    // it.
                    this.currentSize -= this.sizeOf(this.cache.get(next));
                    this.cache.remove(next);
                    this.recentKeys.remove(next);
                }
            }
        }
    }
}
