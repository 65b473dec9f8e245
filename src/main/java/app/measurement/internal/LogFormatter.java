/*
 * Builds readable strings from events, parameters, bundles and user properties for log output. If
 * debug logging is off, each formatter returns the input's own toString or the name unchanged.
 * Otherwise names go through mapName, which finds a known generic name in one of three static
 * table pairs and swaps in a string built from the matching replacement. Each pair has its own
 * process-wide AtomicReference cache, shared by all instances and filled lazily under a lock on
 * that reference.
 */
package app.measurement.internal;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.atomic.AtomicReference;

import shared.text.decoding.StringDecoder;

public final class LogFormatter extends LifecycleComponent {
  @Override
  public final boolean needsInitialization() {
    return false;
  }

  /**
   * Each cache array is created on the first match, with the same length as its replacement table,
   * and is indexed by the position of the matched generic name.
   */
  public static final AtomicReference<String[]> eventNameCache = new AtomicReference<>();
  public static final AtomicReference<String[]> paramNameCache = new AtomicReference<>();
  public static final AtomicReference<String[]> userPropertyNameCache = new AtomicReference<>();

  public LogFormatter(AppContext app) {
    super(app);
  }

  /**
   * Debug formatting applies only when the context allows logging and the logger accepts level 3.
   */
  public final boolean isDebugLoggable() {
    AppSettings settings = app.settings;
    return app.canLog() && app.getLogger().isLoggable(3);
  }

  // Looks the name up in generics and returns the matching replacement, building each entry once per cache.
  public static String mapName(String name, String[] generics, String[] replacements, AtomicReference<String[]> cacheRef) {
    Preconditions.checkNotNull(generics);
    Preconditions.checkNotNull(replacements);
    Preconditions.checkNotNull(cacheRef);
    // The tables are parallel: generics[i] pairs with replacements[i], so arrays of unequal length
    // are rejected before the search.
    Preconditions.checkArgument(generics.length == replacements.length);
    // The first matching index wins. If nothing matches, the name is returned exactly as given.
    for (int i = 0; i < generics.length; ++i) {
      if (EventValidator.isEqual(name, generics[i])) {
        // Locking on the reference means two threads cannot both create the array or build the
        // same slot at once.
        synchronized (cacheRef) {
          String[] cache = cacheRef.get();
          if (cache == null) {
            cache = new String[replacements.length];
            cacheRef.set(cache);
          }
          String cachedValue = cache[i];
          if (cachedValue == null) {
            // The capacity is only a sizing hint. The cached string is replacements[i] followed by
            // generics[i].
            int strLen = replacements.length + 11;
            strLen += generics[i].length();
            StringBuilder builder = new StringBuilder(strLen);
            builder.append(replacements[i]).append("").append(generics[i]).append("");
            cache[i] = builder.toString();
          }
          // Later lookups of the same name return the stored string without building it again.
          return cache[i];
        }
      }
    }
    return name;
  }

  public final String eventNameToString(String name) {
    if (name == null) {
      return null;
    }
    if (!isDebugLoggable()) {
      return name;
    }
    return mapName(name, StringTable.secondaryStrings, StringTable.primaryStrings, eventNameCache);
  }

  public final String paramsToString(EventParams params) {
    if (params == null) {
      return null;
    }
    if (!isDebugLoggable()) {
      return params.toString();
    }
    // In debug mode the output comes from bundleToString, applied to the bundle returned by
    // copyBundle.
    return bundleToString(params.copyBundle());
  }

