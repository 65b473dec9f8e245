/*
 * Typed flag whose raw string is read from exactly one source, either a content-provider uri or a
 * SharedPreferences file, and is then parsed by a subclass. get tries two lookups,
 * getFromIdentityScope and getFromProvider, in an order set by options.providerFirst. It returns
 * the first non-null result or defaultValue. appContext, callerVerified and userUnlocked are
 * static and shared by all flags. ConfigProvider's constructor must have set appContext before get
 * is called, or get throws.
 */
package app.flags;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.UserManager;

import lib.core.compat.util.PlatformUtils;
import lib.text.codec.StringDecoder;

public abstract class FlagValue<T> {
  /**
   * Guards the installation of appContext in ConfigProvider's constructor.
   */
  public static final Object lock = new Object();
  @SuppressLint({"StaticFieldLeak"})
  public static Context appContext;
  /**
   * Null means not yet checked. ConfigProvider clears it whenever it installs a different context.
   */
  public static volatile Boolean callerVerified;
  /**
   * Cached result of the user-unlock check. It is queried again while it is null or false, so the
   * flag picks up a later unlock.
   */
  public static volatile Boolean userUnlocked;
  /**
   * Built as options.suffix + name. This is the key looked up in the uri values map and in the
   * preferences.
   */
  public final String cacheKey;
  public final T defaultValue;
  public final FlagOptions options;
  /**
   * Lazily set to the ActionClickListener that is shared per uri through
   * ActionClickListener.CACHE.
   */
  public volatile ActionClickListener uriCache = null;
  public volatile SharedPreferences prefsCache = null;
  public final String prefixedName;

