/*
 * Decides whether a log event may be sent by sampling devices into buckets. The decision depends
 * on the event's log source, its event code and a per-device id. When enabledFlag is on, a proto
 * flag per source supplies a list of entries. Otherwise a string flag per source supplies one
 * entry in the form "tag,threshold/modulus". Each entry is turned into a bucket test by hashing
 * its tag together with the device id and comparing the unsigned remainder against threshold. The
 * flag caches, the permission result and the device id are static, so every instance shares them.
 * The constructor must have run with a context before any FlagValue.get call.
 */
package app.flags;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import experiments.tokens.ExperimentsApi;
import app.logging.ClearcutLogger;
import app.logging.LogEvent;

import androidx.annotation.VisibleForTesting;
import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import lib.core.compat.util.PlatformUtils;
import lib.text.codec.StringDecoder;

public final class ConfigProvider implements ClearcutLogger.EventGate {

  /**
   * Null means not loaded yet. Once loadDeviceId has read a value with a non-null context, it
   * stays for the life of the process.
   */
  @VisibleForTesting
  public static Long cachedDeviceId = null;

  /**
   * Created with a FALSE default under primaryConfig. It selects between the per-source proto
   * entries (true) and the per-source string fallback (false).
   */
  @VisibleForTesting
  public static final FlagValue<Boolean> enabledFlag;

  public static final FlagOptions fallbackConfig;

  public static final FlagOptions primaryConfig;

  /**
   * Used by hashBucket to turn an entry's tag into the bytes that are hashed.
   */
  public static final Charset charset;

  /**
   * Holds one ProtoFlag per log-source key. Entries are added with putIfAbsent so that concurrent
   * callers end up sharing a single flag.
   */
  public static final ConcurrentHashMap<String, FlagValue<ConfigProto>> protoFlagCache;

  /**
   * Holds one string flag per log-source key, read under fallbackConfig.
   */
  public static final HashMap<String, FlagValue<String>> stringFlagCache;

  /**
   * Null until isPermissionGranted first runs. After that it holds the cached answer for the
   * process.
   */
  @VisibleForTesting
  public static Boolean hasPermission = null;

  public final Context context;

  /**
   * Installs the shared FlagValue.appContext the first time a non-null context arrives. Later
   * instances keep their own context field but leave the shared one untouched.
   */
  public ConfigProvider(Context context) {
    this.context = context;
    if (context != null && FlagValue.appContext == null) {
      synchronized (FlagValue.lock) {
        // On API 24 and above, a device-protected-storage context is kept as given.
        // FlagValue.getFromProvider skips its user-unlock check for such a context. Any other
        // context is replaced by its application context when one exists.
        if (Build.VERSION.SDK_INT < 24 || !context.isDeviceProtectedStorage()) {
          Context applicationContext = context.getApplicationContext();
          if (applicationContext != null) {
            context = applicationContext;
          }
        }
        // Another thread may have installed a different context between the outer null check and
        // taking the lock. Clearing callerVerified makes isCallerAllowed recheck against the
        // context stored next.
        if (FlagValue.appContext != context) {
          FlagValue.callerVerified = null;
        }
        FlagValue.appContext = context;
      }
    }
  }

