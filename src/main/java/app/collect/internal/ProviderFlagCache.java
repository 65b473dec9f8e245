/*
 * Caches the key/value rows of one content-provider URI and hands them out as an immutable-looking
 * map. getInstance keeps one cache per URI in a shared map, and each cache registers a content
 * observer on its URI when it is built. getSnapshot loads rows lazily through double-checked
 * locking on lock. invalidate drops the snapshot, bumps Flags.generation and notifies the
 * registered listeners, so the next read queries the provider again.
 */
package app.collect.internal;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Provides access to a provider. */
public final class ProviderFlagCache implements
               FlagSource {
    /**
     * Shared per-URI registry, guarded by the ProviderFlagCache class monitor in getInstance.
     */
    public static final Map<Uri, ProviderFlagCache> instances;
    public final ContentResolver resolver;

    static {
        instances = new androidx.collection.ArrayMap<>();
    }

    /**
     * Volatile so that the unlocked first read in getSnapshot sees a fully built map; null means
     * no snapshot is loaded or the last load failed.
     */
    public volatile Map<String, String> values;
    public static final String[] projection;
    public final Object lock = new Object();
    public final Uri uri;
    public final List<BorderedCell> listeners;

        /**
         * Clearing values under lock keeps a concurrent getSnapshot from storing an old load after
         * this reset, and the generation counter is bumped in the same critical section.
         */
        public final void invalidate() {
            synchronized (lock){
                values = null;
                Flags.generation.incrementAndGet();
            }
            // Listeners are iterated under this object's monitor, so changes to the list must hold
            // the same monitor.
            synchronized (this) {
                for (BorderedCell listener : listeners) {
                    listener.onInvalidated();
                }
            }
        }

        public ProviderFlagCache(ContentResolver contentResolver, Uri uri) {
            listeners = new ArrayList<BorderedCell>();
            resolver = contentResolver;
            this.uri = uri;
            // Registration can throw SecurityException, which getInstance turns into a null
            // result.
            contentResolver.registerContentObserver(uri, false, new ProviderObserver(this));
        }

        public static ProviderFlagCache getInstance(ContentResolver contentResolver, Uri uri) {
            ProviderFlagCache cache;
            synchronized (ProviderFlagCache.class){
                cache = instances.get(uri);
                if(cache == null) 
                {
                    try
                    {
                        cache = new ProviderFlagCache(contentResolver, uri);
                    }
                    catch (SecurityException securityexception)
                    {
                        // Nothing is cached for this URI, so a later call tries construction
                        // again.
                        return null;
                    }
                    try
                    {
                        instances.put(uri, cache);
                    }
                    catch (SecurityException securityexception)
                    {
                        // the new instance is still returned, just not cached
                    }
                }
            }
            
            return cache;
        }

        @Override
        public final Object getValue(String s) {
            Map<?, ?> map = getSnapshot();
            return (String)map.get(s);
        }

        public final Map<String, String> getSnapshot() {
            // Fast path: once a snapshot exists, reads take no lock.
            Map<String, String>  snapshot = this.values;
            if (snapshot == null) {
                synchronized (lock) {
                    snapshot = this.values;
                    if (snapshot == null) {
                        snapshot = loadValues();
                        this.values = snapshot;
                    }
                }
            }
            // loadValues returns null on failure, so values stays null, callers get an empty map,
            // and the next call retries the query.
            if (snapshot != null) {
                return snapshot;
            } else {
                return Collections.emptyMap();
            }
        }

        /**
         * Queries the URI with the two-column projection, using column 0 as the key and column 1
         * as the value of each row.
         */
        public final Map<String,String> loadValues() {
            try
            {
                Map<String, String> loaded;
                loaded = b.b.a.k.i.Y0(() -> {
                    Cursor cursor = resolver.query(uri, projection, null, null, null);
                    if (cursor == null) {
                        return Collections.emptyMap();
                    }
                    Map<String, String>  map;
                    try {
                        int j = cursor.getCount();
              
                        if(j ==0)
                        {
                            return Collections.emptyMap();
                        }
                        // Up to 256 rows go into an ArrayMap presized to the row count; larger
                        // results use a HashMap.
                        if(j <= 256) map = new androidx.collection.ArrayMap<>(j);
                        else
                        {
                            // With load factor 1 and capacity equal to the row count, a 300-row
                            // result fits without rehashing.
                            float f = 1F;
                            map = new HashMap<>(j, f);
                        }
                        j = 0;   
                        while (cursor.moveToNext()) 
                        {
                            // If two rows share a key, the later row wins.
                            map.put(cursor.getString(j), cursor.getString(1));
                        }
                        return map;
                    } finally {
                        cursor.close();
                    }
                });
                return loaded;
            }
            catch (SecurityException | SQLiteException ex)
            {
                int j = b.r.a_2.a_3.t();
                b.r.a_2.a_3.u(5,
                    (j * 2) % j == 0 ? "":
              b.r.a_2.a_3.o("", 118));
                j = b.r.a_2.a_3.t();
                b.r.a_2.a_3.u(3, (j * 3) % j != 0 ? b.r.a_2.a_3.d(71, 52, ""):
                "");
                // Provider permission or database errors produce null rather than an exception.
                return null;
            }
        }

        static 
        {
            // The projection array's slot order matters because loadValues reads the key from
            // index 0 and the value from index 1.
            String as[] = new String[2];
            
            int i = b.r.a_2.a_3.h();
            as[0] = b.r.a_2.a_3.i(5, 112, i * 4 % i != 0 ? b.r.a_2.a_3.m(83, 12, "") : "");
                i = b.r.a_2.a_3.h();
                as[1] = b.r.a_2.a_3.i(3, 49, (i * 5)  %i == 0 ? "" : b.r.a_2.a_3.m(25, 25, ""));
                projection =   as;
        }
    
}