  public FlagValue(FlagOptions flagOptions, String name, Object defaultValue, LongFlag accessMarker) {
    // Exactly one of prefsFile and uri must be set. Having neither or both throws
    // IllegalArgumentException.
    if (flagOptions.prefsFile == null && flagOptions.uri == null) {
      int seed = StringDecoder.seed();
      throw new IllegalArgumentException(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 76, 97) : "", 1, 107));
    } else if (flagOptions.prefsFile == null || flagOptions.uri == null) {
      this.options = flagOptions;
      String valueOf = String.valueOf(flagOptions.prefix);
      String valueOf2 = String.valueOf(name);
      // String.valueOf turns a null prefix or name into "null". A prefix "p_" with name "x" gives
      // "p_x".
      this.prefixedName = valueOf2.length() != 0 ? valueOf.concat(valueOf2) : new String(valueOf);
      String valueOf3 = String.valueOf(flagOptions.suffix);
      String valueOf4 = String.valueOf(name);
      this.cacheKey = valueOf4.length() != 0 ? valueOf3.concat(valueOf4) : new String(valueOf3);
      this.defaultValue = (T) defaultValue;
    } else {
      int seed = StringDecoder.seed();
      throw new IllegalArgumentException(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.shift(96, ""), 1, 89));
    }
  }

  public static FlagValue forBoolean(FlagOptions flagOptions, String str) {
    // Boolean flags default to FALSE, while string flags default to null.
    return new BooleanFlag(flagOptions, str, Boolean.FALSE);
  }

  public static FlagValue forString(FlagOptions flagOptions, String str) {
    return new StringFlag(flagOptions, str, null);
  }

  public static boolean isCallerAllowed() {
    if (callerVerified == null) {
      Context context = appContext;
      // Returns false without caching, so the check can still run once a context exists.
      if (context == null) {
        return false;
      }
      Context context2 = appContext;
      int l = StringDecoder.salt();
      String permission = StringDecoder.decipher(39, 5, l * 5 % l != 0 ? StringDecoder.unscramble("", 71, 63) : "");
      // The package name is only passed when the call comes from this process.
      String packageName = Binder.getCallingPid() == android.os.Process.myPid() ? context2.getPackageName() : null;
      // The check uses the current Binder caller's pid and uid. A result of 0 means granted, and
      // the outcome is cached in callerVerified.
      callerVerified = Boolean.valueOf(PlatformUtils.checkPermission(context2, permission, Binder.getCallingPid(), Binder.getCallingUid(), packageName) == 0);
    }
    return callerVerified.booleanValue();
  }

  // Runs the supplier, retrying with the caller's identity cleared if it is refused.
  public static <V> V runWithCallingIdentity(ValueSupplier<V> supplier) {
    try {
      return supplier.get();
    } catch (SecurityException unused) {
      // The second attempt runs as this process. A SecurityException from that attempt propagates,
      // and the finally block restores the caller's identity either way.
      long clearCallingIdentity = Binder.clearCallingIdentity();
      try {
        return supplier.get();
      } finally {
        Binder.restoreCallingIdentity(clearCallingIdentity);
      }
    }
  }

  public final T get() {
    if (appContext != null) {
      // With providerFirst set, the identity-scope lookup runs before getFromProvider. Without it,
      // the order is reversed.
      if (this.options.providerFirst) {
        T fromIdentityScope = getFromIdentityScope();
        if (fromIdentityScope != null) {
          return fromIdentityScope;
        }
        T fromProvider = getFromProvider();
        if (fromProvider != null) {
          return fromProvider;
        }
      } else {
        T fromProvider2 = getFromProvider();
        if (fromProvider2 != null) {
          return fromProvider2;
        }
        T fromIdentityScope2 = getFromIdentityScope();
        if (fromIdentityScope2 != null) {
          return fromIdentityScope2;
        }
      }
      // Reached when both lookups return null, for example when the key is absent or the read is
      // blocked.
      return this.defaultValue;
    }
    int nonce = StringDecoder.nonce();
    throw new IllegalStateException(StringDecoder.rotate(2, nonce * 2 % nonce == 0 ? "" : StringDecoder.shift(2, "")));
  }

  public final T getFromIdentityScope() {
    // Gives null when the options exempt this flag or when the caller lacks the checked
    // permission.
    if (this.options.identityExempt || !isCallerAllowed()) {
      return null;
    }
    String str = (String) runWithCallingIdentity(new UriValueSupplier(this));
    if (str != null) {
      return parseValue(str);
    }
    return null;
  }

  /**
   * Returns false when the caller is not allowed. Otherwise it returns the result of a
   * ResolverValueSupplier for str, run under runWithCallingIdentity.
   */
  public static boolean hasPermission(String str) {
    if (!isCallerAllowed()) {
      return false;
    }
    return ((Boolean) runWithCallingIdentity(new ResolverValueSupplier(str))).booleanValue();
  }

  public abstract T parseValue(String str);

  public abstract T readFromPrefs(SharedPreferences sharedPreferences);

  // Reads the value through the content provider or, without a uri, from shared preferences.
  @TargetApi(24)
  public final T getFromProvider() {
    int check = StringDecoder.key();
    // When hasPermission returns true, no source is read and the method returns null.
    boolean blocked = hasPermission(StringDecoder.decrypt(64, 2, check * 2 % check == 0 ? "" : StringDecoder.shift(62, "")));
    boolean unlocked = true;
    if (!blocked) {
      if (this.options.uri != null) {
        if (this.uriCache == null) {
          ContentResolver contentResolver = appContext.getContentResolver();
          Uri uri = this.options.uri;
          ActionClickListener observer = ActionClickListener.CACHE.get(uri);
          if (observer == null) {
            observer = new ActionClickListener(contentResolver, uri);
            // Only the thread whose observer wins putIfAbsent registers it with the resolver.
            // Other threads adopt the stored observer, so each uri has one registration.
            ActionClickListener existing = ActionClickListener.CACHE.putIfAbsent(uri, observer);
            if (existing == null) {
              observer.resolver.registerContentObserver(observer.uri, false, observer.observer);
            } else {
              observer = existing;
            }
          }
          this.uriCache = observer;
        }
        ActionClickListener cache = this.uriCache;
        String str = (String) runWithCallingIdentity(new FlagSupplier(this, cache));
        if (str != null) {
          return parseValue(str);
        }
      } else if (this.options.prefsFile != null) {
        // On API 24 and above, a context outside device-protected storage cannot be read while the
        // user is locked, so the method returns null then.
        if (Build.VERSION.SDK_INT >= 24 && !appContext.isDeviceProtectedStorage()) {
          if (userUnlocked == null || !userUnlocked.booleanValue()) {
            userUnlocked = Boolean.valueOf(appContext.getSystemService(UserManager.class).isUserUnlocked());
          }
          unlocked = userUnlocked.booleanValue();
        }
        if (!unlocked) {
          return null;
        }
        if (this.prefsCache == null) {
          this.prefsCache = appContext.getSharedPreferences(this.options.prefsFile, 0);
        }
        SharedPreferences sharedPreferences = this.prefsCache;
        // readFromPrefs runs only when the key is present. Otherwise the method returns null and
        // get moves on.
        if (sharedPreferences.contains(this.cacheKey)) {
          return readFromPrefs(sharedPreferences);
        }
      }
    } else {
      // The message built here is never used.
      int check1 = StringDecoder.key();
      StringDecoder.decrypt(32, 5, check1 * 3 % check1 == 0 ? "" : StringDecoder.restore("", 125));
      int check2 = StringDecoder.key();
      String message = StringDecoder.decrypt(44, 5, check2 * 5 % check2 != 0 ? StringDecoder.unmask("", 1, 67) : "");
      String valueOf = String.valueOf(this.cacheKey);
      if (valueOf.length() != 0) {
        message.concat(valueOf);
      } else {
        new String(message);
      }
    }
    return null;
  }
}