  static {
    int n1 = StringDecoder.offset();
    charset = Charset.forName(StringDecoder.restore(n1 * 5 % n1 == 0 ? "" : StringDecoder.restore("", 40), 2));
    int n2 = StringDecoder.offset();
    Uri build = ExperimentsApi.buildUri(StringDecoder.restore(n2 * 2 % n2 != 0 ? StringDecoder.reveal(33, 126, "") : "", 2));
    int n = StringDecoder.offset();
    String prefix = StringDecoder.restore(n * 3 % n == 0 ? "" : StringDecoder.reveal(80, 87, ""), 4);
    int n4 = StringDecoder.offset();
    String suffix = StringDecoder.restore(n4 * 5 % n4 == 0 ? "" : StringDecoder.restore("", 21), 2);
    // primaryConfig serves enabledFlag and the per-source proto flags, and fallbackConfig serves
    // the per-source string flags. Both are built before the caches and enabledFlag that depend on
    // them.
    primaryConfig = new FlagOptions(null, build, prefix, suffix, false, false);
    int n5 = StringDecoder.offset();
    Uri build2 = ExperimentsApi.buildUri(StringDecoder.restore(n5 * 2 % n5 != 0 ? StringDecoder.reveal(116, 118, "") : "", 2));
    int n6 = StringDecoder.offset();
    String prefix2 = StringDecoder.restore(n6 * 3 % n6 != 0 ? StringDecoder.unmask("", 84, 27) : "", 5);
    int n7 = StringDecoder.offset();
    String suffix2 = StringDecoder.restore(n7 * 4 % n7 != 0 ? StringDecoder.shift(22, "") : "", 2);
    fallbackConfig = new FlagOptions(null, build2, prefix2, suffix2, false, false);
    protoFlagCache = new ConcurrentHashMap<>();
    stringFlagCache = new HashMap<>();
    hasPermission = null;
    cachedDeviceId = null;
    FlagOptions flagOptions = primaryConfig;
    int n8 = StringDecoder.offset();
    // Created last because it reads primaryConfig, which must already be assigned.
    enabledFlag = FlagValue.forBoolean(flagOptions, StringDecoder.restore(n8 * 2 % n8 == 0 ? "" : StringDecoder.unscramble("", 49, 42), 1));
  }

  // Returns false when the device falls outside the sampling bucket of a matching entry.
  @Override // app.logging.ClearcutLogger.EventGate
  public final boolean evaluate(LogEvent event) {
    LoggerContext loggerContext = event.eventInfo;
    String str = loggerContext.loggingClient;
    int i = loggerContext.logSourceId;
    EventMetadata metadata = event.eventMetadata;
    // Events without metadata count as event code 0.
    int i2 = metadata != null ? metadata.eventCode : 0;
    // Both branches derive the same source key first: the logging client name or, when that is
    // empty, the log source id.
    if (enabledFlag.get().booleanValue()) {
      if (str == null || str.isEmpty()) {
        // For example, an empty client with id 42 yields the key "42". A negative id gives no key
        // at all, and the event is allowed.
        str = i >= 0 ? String.valueOf(i) : null;
      }
      if (str != null) {
        List list;
        // Without a context there are no entries, so the loop below is skipped and the event
        // passes.
        if (this.context == null) {
          list = Collections.emptyList();
        } else {
          FlagValue<ConfigProto> flag = protoFlagCache.get(str);
          if (flag == null) {
            FlagOptions flagOptions = primaryConfig;
            ConfigProto defaultConfig = ConfigProto.DEFAULT;
            FlagValue protoFlag = new ProtoFlag(flagOptions, str, defaultConfig, MessageParser.INSTANCE);
            // If another thread stored a flag first, putIfAbsent returns it and that flag is used
            // instead of the one just built.
            flag = protoFlagCache.putIfAbsent(str, protoFlag);
            if (flag == null) {
              flag = protoFlag;
            }
          }
          list = flag.get().entries;
        }
        // Every applicable entry must admit the device. The first entry that rejects it ends the
        // method with false.
        for (ConfigProto.Entry entry : (List<ConfigProto.Entry>) list) {
          // An entry applies when its presence bit 1 is clear, when its eventCode is 0, or when
          // its eventCode equals the event's code. For example, an entry with bit 1 set and
          // eventCode 7 is skipped for an event with code 5.
          if (((entry.presenceBits & 1) == 1 ? 1 : 0) == 0 || entry.eventCode == 0 || entry.eventCode == i2) {
            if (!inBucket(hashBucket(entry.tag, loadDeviceId(this.context)), entry.threshold, entry.modulus)) {
              return false;
            }
          }
        }
      }
    } else {
      if (str == null || str.isEmpty()) {
        str = i >= 0 ? String.valueOf(i) : null;
      }
      if (str != null) {
        String str2 = null;
        // Without a context or the permission, str2 stays null, parseEntry returns null and the
        // event passes.
        if (this.context != null && isPermissionGranted(this.context)) {
          FlagValue<String> flag2 = stringFlagCache.get(str);
          if (flag2 == null) {
            FlagOptions flagOptions2 = fallbackConfig;
            FlagValue<String> forString = FlagValue.forString(flagOptions2, str);
            stringFlagCache.put(str, forString);
            flag2 = forString;
          }
          str2 = flag2.get();
        }
        ConfigProto.Entry parseEntry = parseEntry(str2);
        if (parseEntry != null) {
          return inBucket(hashBucket(parseEntry.tag, loadDeviceId(this.context)), parseEntry.threshold, parseEntry.modulus);
        }
      }
    }
    // Reached when the flag yields no entry, no key could be derived, or no applicable entry
    // rejected the device.
    return true;
  }