  /**
   * Callers must pass a non-null bundle, because both branches dereference it.
   */
  public final String bundleToString(Bundle bundle) {
    if (!isDebugLoggable()) {
      return bundle.toString();
    }
    StringBuilder builder = new StringBuilder();
    // The separator depends on whether the builder is still empty, so the first entry gets a
    // different lead-in from the later ones. After it come the mapped parameter name and the value
    // from bundle.get.
    for (String k : bundle.keySet()) {
      String separator;
      if (builder.length() != 0) {
        int seed = StringDecoder.offsetSeed();
        separator = StringDecoder.decodeWithOffset(seed * 4 % seed != 0 ? StringDecoder.decodeWithStep("", 56, 80) : "", 5, 10);
      } else {
        int seed = StringDecoder.offsetSeed();
        separator = StringDecoder.decodeWithOffset(seed * 4 % seed != 0 ? StringDecoder.decodeWithKeys(36, 56, "") : "", 4, 116);
      }
      builder.append(separator);
      builder.append(paramNameToString(k));
      builder.append("");
      builder.append(bundle.get(k));
    }
    // The closing piece is appended after the loop even when the bundle has no keys.
    int seed = StringDecoder.offsetSeed();
    builder.append(StringDecoder.decodeWithOffset(seed * 4 % seed != 0 ? StringDecoder.decodeWithKey("", 3) : "", 3, 39));
    return builder.toString();
  }

  public final String sanitizeUserPropertyName(String name) {
    if (name == null) {
      return null;
    }
    if (!isDebugLoggable()) {
      return name;
    }
    int seed = StringDecoder.rangeSeed();
    // Names with this prefix are wrapped whole and never reach the user-property tables.
    if (name.startsWith(StringDecoder.decodeWithRange(seed * 4 % seed == 0 ? "" : StringDecoder.decodeWithPair(88, 102, ""), 5, 16))) {
      StringBuilder builder = new StringBuilder();
      int prefixSeed = StringDecoder.rangeSeed();
      builder.append(StringDecoder.decodeWithRange(prefixSeed * 3 % prefixSeed != 0 ? StringDecoder.decodeWithKey("", 62) : "", 5, 121)).append("").append(name).append("");
      return builder.toString();
    }
    return mapName(name, StringTable3.alternateNames, StringTable3.names, userPropertyNameCache);
  }

  /**
   * Appends the app id, the name mapped with the event-name tables, and the params from
   * paramsToString, each after its own label.
   */
  public final String eventToString(EventRecord2 event) {
    if (!isDebugLoggable()) {
      return event.toString();
    }
    StringBuilder builder = new StringBuilder();
    int seed = StringDecoder.leadSeed();
    builder.append(StringDecoder.decodeLeading(5, seed * 5 % seed != 0 ? StringDecoder.decodeWithPair(118, 43, "") : "")).append(event.appId);
    int nameSeed = StringDecoder.leadSeed();
    builder.append(StringDecoder.decodeLeading(4, nameSeed * 5 % nameSeed == 0 ? "" : StringDecoder.decodeWithBase(15, 25, ""))).append(eventNameToString(event.name));
    int paramsSeed = StringDecoder.leadSeed();
    builder.append(StringDecoder.decodeLeading(5, paramsSeed * 3 % paramsSeed == 0 ? "" : StringDecoder.decodeLeading(82, ""))).append(paramsToString(event.params)).append("");
    return builder.toString();
  }

  public final String paramNameToString(String name) {
    if (name == null) {
      return null;
    }
    if (!isDebugLoggable()) {
      return name;
    }
    return mapName(name, StringTable2.secondaryStrings, StringTable2.primaryStrings, paramNameCache);
  }

  public final String userPropertyToString(EventParcel userProperty) {
    if (!isDebugLoggable()) {
      return userProperty.toString();
    }
    StringBuilder builder = new StringBuilder();
    int seed = StringDecoder.stepSeed();
    builder.append(StringDecoder.decodeWithStep(seed * 4 % seed != 0 ? StringDecoder.decodeWithPair(64, 47, "") : "", 103, 3)).append(userProperty.origin);
    int nameSeed = StringDecoder.stepSeed();
    // The property name is mapped with the event-name tables, not the user-property ones.
    builder.append(StringDecoder.decodeWithStep(nameSeed * 3 % nameSeed != 0 ? StringDecoder.decodeWithPrefix(125, "") : "", 101, 3)).append(eventNameToString(userProperty.name));
    int paramsSeed = StringDecoder.stepSeed();
    // If params is null, paramsToString returns null, and StringBuilder appends it as the text
    // "null".
    builder.append(StringDecoder.decodeWithStep(paramsSeed * 3 % paramsSeed == 0 ? "" : StringDecoder.decodeWithRange("", 119, 80), 107, 5)).append(paramsToString(userProperty.params));
    return builder.toString();
  }
}
