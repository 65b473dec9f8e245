package app.flags;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.strings.StringDecoder;

/** Cached view of the flag URI. */
public final class ActionClickListener {
  /** Instances by URI. */
  public static final ConcurrentHashMap<Uri, ActionClickListener> CACHE = new ConcurrentHashMap<>();

  /** The snapshot of property values. */
  public volatile Map<String, String> cachedValues;

  /** Guards loading of cache values. */
  public final Object cacheLock = new Object();

  /** Resolver to obtain values. */
  public final ContentResolver resolver;

  /** URI to query for property values. */
  public final Uri uri;

  /** Guards list of observers. */
  public final Object observerLock = new Object();

  /** Listens for changes from others, drops cache and notifies. */
  public final ContentObserver observer = new EventParams(this);

  /** Collection of observers to notify of changes. */
  public final List<ComponentHost> observers = new ArrayList<>();

  /** Query projection. */
  public static final String[] PROJECTION;

  static {
    String[] projection = new String[2];
    int guard = StringDecoder.guardSeed();
    projection[0] = StringDecoder.decode(guard * 2 % guard == 0 ? ""
        : StringDecoder.decodeAt(68, 120, ""), 5);
    int guard2 = StringDecoder.guardSeed();
    projection[1] = StringDecoder.decode(guard2 * 3 % guard2 != 0
        ? StringDecoder.decodeChars(38, "") : "", 2);
    PROJECTION = projection;
  }

  public ActionClickListener(ContentResolver resolver, Uri uri) {
    this.resolver = resolver;
    this.uri = uri;
  }

  /** Returns the values, or an empty map if they can't be read. */
  public final Map<String, String> getValues() {
    final Map<String, String> values;
    int guard = StringDecoder.guardValue();
    if (FlagValue
        .hasPermission(StringDecoder.decodeKeyed(28, 4,
            guard * 5 % guard == 0 ? ""
            : StringDecoder.decodeText("", 45)))) {
      // Read fresh values, bypassing the cache.
      values = loadValues();
    } else {
      // Use the cached values.
      values = cachedValues;
    }
    if (values == null) {
      synchronized (cacheLock) {
        if (cachedValues == null) {
          cachedValues = loadValues();
        }
        return cachedValues != null ? cachedValues : Collections.<String, String>emptyMap();
      }
    }
    return values;
  }

  public final Map<String, String> loadValues() {
    try {
      Map<String, String> values = new HashMap<>();
      Cursor cursor = resolver.query(uri, PROJECTION, null, null, null);
      if (cursor != null) {
        try {
          while (cursor.moveToNext()) {
            values.put(cursor.getString(0), cursor.getString(1));
          }
        } finally {
          cursor.close();
        }
      }
      return values;
    } catch (SecurityException | SQLiteException sox) {
      // The provider couldn't be queried.
      int guard = StringDecoder.guardBase();
      StringDecoder.decodeString(guard * 5 % guard == 0 ? ""
          : StringDecoder.decodeValue("", 14, 101), 28, 2);
      int guard2 = StringDecoder.guardBase();
      StringDecoder.decodeString(guard2 * 2 % guard2 != 0
          ? StringDecoder.decodeString("", 80, 6) : "", 123, 2);
      return null;
    }
  }
}
