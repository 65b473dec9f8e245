/*
 * Checks and reshapes analytics input (event names, parameter bundles, user property names and
 * values, origins), with helpers for package signatures, services, URI parameters, nonces and
 * random ids. createEvent rejects a bad event name, adds an origin string to a copy of the
 * parameters and passes it to sanitizeBundle, which removes each parameter whose name or value
 * fails and records only the first error code through setErrorCodeOnce. filterBundle then turns
 * what remains into Long, Double or String values via normalizeValue. The name checks share
 * validateNotReserved and the static reservedPrefixes array, and string limits are counted in code
 * points. onInitialize seeds nonceValue, generateNonce advances it, secureRandom is created
 * lazily, and methods that call assertOnPriorityWorker expect to run on that worker.
 */
package app.measurement.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.CollectionUtils;
import androidx.annotation.VisibleForTesting;
import com.google.android.gms.common.wrappers.Wrappers;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

import javax.security.auth.x500.X500Principal;

import obfuscation.runtime.Strings.StringDecoder;

public final class EventValidator extends LifecycleComponent {
    public Integer apkVersion;
    public static final String[] reservedPrefixes;
    public Integer cachedInteger = null;
    /**
     * Added to the clock-derived random value in generateNonce while nonceValue is still zero, so
     * calls in that state each add a different amount; it is changed only under the nonceValue
     * lock.
     */
    public int nonceCounter;
    /**
     * Zero means unseeded; onInitialize sets it to a random long and generateNonce counts up from
     * there, skipping -1 so the count does not wrap back to zero.
     */
    public final AtomicLong nonceValue = new AtomicLong(0L);
    /**
     * Created on first use by getSecureRandom.
     */
    public SecureRandom secureRandom;

    static {
        // Reserved name prefixes, decoded at runtime.
        String[] prefixes = new String[3];
        int k = StringDecoder.decodeGuard();
        prefixes[0] = StringDecoder.decode(40, 2, k * 2 % k != 0 ? StringDecoder.decrypt("", 42, 108) : "");
        int k2 = StringDecoder.decodeGuard();
        prefixes[1] = StringDecoder.decode(108, 4, k2 * 3 % k2 != 0 ? StringDecoder.reveal(50, "") : "");
        int k3 = StringDecoder.decodeGuard();
        prefixes[2] = StringDecoder.decode(37, 1, k3 * 4 % k3 != 0 ? StringDecoder.reveal(86, "") : "");
        // validateNotReserved rejects any name that starts with one of these three prefixes before
        // it looks at a reserved-name list.
        reservedPrefixes = prefixes;
    }

    public EventValidator(AppContext appContext) {
        super(appContext);
    }

    /**
     * An exact match against one of two names selects 2048 or 256 code points; every other name,
     * including null, gets 36.
     */
    public static int getUserPropertyMaxLength(String str) {
        int h = StringDecoder.decipherGuard();
        if (StringDecoder.decipher(3, 90, h * 2 % h == 0 ? "" : StringDecoder.unscramble(99, 49, "")).equals(str)) {
            return 2048;
        }
        int h2 = StringDecoder.decipherGuard();
        return StringDecoder.decipher(3, 3, h2 * 5 % h2 != 0 ? StringDecoder.reveal(85, "") : "").equals(str) ? 256 : 36;
    }

    /**
     * Writes i under a fixed key only if that key holds no nonzero long yet; Bundle.getLong
     * returns 0 for a missing key, so the first nonzero code written wins. Example: calling with 3
     * and then 14 leaves 3, returning true and then false.
     */
    public static boolean setErrorCodeOnce(Bundle bundle, int i) {
        int k = StringDecoder.decodeGuard();
        if (bundle.getLong(StringDecoder.decode(34, 5, k * 2 % k == 0 ? "" : StringDecoder.unmask("", 74))) != 0) {
            return false;
        }
        int k2 = StringDecoder.decodeGuard();
        bundle.putLong(StringDecoder.decode(93, 2, k2 * 3 % k2 == 0 ? "" : StringDecoder.reveal(74, "")), (long) i);
        return true;
    }

    /**
     * Returns a new bundle; a null input yields an empty bundle rather than null.
     */
    public final Bundle filterBundle(Bundle bundle) {
        Bundle bundle2 = new Bundle();
        if (bundle != null) {
            for (String str : bundle.keySet()) {
                Object obj2 = normalizeBundleValue(str, bundle.get(str));
                // normalizeBundleValue returns null for unsupported types and for overlong strings
                // it does not truncate, so those keys are logged and left out of the result.
                if (obj2 == null) {
                    MessageTask logger = getLogger().warning;
                    int c = StringDecoder.decodeGuard();
                    logger.logArgs1(StringDecoder.decode(81, 5, c * 4 % c == 0 ? "" : StringDecoder.decrypt("", 67, 110)), getLogFormatter().paramNameToString(str));
                } else {
                    putObjectInBundle(bundle2, str, obj2);
                }
            }
        }
        return bundle2;
    }

    /**
     * Only Long, String and Double reach the bundle, the three types normalizeValue produces;
     * anything else is logged with its class name and dropped. A null key with an unsupported
     * value is dropped without logging.
     */
    public final void putObjectInBundle(Bundle bundle, String str, Object obj) {
        if (obj instanceof Long) {
            bundle.putLong(str, ((Long) obj).longValue());
        } else if (obj instanceof String) {
            bundle.putString(str, String.valueOf(obj));
        } else if (obj instanceof Double) {
            bundle.putDouble(str, ((Double) obj).doubleValue());
        } else if (str != null) {
            String simpleName = obj != null ? obj.getClass().getSimpleName() : null;
            MessageTask logger = getLogger().info;
            int t = StringDecoder.restoreGuard();
            logger.logArgs2(StringDecoder.restore(4, t * 4 % t != 0 ? StringDecoder.restore(8, "") : ""), getLogFormatter().paramNameToString(str), simpleName);
        }
    }

    /**
     * Chooses between two service class names by whether the device runs API level 24 or later,
     * then asks isServiceEnabled about that one.
     */
    public static boolean isMeasurementServiceEnabled(Context context) {
        Preconditions.checkNotNull(context);
        if (Build.VERSION.SDK_INT >= 24) {
            int n = StringDecoder.unmaskGuard();
            return isServiceEnabled(context, StringDecoder.unmask(n * 4 % n != 0 ? StringDecoder.unscramble(42, 6, "") : "", 5));
        }
        int n2 = StringDecoder.unmaskGuard();
        return isServiceEnabled(context, StringDecoder.unmask(n2 * 2 % n2 != 0 ? StringDecoder.decode(68, 75, "") : "", 3));
    }

    /**
     * Compares str with str2 first and falls back to str3 and str4 when one or both are empty.
     * Both set: differ when unequal. Both empty: differ when str3 and str4 are both set and
     * unequal, or when str3 is empty and str4 is set. Only str2 set: differ unless str3 is set and
     * equals str4. Only str set: differ only when str4 is set and str3 is empty or unequal.
     * Example: ("a", null, "x", "x") returns false.
     */
    public static boolean areStringsDifferent(String str, String str2, String str3, String str4) {
        boolean isEmpty = TextUtils.isEmpty(str);
        boolean isEmpty2 = TextUtils.isEmpty(str2);
        if (!isEmpty && !isEmpty2) {
            return !str.equals(str2);
        }
        if (isEmpty && isEmpty2) {
            if (TextUtils.isEmpty(str3) || TextUtils.isEmpty(str4)) {
                return !TextUtils.isEmpty(str4);
            }
            return !str3.equals(str4);
        } else if (isEmpty || !isEmpty2) {
            return TextUtils.isEmpty(str3) || !str3.equals(str4);
        } else {
            if (TextUtils.isEmpty(str4)) {
                return false;
            }
            return TextUtils.isEmpty(str3) || !str3.equals(str4);
        }
    }