  // Parses "tag,threshold/modulus"; the tag and its comma are optional.
  @VisibleForTesting
  public static ConfigProto.Entry parseEntry(String str) {
    String tag;
    int i;
    if (str == null) {
      return null;
    }
    // 44 is the code of ','. For example, "ab,3/10" gives the tag "ab" with parsing resuming at
    // index 3, while "3/10" gives an empty tag starting at 0.
    int indexOf = str.indexOf(44);
    if (indexOf >= 0) {
      tag = str.substring(0, indexOf);
      i = indexOf + 1;
    } else {
      tag = "";
      i = 0;
    }
    int indexOf2 = str.indexOf(47, i);
    // 47 is the code of '/'. A missing slash, or a slash at index 0, gives null. A slash right
    // after the comma leaves an empty threshold, which fails in parseLong below.
    if (indexOf2 <= 0) {
      int n1 = StringDecoder.offset();
      StringDecoder.restore(n1 * 4 % n1 != 0 ? StringDecoder.decode("", 74, 31) : "", 2);
      int n2 = StringDecoder.offset();
      String logText = StringDecoder.restore(n2 * 2 % n2 == 0 ? "" : StringDecoder.decipher(21, 33, ""), 5);
      if (str.length() != 0) {
        logText.concat(str);
      } else {
        new String(logText);
      }
      return null;
    }
    long threshold;
    long modulus;
    try {
      // For "ab,3/10" this parses threshold 3 from "3" and modulus 10 from "10". Text that is not
      // a number in either part gives null.
      threshold = Long.parseLong(str.substring(i, indexOf2));
      modulus = Long.parseLong(str.substring(indexOf2 + 1));
    } catch (NumberFormatException unused) {
      int n1 = StringDecoder.offset();
      StringDecoder.restore(n1 * 5 % n1 != 0 ? StringDecoder.unmask("", 80, 107) : "", 2);
      int n2 = StringDecoder.offset();
      String logText2 = StringDecoder.restore(n2 * 5 % n2 != 0 ? StringDecoder.decode("", 30, 91) : "", 3);
      if (str.length() != 0) {
        logText2.concat(str);
      } else {
        new String(logText2);
      }
      return null;
    }
    // Negative values are rejected here. A zero modulus still passes, and inBucket then treats it
    // as "always admit".
    if (threshold < 0 || modulus < 0) {
      int n1 = StringDecoder.offset();
      StringDecoder.restore(n1 * 3 % n1 == 0 ? "" : StringDecoder.unwrap("", 18), 1);
      int n2 = StringDecoder.offset();
      StringDecoder.restore(n2 * 4 % n2 == 0 ? "" : StringDecoder.unmask("", 84, 60), 5);
      return null;
    }
    ProtoBase.Builder builder = (ConfigProto.Entry.Builder) ConfigProto.Entry.DEFAULT.dynamicMethod(5, null, null);
    builder.ensureMutable();
    ConfigProto.Entry.setTag((ConfigProto.Entry) builder.message, tag);
    builder.ensureMutable();
    ConfigProto.Entry entry = (ConfigProto.Entry) builder.message;
    // Presence bits 4 and 8 record that threshold and modulus were set, alongside the tag stored
    // through setTag.
    entry.presenceBits |= 4;
    entry.threshold = threshold;
    builder.ensureMutable();
    ConfigProto.Entry entry2 = (ConfigProto.Entry) builder.message;
    entry2.presenceBits |= 8;
    entry2.modulus = modulus;
    ProtoBase message = (ProtoBase) builder.build();
    boolean isInitialized = false;
    // A byte of 1 means the message is already known to be initialized and 0 means it is known not
    // to be. Any other value asks the schema and passes the result back through dynamicMethod(2).
    byte byteValue = ((Byte) message.dynamicMethod(1, null, null)).byteValue();
    if (byteValue == 1) {
      isInitialized = true;
    } else if (byteValue != 0) {
      isInitialized = Schemas.INSTANCE.schemaFor(message).isInitialized(message);
      message.dynamicMethod(2, isInitialized ? message : null, null);
    }
    if (!isInitialized) {
      // An uninitialized entry ends in an exception rather than a null return.
      throw new MissingMessageException();
    }
    return (ConfigProto.Entry) message;
  }