    /**
     * Serializes a Parcelable to raw bytes; null gives null. The Parcel is recycled in the finally
     * block, so it returns to the pool even when writeToParcel throws.
     */
    public static byte[] marshall(Parcelable parcelable) {
        if (parcelable == null) {
            return null;
        }
        Parcel obtain = Parcel.obtain();
        try {
            parcelable.writeToParcel(obtain, 0);
            return obtain.marshall();
        } finally {
            obtain.recycle();
        }
    }

    /**
     * Adds the offset converted to milliseconds (60000 per minute) and divides by the milliseconds
     * in a day, truncating toward zero. Example: millis 86400000 with offset 60 gives 90000000 /
     * 86400000 = 1; millis 0 with offset -1440 gives -1.
     */
    public static long toDaysFromMinutes(long millis, long offsetMinutes) {
        return (millis + (offsetMinutes * 60000)) / 86400000;
    }

    /**
     * Compares the subject of the first signing certificate of package str with a fixed X500 name.
     * It returns true, not false, when the package has no signatures, when the certificate cannot
     * be parsed, and when the package is not found. computeSignatureHash therefore treats all
     * those cases as a match and returns 0.
     */
    @VisibleForTesting
    public final boolean hasExpectedSignature(Context context, String str) {
        int i = 2;
        int h = StringDecoder.decipherGuard();
        X500Principal x500Principal = new X500Principal(StringDecoder.decipher(2, 18, h * 5 % h == 0 ? "" : StringDecoder.decipher(58, 72, "")));
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES, which fills packageInfo.signatures; only
            // the first entry is examined.
            PackageInfo packageInfo = Wrappers.packageManager(context).getPackageInfo(str, 64);
            if (packageInfo == null || packageInfo.signatures == null || packageInfo.signatures.length <= 0) {
                return true;
            }
            Signature signature = packageInfo.signatures[0];
            int h2 = StringDecoder.decipherGuard();
            return ((X509Certificate) CertificateFactory.getInstance(StringDecoder.decipher(3, 50, h2 * 5 % h2 != 0 ? StringDecoder.restore(41, "") : "")).generateCertificate(new ByteArrayInputStream(signature.toByteArray()))).getSubjectX500Principal().equals(x500Principal);
        } catch (CertificateException e) {
            MessageTask logger = getLogger().error;
            int h3 = StringDecoder.decipherGuard();
            logger.logArgs1(StringDecoder.decipher(i, 85, h3 * 2 % h3 == 0 ? "" : StringDecoder.decode(12, 38, "")), e);
            return true;
        } catch (PackageManager.NameNotFoundException e2) {
            MessageTask logger2 = getLogger().error;
            int h4 = StringDecoder.decipherGuard();
            logger2.logArgs1(StringDecoder.decipher(5, 77, h4 * 4 % h4 != 0 ? StringDecoder.decipher(87, 14, "") : ""), e2);
            return true;
        }
    }

    /**
     * The ComponentName pairs the caller's own package with class name str. A null PackageManager,
     * an unknown component or a component whose enabled flag is off all yield false.
     */
    public static boolean isServiceEnabled(Context context, String str) {
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return false;
            }
            ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, str), 0);
            return serviceInfo != null && serviceInfo.enabled;
        } catch (PackageManager.NameNotFoundException unused) {
        }
        return false;
    }

    /**
     * Copies bundle and replaces nested Bundle values one level down: direct Bundle values, and
     * Bundle elements of Parcelable arrays and Lists, become new Bundle objects. Arrays and lists
     * are updated element by element rather than replaced. A null input yields an empty bundle.
     */
    public static Bundle deepCopyBundle(Bundle bundle) {
        if (bundle == null) {
            return new Bundle();
        }
        Bundle bundle2 = new Bundle(bundle);
        for (String str : bundle2.keySet()) {
            Object obj = bundle2.get(str);
            if (obj instanceof Bundle) {
                bundle2.putBundle(str, new Bundle((Bundle) obj));
            } else {
                int i = 0;
                if (obj instanceof Parcelable[]) {
                    Parcelable[] parcelableArr = (Parcelable[]) obj;
                    while (i < parcelableArr.length) {
                        Parcelable parcelable = parcelableArr[i];
                        if (parcelable instanceof Bundle) {
                            parcelableArr[i] = new Bundle((Bundle) parcelable);
                        }
                        i++;
                    }
                } else if (obj instanceof List) {
                    List list = (List) obj;
                    while (i < list.size()) {
                        Object obj2 = list.get(i);
                        if (obj2 instanceof Bundle) {
                            list.set(i, new Bundle((Bundle) obj2));
                        }
                        i++;
                    }
                }
            }
        }
        return bundle2;
    }

    /**
     * Must run on the priority worker. A result of 0 is PackageManager.PERMISSION_GRANTED; any
     * other result is logged at debug with the permission name and gives false.
     */
    public final boolean hasPermission(String str) {
        assertOnPriorityWorker();
        if (Wrappers.packageManager(app.context).checkCallingOrSelfPermission(str) == 0) {
            return true;
        }
        MessageTask logger = getLogger().debug;
        int n = StringDecoder.unmaskGuard();
        logger.logArgs1(StringDecoder.unmask(n * 2 % n == 0 ? "" : StringDecoder.decipher(20, 92, ""), 5), str);
        return false;
    }

    /**
     * Builds a bundle from up to nine query parameters of uri, each stored under its own key only
     * when non-empty. The first four decide whether there is a result at all: if all four are
     * empty, or the uri is not hierarchical, null is returned and the other five are never read.
     * Example: a uri carrying only one of the later five parameters yields null.
     */
    public final Bundle parseUriParams(Uri uri) {
        String str;
        String str2;
        String str3;
        String str4;
        if (uri == null) {
            return null;
        }
        try {
            // getQueryParameter throws UnsupportedOperationException for opaque URIs, so the four
            // values are read only from hierarchical ones and stay null otherwise.
            if (uri.isHierarchical()) {
                int f = StringDecoder.deobfuscateGuard();
                str4 = uri.getQueryParameter(StringDecoder.deobfuscate(f * 2 % f != 0 ? StringDecoder.unscramble(50, 87, "") : "", 44, 3));
                int f2 = StringDecoder.deobfuscateGuard();
                str3 = uri.getQueryParameter(StringDecoder.deobfuscate(f2 * 5 % f2 != 0 ? StringDecoder.reveal(81, "") : "", 11, 2));
                int f3 = StringDecoder.deobfuscateGuard();
                str2 = uri.getQueryParameter(StringDecoder.deobfuscate(f3 * 4 % f3 != 0 ? StringDecoder.decode(57, 61, "") : "", 121, 5));
                int f4 = StringDecoder.deobfuscateGuard();
                str = uri.getQueryParameter(StringDecoder.deobfuscate(f4 * 4 % f4 == 0 ? "" : StringDecoder.restore(122, ""), 123, 2));
            } else {
                str4 = null;
                str3 = null;
                str2 = null;
                str = null;
            }
            if (TextUtils.isEmpty(str4) && TextUtils.isEmpty(str3) && TextUtils.isEmpty(str2) && TextUtils.isEmpty(str)) {
                return null;
            }
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(str4)) {
                int f5 = StringDecoder.deobfuscateGuard();
                bundle.putString(StringDecoder.deobfuscate(f5 * 5 % f5 != 0 ? StringDecoder.decipher(109, 65, "") : "", 54, 3), str4);
            }
            if (!TextUtils.isEmpty(str3)) {
                int f6 = StringDecoder.deobfuscateGuard();
                bundle.putString(StringDecoder.deobfuscate(f6 * 5 % f6 == 0 ? "" : StringDecoder.unshuffle("", 20), 16, 5), str3);
            }
            if (!TextUtils.isEmpty(str2)) {
                int f7 = StringDecoder.deobfuscateGuard();
                bundle.putString(StringDecoder.deobfuscate(f7 * 3 % f7 != 0 ? StringDecoder.decrypt("", 85, 24) : "", 10, 1), str2);
            }
            if (!TextUtils.isEmpty(str)) {
                int f8 = StringDecoder.deobfuscateGuard();
                bundle.putString(StringDecoder.deobfuscate(f8 * 4 % f8 == 0 ? "" : StringDecoder.unmask("", 126), 63, 5), str);
            }
            int f9 = StringDecoder.deobfuscateGuard();
            String queryParameter = uri.getQueryParameter(StringDecoder.deobfuscate(f9 * 4 % f9 == 0 ? "" : StringDecoder.decrypt("", 108, 93), 32, 2));
            if (!TextUtils.isEmpty(queryParameter)) {
                int f10 = StringDecoder.deobfuscateGuard();
                bundle.putString(StringDecoder.deobfuscate(f10 * 5 % f10 != 0 ? StringDecoder.descramble("", 100, 50) : "", 109, 4), queryParameter);
            }
            int f11 = StringDecoder.deobfuscateGuard();
            String queryParameter2 = uri.getQueryParameter(StringDecoder.deobfuscate(f11 * 2 % f11 != 0 ? StringDecoder.unmask("", 118) : "", 84, 4));
            if (!TextUtils.isEmpty(queryParameter2)) {
                int f12 = StringDecoder.deobfuscateGuard();
                bundle.putString(StringDecoder.deobfuscate(f12 * 2 % f12 == 0 ? "" : StringDecoder.reveal(29, ""), 110, 3), queryParameter2);
            }
            int f13 = StringDecoder.deobfuscateGuard();
            String queryParameter3 = uri.getQueryParameter(StringDecoder.deobfuscate(f13 * 2 % f13 != 0 ? StringDecoder.unmask("", 57) : "", 2, 6));
            if (!TextUtils.isEmpty(queryParameter3)) {
                int f14 = StringDecoder.deobfuscateGuard();
                bundle.putString(StringDecoder.deobfuscate(f14 * 4 % f14 == 0 ? "" : StringDecoder.reveal(63, ""), 46, 4), queryParameter3);
            }
            int f15 = StringDecoder.deobfuscateGuard();
            String queryParameter4 = uri.getQueryParameter(StringDecoder.deobfuscate(f15 * 5 % f15 != 0 ? StringDecoder.deobfuscate("", 30, 106) : "", 93, 2));
            if (!TextUtils.isEmpty(queryParameter4)) {
                int f16 = StringDecoder.deobfuscateGuard();
                bundle.putString(StringDecoder.deobfuscate(f16 * 4 % f16 == 0 ? "" : StringDecoder.decrypt("", 39, 56), 89, 3), queryParameter4);
            }
            int f17 = StringDecoder.deobfuscateGuard();
            String queryParameter5 = uri.getQueryParameter(StringDecoder.deobfuscate(f17 * 3 % f17 == 0 ? "" : StringDecoder.decode(72, 20, ""), 105, 1));
            if (!TextUtils.isEmpty(queryParameter5)) {
                int f18 = StringDecoder.deobfuscateGuard();
                bundle.putString(StringDecoder.deobfuscate(f18 * 2 % f18 == 0 ? "" : StringDecoder.decrypt("", 81, 42), 13, 4), queryParameter5);
            }
            return bundle;
        } catch (UnsupportedOperationException e) {
            MessageTask logger = getLogger().warning;
            int f19 = StringDecoder.deobfuscateGuard();
            logger.logArgs1(StringDecoder.deobfuscate(f19 * 4 % f19 == 0 ? "" : StringDecoder.descramble("", 6, 3), 122, 5), e);
            return null;
        }
    }

    /**
     * Picks one of two labels, which isValidParamValue uses only in its warning, then validates
     * with allowBundles false, so Bundle and array values always fail. A string longer than
     * getUserPropertyMaxLength(str) code points also fails. Valid gives 0, invalid gives 7.
     */
    public final int getUserPropertyValueError(String str, Object obj) {
        String str2;
        int l = StringDecoder.unscrambleGuard();
        if (StringDecoder.unscramble(10, 3, l * 3 % l != 0 ? StringDecoder.unmask("", 108) : "").equals(str)) {
            int l2 = StringDecoder.unscrambleGuard();
            str2 = StringDecoder.unscramble(27, 5, l2 * 2 % l2 == 0 ? "" : StringDecoder.reveal(74, ""));
        } else {
            int l3 = StringDecoder.unscrambleGuard();
            str2 = StringDecoder.unscramble(12, 4, l3 * 3 % l3 != 0 ? StringDecoder.decrypt("", 100, 28) : "");
        }
        if (isValidParamValue(str2, str, getUserPropertyMaxLength(str), obj, false)) {
            return 0;
        }
        return 7;
    }

    /**
     * Matches the whole string against a regular expression supplied by StringDecoder;
     * String.matches requires the entire input to match, not a substring. A null argument fails
     * checkNotNull.
     */
    @VisibleForTesting
    public static boolean matchesNamePattern(String str) {
        Preconditions.checkNotNull(str);
        int p = StringDecoder.decryptGuard();
        return str.matches(StringDecoder.decrypt(p * 5 % p == 0 ? "" : StringDecoder.decode(88, 19, ""), 1, 105));
    }

    /**
     * Used by normalizeBundleValue and sanitizeBundle to choose a 256 rather than 100 limit; an
     * empty or null string gives false.
     */
    public static boolean isNonEmpty(String str) {
        return !TextUtils.isEmpty(str) && str.startsWith("");
    }

    /**
     * Runs three checks in order and returns the first failure: invalid characters give 2, a
     * reserved prefix or a name in StringTable.primaryStrings gives 13, more than 40 code points
     * gives 2, and a name passing all three gives 0. The character check allows a leading
     * underscore. createEvent throws when this result is nonzero.
     */
    public final int getEventError(String str) {
        int r = StringDecoder.revealGuard();
        if (!isValidUserPropertyName(StringDecoder.reveal(1, r * 5 % r == 0 ? "" : StringDecoder.deobfuscate("", 50, 61)), str)) {
            return 2;
        }
        int r2 = StringDecoder.revealGuard();
        if (!validateNotReserved(StringDecoder.reveal(2, r2 * 4 % r2 != 0 ? StringDecoder.descramble("", 97, 62) : ""), StringTable.primaryStrings, str)) {
            return 13;
        }
        int r3 = StringDecoder.revealGuard();
        return !validateLength(StringDecoder.reveal(3, r3 * 4 % r3 != 0 ? StringDecoder.deobfuscate("", 15, 92) : ""), 40, str) ? 2 : 0;
    }

    // Reads up to the last eight bytes as a big-endian value.
    @VisibleForTesting
    public static long bytesToLong(byte[] bytes) {
        Preconditions.checkNotNull(bytes);
        Preconditions.checkState(bytes.length > 0);
        long j = 0;
        for (int length = bytes.length - 1; length >= 0 && length >= bytes.length - 8; length--) {
            // Masking with 255 stops sign extension, so byte -1 adds 255 rather than -1. Example:
            // {0x01, 0x02} gives 2 from the last byte plus 1 shifted left 8, which is 258. An
            // empty array fails checkState.
            j += (((long) bytes[length]) & 255) << ((bytes.length - 1) - length) * 8;
        }
        return j;
    }

    /**
     * Returns 0 when there is no PackageManager, when hasExpectedSignature is true for str (its
     * error cases included), or when the package lookup fails; -1 when no digest is available or
     * the app has no signatures; otherwise the digest of the first signature as a long. The hashed
     * signature belongs to this app's own package, not to str.
     */
    public final long computeSignatureHash(Context context, String str) {
        assertOnPriorityWorker();
        Preconditions.checkNotNull(context);
        Preconditions.checkNotEmpty(str);
        PackageManager packageManager = context.getPackageManager();
        MessageDigest messageDigest = getMessageDigest();
        if (messageDigest == null) {
            MessageTask logger = getLogger().error;
            int r = StringDecoder.revealGuard();
            logger.log(StringDecoder.reveal(5, r * 5 % r != 0 ? StringDecoder.decode(46, 33, "") : ""));
        } else {
            try {
                if (packageManager == null || hasExpectedSignature(context, str)) {
                    return 0;
                }
                PackageInfo packageInfo = Wrappers.packageManager(context).getPackageInfo(app.context.getPackageName(), 64);
                if (packageInfo.signatures != null && packageInfo.signatures.length > 0) {
                    // bytesToLong keeps only the last eight bytes of the digest.
                    return bytesToLong(messageDigest.digest(packageInfo.signatures[0].toByteArray()));
                }
                // After this warning control falls through to the -1 return.
                MessageTask logger2 = getLogger().warning;
                int r2 = StringDecoder.revealGuard();
                logger2.log(StringDecoder.reveal(4, r2 * 5 % r2 == 0 ? "" : StringDecoder.decipher(37, 88, "")));
            } catch (PackageManager.NameNotFoundException e) {
                MessageTask logger3 = getLogger().error;
                int r3 = StringDecoder.revealGuard();
                logger3.logArgs1(StringDecoder.reveal(5, r3 * 4 % r3 == 0 ? "" : StringDecoder.decipher(4, 17, "")), e);
                return 0;
            }
        }
        return -1;
    }

    /**
     * Null fails with a log naming the field label str. Length counts code points, so 40
     * characters outside the Basic Multilingual Plane have length() 80 but pass a limit of 40.
     */
    public final boolean validateLength(String str, int i, String str2) {
        if (str2 == null) {
            MessageTask logger = getLogger().error;
            int h = StringDecoder.decipherGuard();
            logger.logArgs1(StringDecoder.decipher(4, 26, h * 2 % h == 0 ? "" : StringDecoder.restore(90, "")), str);
            return false;
        } else if (str2.codePointCount(0, str2.length()) <= i) {
            return true;
        } else {
            MessageTask logger2 = getLogger().error;
            int h2 = StringDecoder.decipherGuard();
            logger2.logArgs3(StringDecoder.decipher(4, 57, h2 * 2 % h2 != 0 ? StringDecoder.decode(98, 94, "") : ""), str, (Object) Integer.valueOf(i), str2);
            return false;
        }
    }

    /**
     * Must run on the priority worker. A zero seed is redrawn once because zero marks nonceValue
     * as unseeded; if the second draw is also zero it is stored after a warning, and generateNonce
     * keeps using its clock-based path.
     */
    @Override
    public final void onInitialize() {
        assertOnPriorityWorker();
        SecureRandom random = new SecureRandom();
        long nextLong = random.nextLong();
        if (nextLong == 0) {
            nextLong = random.nextLong();
            if (nextLong == 0) {
                MessageTask logger = getLogger().warning;
                int h = StringDecoder.decipherGuard();
                logger.log(StringDecoder.decipher(5, 11, h * 4 % h != 0 ? StringDecoder.reveal(40, "") : ""));
            }
        }
        this.nonceValue.set(nextLong);
    }

    /**
     * Makes two attempts at the same algorithm name and returns null when both fail, which
     * computeSignatureHash turns into a -1 result.
     */
    public static MessageDigest getMessageDigest() {
        for (int i = 0; i < 2; i++) {
            try {
                int t = StringDecoder.restoreGuard();
                MessageDigest instance = MessageDigest.getInstance(StringDecoder.restore(2, t * 3 % t == 0 ? "" : StringDecoder.decode(124, 126, "")));
                if (instance != null) {
                    return instance;
                }
            } catch (NoSuchAlgorithmException unused) {
            }
        }
        return null;
    }

    // Counts up from the seeded value; before seeding, derives a value from the clocks.
    public final long generateNonce() {
        // Read before taking the lock to choose the branch; the seeded branch then works only
        // through atomic calls on nonceValue.
        long j = this.nonceValue.get();
        long nonce;
        synchronized (this.nonceValue) {
            if (j != 0) {
                // At -1 the next increment would reach 0, the unseeded marker, so the value jumps
                // to 1 instead. The returned sequence runs -2, 1, 2, skipping -1 and 0.
                this.nonceValue.compareAndSet(-1, 1);
                return this.nonceValue.getAndIncrement();
            }
            // Seeds a fresh Random with nanoTime XOR wall-clock millis and adds the
            // pre-incremented counter, so two calls that get the same seed still return values
            // differing by the counter.
            nonce = new Random(System.nanoTime() ^ app.clock.currentTimeMillis()).nextLong() + ++this.nonceCounter;
        }
        return nonce;
    }

    /**
     * Only one property name gets truncation of overlong strings; for the others an overlong
     * string becomes null. The limit comes from getUserPropertyMaxLength.
     */
    public final Object normalizeUserProperty(String str, Object obj) {
        int h = StringDecoder.decipherGuard();
        boolean equals = StringDecoder.decipher(4, 81, h * 4 % h != 0 ? StringDecoder.deobfuscate("", 97, 72) : "").equals(str);
        int maxLength = getUserPropertyMaxLength(str);
        return normalizeValue(maxLength, obj, equals);
    }

    /**
     * Draws 16 bytes, reads them as a non-negative BigInteger between 0 and 2^128 - 1, and formats
     * it with a pattern from StringDecoder under Locale.US, so the output does not depend on the
     * device locale. It calls getSecureRandom, so it must run on the priority worker.
     */
    public final String generateRandomId() {
        byte[] bytes = new byte[16];
        getSecureRandom().nextBytes(bytes);
        Locale locale = Locale.US;
        int f = StringDecoder.deobfuscateGuard();
        return String.format(locale, StringDecoder.deobfuscate(f * 5 % f != 0 ? StringDecoder.unscramble(75, 1, "") : "", 94, 1), new Object[]{new BigInteger(1, bytes)});
    }

    /**
     * Creates one SecureRandom on first call and reuses it; the assertion keeps creation and use
     * on the priority worker.
     */
    public final SecureRandom getSecureRandom() {
        assertOnPriorityWorker();
        if (this.secureRandom == null) {
            this.secureRandom = new SecureRandom();
        }
        return this.secureRandom;
    }

    /**
     * One specific key gets a 256 code-point limit with truncation. Every other key gets 256 if
     * isNonEmpty holds, else 100, without truncation, so an overlong string becomes null and
     * filterBundle drops it.
     */
    public final Object normalizeBundleValue(String str, Object obj) {
        int n = StringDecoder.unmaskGuard();
        boolean equals = StringDecoder.unmask(n * 3 % n == 0 ? "" : StringDecoder.reveal(104, ""), 5).equals(str);
        int i = isNonEmpty(str) ? 256 : 100;
        if (equals) {
            return normalizeValue(256, obj, true);
        }
        return normalizeValue(i, obj, false);
    }

    /**
     * Narrows values to three types: Long and Double pass through; Integer, Byte and Short widen
     * to Long; Boolean becomes 1 or 0; Float becomes Double; strings, characters and other
     * CharSequences go through truncateString with limit i. Anything else, Bundles and arrays
     * included, yields null. Example: Short -3 gives Long -3, Float 1.5f gives Double 1.5.
     */
    public static Object normalizeValue(int i, Object obj, boolean truncate) {
        if (obj == null) {
            return null;
        }
        if ((obj instanceof Long) || (obj instanceof Double)) {
            return obj;
        }
        if (obj instanceof Integer) {
            return Long.valueOf((long) ((Integer) obj).intValue());
        }
        if (obj instanceof Byte) {
            return Long.valueOf((long) ((Byte) obj).byteValue());
        }
        if (obj instanceof Short) {
            return Long.valueOf((long) ((Short) obj).shortValue());
        }
        if (obj instanceof Boolean) {
            return Long.valueOf(((Boolean) obj).booleanValue() ? 1 : 0);
        } else if (obj instanceof Float) {
            return Double.valueOf(((Float) obj).doubleValue());
        } else {
            if ((obj instanceof String) || (obj instanceof Character) || (obj instanceof CharSequence)) {
                return truncateString(String.valueOf(obj), i, truncate);
            }
            return null;
        }
    }

    /**
     * Measures in code points. Within the limit str is returned unchanged. Over it, the result is
     * null unless truncate is set, in which case the first i code points are kept, cut by
     * offsetByCodePoints so the cut falls between code points, and a suffix from StringDecoder is
     * appended. Example: "abcdef" with i 4 and truncate keeps "abcd" before the suffix.
     */
    public static String truncateString(String str, int i, boolean truncate) {
        if (str.codePointCount(0, str.length()) <= i) {
            return str;
        }
        if (!truncate) {
            return null;
        }
        int offsetByCodePoints = str.offsetByCodePoints(0, i);
        String valueOf = String.valueOf(str.substring(0, offsetByCodePoints));
        int l = StringDecoder.unscrambleGuard();
        return valueOf.concat(StringDecoder.unscramble(45, 5, l * 4 % l != 0 ? StringDecoder.deobfuscate("", 113, 66) : ""));
    }

    /**
     * Compares str with the value from app.featureFlags.getReflectedString(); an empty or null str
     * gives false without reading it.
     */
    public final boolean isCurrentAppId(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String appId = app.featureFlags.getReflectedString();
        ThreadUtils threads = app.threadUtils;
        return appId.equals(str);
    }

    /**
     * The first code point must be a letter, and each later one a letter, digit or underscore
     * (95). Null, empty and failing names are logged with the field label str and give false.
     * Walking by code points lets supplementary letters pass. Example: "a_1" passes, while "_a"
     * and "a-b" fail.
     */
    public final boolean isValidEventName(String str, String str2) {
        if (str2 == null) {
            MessageTask logger = getLogger().error;
            int p = StringDecoder.decryptGuard();
            logger.logArgs1(StringDecoder.decrypt(p * 2 % p == 0 ? "" : StringDecoder.decrypt("", 80, 17), 4, 14), str);
            return false;
        } else if (str2.length() == 0) {
            MessageTask logger2 = getLogger().error;
            int p2 = StringDecoder.decryptGuard();
            logger2.logArgs1(StringDecoder.decrypt(p2 * 2 % p2 != 0 ? StringDecoder.restore(54, "") : "", 2, 30), str);
            return false;
        } else {
            int codePointAt = str2.codePointAt(0);
            if (!Character.isLetter(codePointAt)) {
                MessageTask logger3 = getLogger().error;
                int p3 = StringDecoder.decryptGuard();
                logger3.logArgs2(StringDecoder.decrypt(p3 * 4 % p3 != 0 ? StringDecoder.decode(99, 80, "") : "", 5, 73), str, str2);
                return false;
            }
            int length = str2.length();
            int charCount = Character.charCount(codePointAt);
            while (charCount < length) {
                int codePointAt2 = str2.codePointAt(charCount);
                if (codePointAt2 == 95 || Character.isLetterOrDigit(codePointAt2)) {
                    charCount += Character.charCount(codePointAt2);
                } else {
                    MessageTask logger4 = getLogger().error;
                    int p4 = StringDecoder.decryptGuard();
                    logger4.logArgs2(StringDecoder.decrypt(p4 * 5 % p4 != 0 ? StringDecoder.unmask("", 18) : "", 4, 116), str, str2);
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Same walk as isValidEventName, except that a leading underscore is also allowed. Example:
     * "_a" passes here and fails there; "a b" fails both.
     */
    public final boolean isValidUserPropertyName(String str, String str2) {
        if (str2 == null) {
            MessageTask logger = getLogger().error;
            int j = StringDecoder.descrambleGuard();
            logger.logArgs1(StringDecoder.descramble(j * 3 % j == 0 ? "" : StringDecoder.deobfuscate("", 32, 2), 6, 91), str);
            return false;
        } else if (str2.length() == 0) {
            MessageTask logger2 = getLogger().error;
            int j2 = StringDecoder.descrambleGuard();
            logger2.logArgs1(StringDecoder.descramble(j2 * 4 % j2 == 0 ? "" : StringDecoder.decode(20, 4, ""), 5, 105), str);
            return false;
        } else {
            int codePointAt = str2.codePointAt(0);
            if (!Character.isLetter(codePointAt) && codePointAt != 95) {
                MessageTask logger3 = getLogger().error;
                int j3 = StringDecoder.descrambleGuard();
                logger3.logArgs2(StringDecoder.descramble(j3 * 3 % j3 != 0 ? StringDecoder.unscramble(30, 79, "") : "", 2, 85), str, str2);
                return false;
            }
            int length = str2.length();
            int charCount = Character.charCount(codePointAt);
            while (charCount < length) {
                int codePointAt2 = str2.codePointAt(charCount);
                if (codePointAt2 == 95 || Character.isLetterOrDigit(codePointAt2)) {
                    charCount += Character.charCount(codePointAt2);
                } else {
                    MessageTask logger4 = getLogger().error;
                    int j4 = StringDecoder.descrambleGuard();
                    logger4.logArgs2(StringDecoder.descramble(j4 * 4 % j4 != 0 ? StringDecoder.decipher(36, 84, "") : "", 3, 86), str, str2);
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Null fails. Otherwise a name starting with any entry of reservedPrefixes fails; then, when
     * reservedNames is given, an exact match with any entry fails, compared null-safely through
     * isEqual. A null reservedNames skips the list, so any name that cleared the prefixes passes.
     * Each failure is logged with the label str.
     */
    public final boolean validateNotReserved(String str, String[] reservedNames, String str2) {
        if (str2 == null) {
            MessageTask logger = getLogger().error;
            int l = StringDecoder.unscrambleGuard();
            logger.logArgs1(StringDecoder.unscramble(4, 5, l * 2 % l == 0 ? "" : StringDecoder.unshuffle("", 95)), str);
            return false;
        }
        Preconditions.checkNotNull(str2);
        String[] prefixes = reservedPrefixes;
        int length = prefixes.length;
        boolean hasReservedPrefix = false;
        int i = 0;
        while (i < length) {
            if (str2.startsWith(prefixes[i])) {
                hasReservedPrefix = true;
                break;
            }
            i++;
        }
        if (hasReservedPrefix) {
            MessageTask logger2 = getLogger().error;
            int l2 = StringDecoder.unscrambleGuard();
            logger2.logArgs2(StringDecoder.unscramble(80, 3, l2 * 4 % l2 == 0 ? "" : StringDecoder.restore(39, "")), str, str2);
            return false;
        } else if (reservedNames == null) {
            return true;
        } else {
            Preconditions.checkNotNull(reservedNames);
            int length2 = reservedNames.length;
            boolean isReserved = false;
            int i2 = 0;
            while (i2 < length2) {
                if (isEqual(str2, reservedNames[i2])) {
                    isReserved = true;
                    break;
                }
                i2++;
            }
            if (!isReserved) {
                return true;
            }
            MessageTask logger3 = getLogger().error;
            int l3 = StringDecoder.unscrambleGuard();
            logger3.logArgs2(StringDecoder.unscramble(124, 4, l3 * 3 % l3 == 0 ? "" : StringDecoder.descramble("", 58, 75)), str, str2);
            return false;
        }
    }

    /**
     * Null and boxed numeric or Boolean values pass. Strings, characters and CharSequences pass
     * within i code points; on failure the warning reports length(), the UTF-16 unit count.
     * Bundles, Parcelable arrays and ArrayLists pass only when allowBundles is set and, for an
     * array or list, every element is a Bundle; an empty array or list passes. Any other type
     * fails.
     */
    public final boolean isValidParamValue(String str, String str2, int i, Object obj, boolean allowBundles) {
        if (obj == null) {
            return true;
        }
        if ((obj instanceof Long) || (obj instanceof Float) || (obj instanceof Integer) || (obj instanceof Byte) || (obj instanceof Short) || (obj instanceof Boolean) || (obj instanceof Double)) {
            return true;
        }
        if ((obj instanceof String) || (obj instanceof Character) || (obj instanceof CharSequence)) {
            if (String.valueOf(obj).codePointCount(0, String.valueOf(obj).length()) <= i) {
                return true;
            }
            MessageTask logger3 = getLogger().warning;
            int c3 = StringDecoder.decodeGuard();
            logger3.logArgs3(StringDecoder.decode(71, 4, c3 * 2 % c3 == 0 ? "" : StringDecoder.unscramble(10, 1, "")), str, str2, (Object) Integer.valueOf(String.valueOf(obj).length()));
            return false;
        }
        if ((obj instanceof Bundle) && allowBundles) {
            return true;
        }
        if (!(obj instanceof Parcelable[]) || !allowBundles) {
            if (!(obj instanceof ArrayList) || !allowBundles) {
                return false;
            }
            ArrayList arrayList = (ArrayList) obj;
            int size = arrayList.size();
            int i2 = 0;
            while (i2 < size) {
                Object obj2 = arrayList.get(i2);
                i2++;
                if (!(obj2 instanceof Bundle)) {
                    MessageTask logger = getLogger().warning;
                    int c = StringDecoder.decodeGuard();
                    logger.logArgs2(StringDecoder.decode(70, 2, c * 2 % c == 0 ? "" : StringDecoder.decipher(112, 9, "")), obj2.getClass(), str2);
                    return false;
                }
            }
            return true;
        }
        for (Parcelable parcelable : (Parcelable[]) obj) {
            if (!(parcelable instanceof Bundle)) {
                MessageTask logger2 = getLogger().warning;
                int c2 = StringDecoder.decodeGuard();
                logger2.logArgs2(StringDecoder.decode(41, 5, c2 * 4 % c2 == 0 ? "" : StringDecoder.reveal(114, "")), parcelable.getClass(), str2);
                return false;
            }
        }
        return true;
    }

    /**
     * A non-empty str is checked alone and str2 is ignored; only when str is empty must str2 be
     * present and match. Both are checked with matchesNamePattern. app.canLog() decides only
     * whether the first two failures are logged, since the result is false either way, and a bad
     * str2 is logged without that check.
     */
    public final boolean isValidOriginOrName(String str, String str2) {
        if (!TextUtils.isEmpty(str)) {
            if (!matchesNamePattern(str)) {
                if (!app.canLog()) {
                    return false;
                }
                MessageTask logger = getLogger().error;
                int j = StringDecoder.descrambleGuard();
                logger.logArgs1(StringDecoder.descramble(j * 5 % j == 0 ? "" : StringDecoder.unmask("", 38), 5, 44), EventLogger.wrapText(str));
                return false;
            }
        } else if (TextUtils.isEmpty(str2)) {
            if (!app.canLog()) {
                return false;
            }
            MessageTask logger2 = getLogger().error;
            int j2 = StringDecoder.descrambleGuard();
            logger2.log(StringDecoder.descramble(j2 * 2 % j2 == 0 ? "" : StringDecoder.descramble("", 3, 18), 1, 71));
            return false;
        } else if (!matchesNamePattern(str2)) {
            MessageTask logger3 = getLogger().error;
            int j3 = StringDecoder.descrambleGuard();
            logger3.logArgs1(StringDecoder.descramble(j3 * 2 % j3 == 0 ? "" : StringDecoder.decrypt("", 124, 64), 4, 63), EventLogger.wrapText(str2));
            return false;
        }
        return true;
    }

    /**
     * Reads one string extra and returns true when it equals any of three fixed values; a missing
     * extra comes back as null, which equals none of them.
     */
    public static boolean isKnownIntentSource(Intent intent) {
        int r = StringDecoder.revealGuard();
        String stringExtra = intent.getStringExtra(StringDecoder.reveal(4, r * 4 % r == 0 ? "" : StringDecoder.restore(26, "")));
        int r2 = StringDecoder.revealGuard();
        if (StringDecoder.reveal(4, r2 * 3 % r2 == 0 ? "" : StringDecoder.decode(75, 7, "")).equals(stringExtra)) {
            return true;
        }
        int r3 = StringDecoder.revealGuard();
        if (StringDecoder.reveal(5, r3 * 3 % r3 == 0 ? "" : StringDecoder.deobfuscate("", 6, 93)).equals(stringExtra)) {
            return true;
        }
        int r4 = StringDecoder.revealGuard();
        return StringDecoder.reveal(2, r4 * 3 % r4 == 0 ? "" : StringDecoder.decrypt("", 55, 50)).equals(stringExtra);
    }

    /**
     * An empty name gives null; a name with a nonzero getEventError is logged and rejected with
     * IllegalArgumentException. The caller's bundle is copied, so str3 goes into the copy and not
     * the original. sanitizeBundle then runs with one exempt key, name checks off and bundles
     * disallowed, and filterBundle narrows the values; str is the app id used for the feature flag
     * lookup.
     */
    public final EventParcel createEvent(String str, String str2, Bundle bundle, String str3, long timestamp) {
        Bundle bundle2;
        if (TextUtils.isEmpty(str2)) {
            return null;
        }
        if (getEventError(str2) != 0) {
            MessageTask logger = getLogger().error;
            int r = StringDecoder.revealGuard();
            logger.logArgs1(StringDecoder.reveal(3, r * 4 % r != 0 ? StringDecoder.decrypt("", 105, 77) : ""), getLogFormatter().eventNameToString(str2));
            throw new IllegalArgumentException();
        }
        if (bundle != null) {
            bundle2 = new Bundle(bundle);
        } else {
            bundle2 = new Bundle();
        }
        int r2 = StringDecoder.revealGuard();
        bundle2.putString(StringDecoder.reveal(3, r2 * 2 % r2 == 0 ? "" : StringDecoder.reveal(40, "")), str3);
        int r3 = StringDecoder.revealGuard();
        return new EventParcel(str2, new EventParams(filterBundle(sanitizeBundle(str, str2, bundle2, CollectionUtils.listOf(StringDecoder.reveal(4, r3 * 4 % r3 == 0 ? "" : StringDecoder.decrypt("", 3, 57))), false, false))), str3, timestamp);
    }

    /**
     * Returns null for a null bundle, otherwise a copy with each failing parameter removed. The
     * loop walks the original's keys while bundle3 changes, so removals do not disturb it. Codes:
     * 3 for a bad or overlong name, 14 for a reserved name, 17 for an array or list of over 1000
     * elements, 4 for a bad value, 5 for more than 25 counted parameters; setErrorCodeOnce keeps
     * only the first.
     */
    public final Bundle sanitizeBundle(String str, String str2, Bundle bundle, List<String> list, boolean checkNames, boolean allowBundles) {
        Bundle bundle2 = null;
        if (bundle != null) {
            Bundle bundle3 = new Bundle(bundle);
            int paramCount = 0;
            for (String str3 : bundle.keySet()) {
                // Error code for the parameter name; listed names skip these checks.
                int i = 0;
                // Names in list bypass every name check. With checkNames set the event-name rules
                // run first, and the property-name rules run afterward whenever the code is still
                // 0, so a name must pass both sets.
                if (list == null || !list.contains(str3)) {
                    if (checkNames) {
                        int p = StringDecoder.decryptGuard();
                        if (!isValidEventName(StringDecoder.decrypt(p * 3 % p == 0 ? "" : StringDecoder.unmask("", 115), 3, 38), str3)) {
                            i = 3;
                        } else {
                            int p2 = StringDecoder.decryptGuard();
                            if (!validateNotReserved(StringDecoder.decrypt(p2 * 5 % p2 != 0 ? StringDecoder.decipher(34, 119, "") : "", 2, 28), (String[]) null, str3)) {
                                i = 14;
                            } else {
                                int p3 = StringDecoder.decryptGuard();
                                if (!validateLength(StringDecoder.decrypt(p3 * 2 % p3 != 0 ? StringDecoder.descramble("", 1, 67) : "", 2, 7), 40, str3)) {
                                    i = 3;
                                } else {
                                    i = 0;
                                }
                            }
                        }
                    } else {
                        i = 0;
                    }
                    if (i == 0) {
                        int p4 = StringDecoder.decryptGuard();
                        if (!isValidUserPropertyName(StringDecoder.decrypt(p4 * 5 % p4 == 0 ? "" : StringDecoder.decrypt("", 87, 52), 5, 92), str3)) {
                            i = 3;
                        } else {
                            int p5 = StringDecoder.decryptGuard();
                            if (!validateNotReserved(StringDecoder.decrypt(p5 * 3 % p5 != 0 ? StringDecoder.descramble("", 50, 3) : "", 2, 120), (String[]) null, str3)) {
                                i = 14;
                            } else {
                                int p6 = StringDecoder.decryptGuard();
                                if (!validateLength(StringDecoder.decrypt(p6 * 2 % p6 != 0 ? StringDecoder.restore(112, "") : "", 2, 120), 40, str3)) {
                                    i = 3;
                                }
                            }
                        }
                    }
                }
                if (i != 0) {
                    // Only the parameter whose code is recorded first also has its name, truncated
                    // to 40 code points, stored, plus the name's length for code 3; later failures
                    // are only removed.
                    if (setErrorCodeOnce(bundle3, i)) {
                        String truncateString = truncateString(str3, 40, true);
                        int p7 = StringDecoder.decryptGuard();
                        bundle3.putString(StringDecoder.decrypt(p7 * 3 % p7 != 0 ? StringDecoder.reveal(38, "") : "", 2, 77), truncateString);
                        if (i == 3) {
                            putValueLength(bundle3, str3);
                        }
                    }
                    bundle3.remove(str3);
                    continue;
                }
                Object obj = bundle.get(str3);
                assertOnPriorityWorker();
                // Error code for the parameter value.
                int valueError = 0;
                // The size limit applies only when bundle-like values are allowed; otherwise
                // isValidParamValue rejects arrays anyway. Example: a list of 1001 bundles gives
                // code 17.
                if (allowBundles) {
                    int p8 = StringDecoder.decryptGuard();
                    String q = StringDecoder.decrypt(p8 * 4 % p8 != 0 ? StringDecoder.deobfuscate("", 9, 19) : "", 2, 124);
                    if ((obj instanceof Parcelable[]) || (obj instanceof ArrayList)) {
                        int i3;
                        if (obj instanceof Parcelable[]) {
                            i3 = ((Parcelable[]) obj).length;
                        } else {
                            i3 = ((ArrayList) obj).size();
                        }
                        if (i3 > 1000) {
                            MessageTask logger = getLogger().warning;
                            int p9 = StringDecoder.decryptGuard();
                            logger.logArgs3(StringDecoder.decrypt(p9 * 3 % p9 == 0 ? "" : StringDecoder.decrypt("", 96, 116), 4, 99), q, str3, Integer.valueOf(i3));
                            valueError = 17;
                        }
                    }
                }
                if (valueError == 0) {
                    String paramType;
                    int i4;
                    // Parsed as (flag && isNonEmpty(str2)) || isNonEmpty(str3). The 256 limit
                    // applies when the flag is on for app id str and the event name qualifies, or
                    // when the parameter name qualifies; otherwise the limit is 100.
                    if (app.featureFlags.isFlagEnabled(str, FlagRegistry.boolFlagF0) && isNonEmpty(str2) || isNonEmpty(str3)) {
                        int p10 = StringDecoder.decryptGuard();
                        paramType = StringDecoder.decrypt(p10 * 3 % p10 != 0 ? StringDecoder.unmask("", 61) : "", 3, 101);
                        i4 = 256;
                    } else {
                        int p11 = StringDecoder.decryptGuard();
                        paramType = StringDecoder.decrypt(p11 * 5 % p11 != 0 ? StringDecoder.decrypt("", 92, 91) : "", 5, 10);
                        i4 = 100;
                    }
                    if (!isValidParamValue(paramType, str3, i4, obj, allowBundles)) {
                        valueError = 4;
                    }
                }
                // One specific parameter name is exempt: a value error on it is ignored, the value
                // stays and the loop goes on to the count check.
                if (valueError != 0) {
                    int p12 = StringDecoder.decryptGuard();
                    if (!StringDecoder.decrypt(p12 * 3 % p12 == 0 ? "" : StringDecoder.reveal(37, ""), 2, 125).equals(str3)) {
                        if (setErrorCodeOnce(bundle3, valueError)) {
                            String truncateString2 = truncateString(str3, 40, true);
                            int p13 = StringDecoder.decryptGuard();
                            bundle3.putString(StringDecoder.decrypt(p13 * 4 % p13 != 0 ? StringDecoder.decipher(71, 18, "") : "", 2, 71), truncateString2);
                            // Stores the length of the rejected value rather than of the name, and
                            // only for String or CharSequence values.
                            putValueLength(bundle3, bundle.get(str3));
                        }
                        bundle3.remove(str3);
                        continue;
                    }
                }
                // Counts parameters whose names do not start with an underscore, plus the one
                // allowed underscore name. From the 26th counted parameter onward each is removed
                // and error 5 is attempted, so with 30 such parameters the five reached last in
                // iteration are removed.
                if (isAllowedUnderscoreName(str3) && ++paramCount > 25) {
                    StringBuilder sb = new StringBuilder(48);
                    int p14 = StringDecoder.decryptGuard();
                    sb.append(StringDecoder.decrypt(p14 * 2 % p14 == 0 ? "" : StringDecoder.decipher(84, 100, ""), 2, 1));
                    getLogger().error.logArgs2(sb.toString(), getLogFormatter().eventNameToString(str2), getLogFormatter().bundleToString(bundle));
                    setErrorCodeOnce(bundle3, 5);
                    bundle3.remove(str3);
                }
            }
            bundle2 = bundle3;
        }
        return bundle2;
    }

    /**
     * Empty or null input fails checkNotEmpty. Names not starting with '_' give true;
     * underscore-prefixed names give true only for one specific name.
     */
    public static boolean isAllowedUnderscoreName(String str) {
        Preconditions.checkNotEmpty(str);
        if (str.charAt(0) != '_') {
            return true;
        }
        int n = StringDecoder.unmaskGuard();
        return str.equals(StringDecoder.unmask(n * 3 % n == 0 ? "" : StringDecoder.unshuffle("", 71), 4));
    }

    /**
     * Builds an error bundle with code i, an optional str to str2 entry, and for codes 6, 7 and 2
     * the number i2 under another key, then logs it through the app's event manager with two fixed
     * strings.
     */
    public final void reportError(int i, String str, String str2, int i2) {
        Bundle bundle = new Bundle();
        setErrorCodeOnce(bundle, i);
        if (!TextUtils.isEmpty(str)) {
            bundle.putString(str, str2);
        }
        if (i == 6 || i == 7 || i == 2) {
            int r2 = StringDecoder.revealGuard();
            bundle.putLong(StringDecoder.reveal(5, r2 * 3 % r2 != 0 ? StringDecoder.deobfuscate("", 18, 62) : ""), (long) i2);
        }
        ThreadUtils threads = app.threadUtils;
        EventManager eventManager = app.eventManager();
        int r4 = StringDecoder.revealGuard();
        String s = StringDecoder.reveal(4, r4 * 4 % r4 != 0 ? StringDecoder.restore(59, "") : "");
        int r5 = StringDecoder.revealGuard();
        eventManager.logEvent(s, StringDecoder.reveal(2, r5 * 3 % r5 == 0 ? "" : StringDecoder.deobfuscate("", 115, 97)), bundle);
    }

    /**
     * Same order as getEventError with different codes and limits: 6 for invalid characters, 15
     * for a reserved prefix or a name in StringTable3.names, 6 for more than 24 code points, and 0
     * otherwise.
     */
    public final int getConditionalPropertyError(String str) {
        int f = StringDecoder.deobfuscateGuard();
        if (!isValidUserPropertyName(StringDecoder.deobfuscate(f * 4 % f != 0 ? StringDecoder.restore(46, "") : "", 88, 5), str)) {
            return 6;
        }
        int f2 = StringDecoder.deobfuscateGuard();
        if (!validateNotReserved(StringDecoder.deobfuscate(f2 * 4 % f2 != 0 ? StringDecoder.restore(11, "") : "", 23, 5), StringTable3.names, str)) {
            return 15;
        }
        int f3 = StringDecoder.deobfuscateGuard();
        return !validateLength(StringDecoder.deobfuscate(f3 * 4 % f3 != 0 ? StringDecoder.deobfuscate("", 79, 25) : "", 60, 2), 24, str) ? 6 : 0;
    }

    /**
     * Stores the UTF-16 length of String or CharSequence values; null and other types leave bundle
     * unchanged, and checkNotNull rejects a null bundle.
     */
    public static void putValueLength(Bundle bundle, Object obj) {
        Preconditions.checkNotNull(bundle);
        if (obj != null) {
            if ((obj instanceof String) || (obj instanceof CharSequence)) {
                String valueOf = String.valueOf(obj);
                int p = StringDecoder.decryptGuard();
                bundle.putLong(StringDecoder.decrypt(p * 4 % p == 0 ? "" : StringDecoder.decrypt("", 35, 106), 4, 66), (long) valueOf.length());
            }
        }
    }

    /**
     * Adds amount to the long already stored under a fixed key (0 when missing) and warns when
     * that prior value was nonzero. The sum wraps on overflow like any long addition.
     */
    public final void incrementLongParam(Bundle bundle, long amount) {
        int r = StringDecoder.revealGuard();
        int i = r * 4 % r;
        String s = "";
        long current = bundle.getLong(StringDecoder.reveal(3, i != 0 ? StringDecoder.decipher(21, 54, "") : ""));
        if (current != 0L) {
            MessageTask logger = getLogger().warning;
            int r2 = StringDecoder.revealGuard();
            logger.logArgs1(StringDecoder.reveal(1, r2 * 5 % r2 == 0 ? "" : StringDecoder.descramble("", 84, 66)), current);
        }
        int r3 = StringDecoder.revealGuard();
        bundle.putLong(StringDecoder.reveal(3, r3 * 2 % r3 != 0 ? StringDecoder.decrypt("", 98, 68) : s), amount + current);
    }

    /**
     * Null-safe equality: two nulls are equal, and null never equals a non-null value.
     */
    public static boolean isEqual(String str, String str2) {
        if (str == null && str2 == null) {
            return true;
        }
        if (str == null) {
            return false;
        }
        return str.equals(str2);
    }

    @Override
    public final boolean needsInitialization() {
        return true;
    }

    /** The version code of the package that the app info describes, 0 when the package is not found. */
    public final long getModuleVersion(Context context, String packageName) {
        try {
            // versionCode is an int, widened to long here.
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }
}