  public static boolean isPermissionGranted(Context context) {
    // The check runs once per process. A result of 0 from checkCallingOrSelfPermission is
    // PackageManager.PERMISSION_GRANTED.
    if (hasPermission == null) {
      PackageManagerWrapper packageManagerWrapper = Wrappers.packageManager(context);
      int h = StringDecoder.factor();
      hasPermission = Boolean.valueOf(packageManagerWrapper.checkCallingOrSelfPermission(StringDecoder.reveal(3, 48, h * 5 % h != 0 ? StringDecoder.decrypt(87, 47, "") : "")) == 0);
    }
    return hasPermission.booleanValue();
  }

  @VisibleForTesting
  public static long loadDeviceId(Context context) {
    ContentResolver contentResolver;
    String str;
    // A null context returns 0 without caching, so a later call with a context can still load the
    // real id. Without the permission, 0 is cached.
    if (cachedDeviceId == null) {
      long deviceId = 0;
      if (context != null) {
        if (isPermissionGranted(context)) {
          contentResolver = context.getContentResolver();
          int a = StringDecoder.modulus();
          str = StringDecoder.unwrap(a * 5 % a != 0 ? StringDecoder.decrypt(75, 66, "") : "", 3);
          // The id is read as a long from the content resolver through FlagProviderUtil under the
          // key computed above.
          deviceId = FlagProviderUtil.getLong(contentResolver, str);
        }
      } else {
        return 0;
      }
      cachedDeviceId = Long.valueOf(deviceId);
    }
    return cachedDeviceId.longValue();
  }

  @VisibleForTesting
  public static long hashBucket(String str, long deviceId) {
    // An empty or null tag hashes only the 8 bytes of the device id. Otherwise the tag bytes come
    // first, followed by the id.
    if (str == null || str.isEmpty()) {
      return PlatformUtils.hash64(ByteBuffer.allocate(8).putLong(deviceId).array());
    }
    byte[] bytes = str.getBytes(charset);
    // For the tag "ab" this builds a 10-byte buffer: 2 tag bytes, then the id in ByteBuffer's
    // default big-endian order.
    ByteBuffer allocate = ByteBuffer.allocate(bytes.length + 8);
    allocate.put(bytes);
    allocate.putLong(deviceId);
    return PlatformUtils.hash64(allocate.array());
  }

  @VisibleForTesting
  public static boolean inBucket(long hash, long threshold, long modulus) {
    long remainder;
    // A negative threshold or a non-positive modulus disables sampling for the entry, so every
    // device passes.
    if (threshold < 0 || modulus <= 0) {
      return true;
    }
    // Remainder of the hash read as an unsigned value.
    if (hash >= 0) {
      remainder = hash % modulus;
    } else {
      // A negative hash represents the unsigned value 2^63 plus its low 63 bits, and 2^63 mod m
      // equals (Long.MAX_VALUE mod m) + 1. For hash -1 and modulus 10: 7 + 1 + 7 = 15, and 15 mod
      // 10 = 5, which matches 2^64 - 1 mod 10.
      remainder = ((Long.MAX_VALUE % modulus) + 1 + ((hash & Long.MAX_VALUE) % modulus)) % modulus;
    }
    // With threshold 3 and modulus 10, the remainders 0, 1 and 2 are admitted, so roughly 30% of
    // devices pass.
    return remainder < threshold;
  }
}
