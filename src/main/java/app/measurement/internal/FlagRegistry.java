/*
 * Holds a typed set of configuration flags, each with a name, a default and a fallback, and reads
 * their live values from a content provider. The static initializer registers each flag into one
 * of five per-type lists as it is defined. syncFlags then binds each listed flag to a
 * ProviderValue on the shared flagsConfig handle, and loadFlags copies each provider value into
 * the flag's volatile cache. getValue and getValueOrDefault return the default when no environment
 * is set, the cache on the main thread, and otherwise reload and read the provider; a
 * SecurityException from those reads goes to reportException, which logs only when Google Play
 * services is available.
 */
package app.measurement.internal;

import android.content.Context;

import app.collect.internal.ProviderFlagCache;
import app.collect.internal.ProviderHandle;
import app.collect.internal.ProviderValue;

import support.util.Utils;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static support.text.Strings.StringDecoder.currentGuard;
import static support.text.Strings.StringDecoder.decode;
import static support.text.Strings.StringDecoder.decodeWithBounds;
import static support.text.Strings.StringDecoder.decodeWithKey;
import static support.text.Strings.StringDecoder.decodeWithKeys;
import static support.text.Strings.StringDecoder.decodeWithMask;
import static support.text.Strings.StringDecoder.decodeWithOffsets;
import static support.text.Strings.StringDecoder.decodeWithPair;
import static support.text.Strings.StringDecoder.decodeWithRange;
import static support.text.Strings.StringDecoder.decodeWithSeed;
import static support.text.Strings.StringDecoder.decodeWithShift;
import static support.text.Strings.StringDecoder.lastGuard;
import static support.text.Strings.StringDecoder.nextGuard;

/**
 * Registry whose state is all static and shared process-wide; each defined flag is reachable
 * through its type's list, and most also through a named field.
 */
@VisibleForTesting
public final class FlagRegistry
{
    /**
     * Provider handle shared by every binding that syncFlags makes; it is built once in the static
     * block and is final afterwards.
     */
    public static final ProviderHandle flagsConfig;
    /**
     * Created at its declaration, so it already exists when the static block starts defining int
     * flags, while the other four lists are created at the top of that block. Static initializers
     * run in textual order, so moving this field below the block would leave the int define calls
     * adding to null.
     */
    public static List<Flag<Integer>> intFlags = new ArrayList<Flag<Integer>>();
    /**
     * List order is registration order, which is the order in which loadFlags and syncFlags visit
     * the long flags.
     */
    public static List<Flag<Long>> longFlags;
    public static List<Flag<Boolean>> booleanFlags;
    public static List<Flag<String>> stringFlags;
    public static List<Flag<Double>> doubleFlags;
    /**
     * Filled lazily by reportException on its first call that finds a configHolder, then kept;
     * null means the check has not run yet.
     */
    @VisibleForTesting
    public static Boolean gmsAvailable;
    /**
     * Supplies the Context and the logger used by reportException, which does nothing while this
     * is null; volatile so a value set on one thread is seen by the others.
     */
    public static volatile AppContext configHolder;
    public static Flag<Boolean> boolFlagJ;
    public static Flag<String> stringFlagK;
    public static Flag<Long> longFlagL;
    public static Flag<Long> longFlagM;
    public static Flag<Long> longFlagN;
    public static Flag<String> stringFlagO;
    public static Flag<String> stringFlagP;
    public static Flag<Integer> intFlagQ;
    public static Flag<Integer> intFlagR;
    public static Flag<Integer> intFlagS;
    public static Flag<Integer> intFlagT;
    public static Flag<Integer> intFlagU;
    public static Flag<Integer> intFlagV;
    public static Flag<Integer> intFlagW;
    public static Flag<Integer> intFlagX;
    public static Flag<Integer> intFlagY;
    public static Flag<Integer> intFlagZ;
    public static Flag<String> stringFlagA;
    public static Flag<Long> longFlagB;
    public static Flag<Long> longFlagC;
    public static Flag<Long> longFlagD;
    public static Flag<Long> longFlagE;
    public static Flag<Long> longFlagF;
    public static Flag<Long> longFlagG;
    public static Flag<Long> longFlagH;
    public static Flag<Long> longFlagI;
    public static Flag<Long> longFlagJ;
    public static Flag<Long> longFlagK;
    public static Flag<Long> longFlagL2;
    public static Flag<Integer> intFlagM;
    public static Flag<Long> longFlagN2;
    public static Flag<Integer> intFlagO;
    public static Flag<Integer> intFlagP;
    public static Flag<Long> longFlagQ;
    public static Flag<Integer> intFlagR2;
    public static Flag<Boolean> boolFlagS;
    public static Flag<Boolean> boolFlagT;
    public static Flag<Boolean> boolFlagU;
    public static Flag<Boolean> boolFlagV;
    public static Flag<Boolean> boolFlagW;
    public static Flag<Boolean> boolFlagX;
    public static Flag<Boolean> boolFlagY;
    public static Flag<Boolean> boolFlagZ;
    public static Flag<Boolean> boolFlagA0;
    public static Flag<Boolean> boolFlagB0;
    public static Flag<Boolean> boolFlagC0;
    public static Flag<Boolean> boolFlagD0;
    public static Flag<Boolean> boolFlagE0;
    public static Flag<Boolean> boolFlagF0;
    public static Flag<Boolean> boolFlagG0;
    public static Flag<Boolean> boolFlagH0;
    public static Flag<Boolean> boolFlagI0;
    public static Flag<Boolean> boolFlagJ0;
    public static Flag<Boolean> boolFlagK0;
    public static Flag<Boolean> boolFlagL0;
    public static Flag<Boolean> boolFlagM0;
    public static Flag<Boolean> boolFlagN0;
    public static Flag<Boolean> boolFlagO0;
    public static Flag<Boolean> boolFlagP0;
    /**
     * This and the next five named boolean flags are defined in the static block like the rest;
     * all default to false except attributeTrackingFlag, which defaults to true.
     */
    public static Flag<Boolean> valueReflector;
    public static Flag<Boolean> versionFileLock;
    public static Flag<Boolean> zetaFlag;
    public static Flag<Boolean> restrictedFlag;
    public static Flag<Boolean> paramValidationFlag;
    public static Flag<Boolean> attributeTrackingFlag;
    /**
     * Gate for live reads: while null, getValue and getValueOrDefault return the flag's
     * defaultValue without touching the provider or the cache.
     */
    public static ThreadUtils environment;
    
    /**
     * Runs once when the class is first loaded; every define call appends to a list, so the order
     * of statements here fixes the order in which flags are later bound and loaded. Each flag name
     * comes from decode applied to a string that the guard check picks.
     */
    static
    {
        // each guard value is fetched once and reused in its check
        int guard;
        // These lists must exist before the first define call below, since each define call adds
        // to one of them.
        FlagRegistry.longFlags = new ArrayList<Flag<Long>>();
        FlagRegistry.booleanFlags = new ArrayList<Flag<Boolean>>();
        FlagRegistry.stringFlags = new ArrayList<Flag<String>>();
        FlagRegistry.doubleFlags = new ArrayList<Flag<Double>>();
        // Handle built from a decoded URI string; every provider binding made by syncFlags reads
        // through it.
        flagsConfig = new ProviderHandle(Utils.toUri(decode(2, (guard = nextGuard()) * 4 % guard == 0 ? "" : decodeWithRange("", 109, 122))));
        // Each define call passes the name, then the default, then the fallback; for this boolean
        // both are false.
        FlagRegistry.valueReflector = Flag.defineBooleanFlag(decode(3, (guard = nextGuard()) * 4 % guard == 0 ? "" : decodeWithKeys(48, 83, "")), false, false);
        FlagRegistry.versionFileLock = Flag.defineBooleanFlag(decode(2, (guard = nextGuard()) * 2 % guard != 0 ? decodeWithMask(125, 105, "") : ""), false, false);
        FlagRegistry.zetaFlag = Flag.defineBooleanFlag(decode(3, (guard = nextGuard()) * 4 % guard != 0 ? decodeWithRange("", 11, 124) : ""), false, false);
        FlagRegistry.restrictedFlag = Flag.defineBooleanFlag(decode(5, (guard = nextGuard()) * 5 % guard != 0 ? decodeWithKeys(54, 31, "") : ""), false, false);
        FlagRegistry.boolFlagJ = Flag.defineBooleanFlag(decode(5, (guard = nextGuard()) * 2 % guard != 0 ? decodeWithShift(64, "") : ""), false, false);
        // String flag whose name, default and fallback are each decoded separately, so its default
        // and fallback can differ.
        FlagRegistry.stringFlagK = Flag.defineStringFlag(decode(4, (guard = nextGuard()) * 2 % guard == 0 ? "" : decodeWithPair("", 86, 62)), decode(2, (guard = nextGuard()) * 3 % guard != 0 ? decodeWithOffsets("", 17, 63) : ""), decode(4, (guard = nextGuard()) * 5 % guard != 0 ? decode(60, "") : ""));
        // Long flag with equal default and fallback of 10000.
        FlagRegistry.longFlagL = Flag.defineLongFlag(decode(3, (guard = nextGuard()) * 2 % guard != 0 ? decodeWithSeed("", 70) : ""), 10000L, 10000L);
        FlagRegistry.longFlagM = Flag.defineLongFlag(decode(3, (guard = nextGuard()) * 2 % guard == 0 ? "" : decodeWithKey("", 62)), 86400000L, 86400000L);
        // Unlike most flags here, the default (86400000) and the fallback (3600000) differ;
        // getValue and getValueOrDefault read defaultValue and never fallbackValue.
        FlagRegistry.longFlagN = Flag.defineLongFlag(decode(5, (guard = nextGuard()) * 4 % guard == 0 ? "" : decode(61, "")), 86400000L, 3600000L);
        // The one decoded string s2 serves as both default and fallback for stringFlagO; s4 and s6
        // below play the same role for their flags.
        final String s = decode(3, (guard = nextGuard()) * 5 % guard != 0 ? decodeWithSeed("", 103) : "");
        final String s2 = decode(2, (guard = nextGuard()) * 5 % guard != 0 ? decodeWithShift(69, "") : "");
        FlagRegistry.stringFlagO = Flag.defineStringFlag(s, s2, s2);
        final String s3 = decode(5, (guard = nextGuard()) * 5 % guard != 0 ? decode(116, "") : "");
        final String s4 = decode(1, (guard = nextGuard()) * 5 % guard == 0 ? "" : decodeWithPair("", 12, 122));
        FlagRegistry.stringFlagP = Flag.defineStringFlag(s3, s4, s4);
        // Int flag with default and fallback 100; for example, getValue with no environment set
        // returns 100.
        FlagRegistry.intFlagQ = Flag.defineIntFlag(decode(4, (guard = nextGuard()) * 5 % guard == 0 ? "" : decodeWithKey("", 9)), 100, 100);
        FlagRegistry.intFlagR = Flag.defineIntFlag(decode(3, (guard = nextGuard()) * 5 % guard == 0 ? "" : decodeWithMask(125, 85, "")), 65536, 65536);
        FlagRegistry.intFlagS = Flag.defineIntFlag(decode(3, (guard = nextGuard()) * 5 % guard == 0 ? "" : decodeWithOffsets("", 24, 92)), 65536, 65536);
        FlagRegistry.intFlagT = Flag.defineIntFlag(decode(1, (guard = nextGuard()) * 3 % guard != 0 ? decodeWithKeys(33, 91, "") : ""), 1000, 1000);
        FlagRegistry.intFlagU = Flag.defineIntFlag(decode(5, (guard = nextGuard()) * 3 % guard == 0 ? "" : decodeWithOffsets("", 105, 72)), 100000, 100000);
        FlagRegistry.intFlagV = Flag.defineIntFlag(decode(2, (guard = nextGuard()) * 5 % guard == 0 ? "" : decodeWithBounds(37, 20, "")), 1000, 1000);
        FlagRegistry.intFlagW = Flag.defineIntFlag(decode(2, (guard = nextGuard()) * 5 % guard == 0 ? "" : decodeWithKeys(101, 110, "")), 50000, 50000);
        FlagRegistry.intFlagX = Flag.defineIntFlag(decode(1, (guard = nextGuard()) * 3 % guard == 0 ? "" : decodeWithShift(25, "")), 500, 500);
        FlagRegistry.intFlagY = Flag.defineIntFlag(decode(4, (guard = nextGuard()) * 3 % guard == 0 ? "" : decodeWithKey("", 42)), 10, 10);
        FlagRegistry.intFlagZ = Flag.defineIntFlag(decode(4, (guard = nextGuard()) * 4 % guard == 0 ? "" : decodeWithSeed("", 40)), 100000, 100000);
        final String s5 = decode(3, (guard = nextGuard()) * 2 % guard == 0 ? "" : decodeWithKeys(22, 108, ""));
        final String s6 = decode(4, (guard = nextGuard()) * 2 % guard != 0 ? decodeWithSeed("", 40) : "");
        FlagRegistry.stringFlagA = Flag.defineStringFlag(s5, s6, s6);
        FlagRegistry.longFlagB = Flag.defineLongFlag(decode(5, (guard = nextGuard()) * 4 % guard == 0 ? "" : decodeWithSeed("", 94)), 43200000L, 43200000L);
        FlagRegistry.longFlagC = Flag.defineLongFlag(decode(2, (guard = nextGuard()) * 3 % guard == 0 ? "" : decodeWithPair("", 66, 32)), 3600000L, 3600000L);
        FlagRegistry.longFlagD = Flag.defineLongFlag(decode(3, (guard = nextGuard()) * 5 % guard == 0 ? "" : decodeWithPair("", 119, 84)), 3600000L, 3600000L);
        FlagRegistry.longFlagE = Flag.defineLongFlag(decode(6, (guard = nextGuard()) * 5 % guard != 0 ? decodeWithShift(64, "") : ""), 10000L, 10000L);
        FlagRegistry.longFlagF = Flag.defineLongFlag(decode(3, (guard = nextGuard()) * 2 % guard != 0 ? decode(17, "") : ""), 1000L, 1000L);
        FlagRegistry.longFlagG = Flag.defineLongFlag(decode(4, (guard = nextGuard()) * 2 % guard == 0 ? "" : decodeWithKey("", 68)), 500L, 500L);
        FlagRegistry.longFlagH = Flag.defineLongFlag(decode(2, (guard = nextGuard()) * 3 % guard != 0 ? decodeWithOffsets("", 80, 73) : ""), 60000L, 60000L);
        FlagRegistry.longFlagI = Flag.defineLongFlag(decode(3, (guard = nextGuard()) * 2 % guard == 0 ? "" : decodeWithKeys(51, 33, "")), 86400000L, 86400000L);
        FlagRegistry.longFlagJ = Flag.defineLongFlag(decode(4, (guard = nextGuard()) * 4 % guard != 0 ? decodeWithKey("", 89) : ""), 604800000L, 604800000L);
        FlagRegistry.longFlagK = Flag.defineLongFlag(decode(3, (guard = nextGuard()) * 2 % guard != 0 ? decodeWithPair("", 66, 84) : ""), 15000L, 15000L);
        FlagRegistry.longFlagL2 = Flag.defineLongFlag(decode(2, (guard = nextGuard()) * 2 % guard != 0 ? decodeWithBounds(55, 63, "") : ""), 1800000L, 1800000L);
        FlagRegistry.intFlagM = Flag.defineIntFlag(decode(4, (guard = nextGuard()) * 5 % guard == 0 ? "" : decodeWithShift(96, "")), 6, 6);
        FlagRegistry.longFlagN2 = Flag.defineLongFlag(decode(2, (guard = nextGuard()) * 4 % guard == 0 ? "" : decodeWithOffsets("", 16, 103)), 2419200000L, 2419200000L);
        FlagRegistry.intFlagO = Flag.defineIntFlag(decode(1, (guard = nextGuard()) * 5 % guard == 0 ? "" : decodeWithPair("", 6, 55)), 4, 4);
        FlagRegistry.intFlagP = Flag.defineIntFlag(decode(1, (guard = nextGuard()) * 2 % guard == 0 ? "" : decode(44, "")), 200, 200);
        FlagRegistry.longFlagQ = Flag.defineLongFlag(decode(5, (guard = nextGuard()) * 4 % guard == 0 ? "" : decodeWithOffsets("", 90, 19)), 5000L, 5000L);
        FlagRegistry.paramValidationFlag = Flag.defineBooleanFlag(decode(4, (guard = nextGuard()) * 4 % guard == 0 ? "" : decodeWithRange("", 17, 110)), false, false);
        final String s7 = decode(2, (guard = nextGuard()) * 3 % guard != 0 ? decodeWithPair("", 2, 19) : "");
        final String s8 = decode(2, (guard = nextGuard()) * 4 % guard == 0 ? "" : decode(100, ""));
        // Flags defined without keeping a field: they still join their type's lists, so syncFlags
        // binds them and loadFlags caches them, and they are reachable only through those lists.
        Flag.defineStringFlag(s7, s8, s8);
        Flag.defineLongFlag(decode(4, (guard = nextGuard()) * 5 % guard != 0 ? decodeWithBounds(109, 113, "") : ""), -1L, -1L);
        Flag.defineIntFlag(decode(4, (guard = nextGuard()) * 2 % guard != 0 ? decode(35, "") : ""), -2, -2);
        // The only double flag; defineDoubleFlag takes no values and sets both default and
        // fallback to -3.0.
        Flag.defineDoubleFlag(decode(3, (guard = nextGuard()) * 4 % guard != 0 ? decodeWithOffsets("", 94, 94) : ""));
        FlagRegistry.intFlagR2 = Flag.defineIntFlag(decode(3, (guard = nextGuard()) * 5 % guard != 0 ? decodeWithSeed("", 69) : ""), 50, 50);
        // Boolean flags from here on mix true and false defaults; each one's default and fallback
        // are equal except for boolFlagY.
        FlagRegistry.boolFlagS = Flag.defineBooleanFlag(decode(1, (guard = nextGuard()) * 4 % guard == 0 ? "" : decodeWithShift(81, "")), true, true);
        FlagRegistry.boolFlagT = Flag.defineBooleanFlag(decode(4, (guard = nextGuard()) * 4 % guard != 0 ? decodeWithSeed("", 11) : ""), true, true);
        FlagRegistry.boolFlagU = Flag.defineBooleanFlag(decode(5, (guard = nextGuard()) * 2 % guard == 0 ? "" : decodeWithShift(102, "")), false, false);
        FlagRegistry.boolFlagV = Flag.defineBooleanFlag(decode(4, (guard = nextGuard()) * 5 % guard != 0 ? decodeWithBounds(121, 64, "") : ""), true, true);
        FlagRegistry.boolFlagW = Flag.defineBooleanFlag(decode(1, (guard = nextGuard()) * 2 % guard != 0 ? decodeWithKeys(120, 80, "") : ""), true, true);
        FlagRegistry.boolFlagX = Flag.defineBooleanFlag(decode(1, (guard = nextGuard()) * 2 % guard == 0 ? "" : decodeWithPair("", 72, 87)), true, true);
        // Default true but fallback false, the only boolean flag whose two values differ.
        FlagRegistry.boolFlagY = Flag.defineBooleanFlag(decode(2, (guard = nextGuard()) * 5 % guard == 0 ? "" : decodeWithKey("", 74)), true, false);
        FlagRegistry.boolFlagZ = Flag.defineBooleanFlag(decode(5, (guard = nextGuard()) * 5 % guard != 0 ? decodeWithSeed("", 89) : ""), false, false);
        FlagRegistry.boolFlagA0 = Flag.defineBooleanFlag(decode(3, (guard = nextGuard()) * 5 % guard == 0 ? "" : decodeWithOffsets("", 115, 70)), false, false);
        FlagRegistry.boolFlagB0 = Flag.defineBooleanFlag(decode(2, (guard = nextGuard()) * 5 % guard == 0 ? "" : decodeWithKeys(20, 68, "")), false, false);
        FlagRegistry.boolFlagC0 = Flag.defineBooleanFlag(decode(1, (guard = nextGuard()) * 5 % guard == 0 ? "" : decode(59, "")), false, false);
        FlagRegistry.boolFlagD0 = Flag.defineBooleanFlag(decode(2, (guard = nextGuard()) * 5 % guard == 0 ? "" : decodeWithMask(91, 29, "")), false, false);
        FlagRegistry.boolFlagE0 = Flag.defineBooleanFlag(decode(2, (guard = nextGuard()) * 2 % guard != 0 ? decodeWithOffsets("", 6, 15) : ""), false, false);
        FlagRegistry.boolFlagF0 = Flag.defineBooleanFlag(decode(3, (guard = nextGuard()) * 3 % guard == 0 ? "" : decodeWithOffsets("", 37, 46)), false, false);
        FlagRegistry.boolFlagG0 = Flag.defineBooleanFlag(decode(5, (guard = nextGuard()) * 5 % guard != 0 ? decodeWithPair("", 14, 70) : ""), false, false);
        FlagRegistry.boolFlagH0 = Flag.defineBooleanFlag(decode(5, (guard = nextGuard()) * 4 % guard == 0 ? "" : decodeWithRange("", 58, 67)), false, false);
        FlagRegistry.boolFlagI0 = Flag.defineBooleanFlag(decode(1, (guard = nextGuard()) * 2 % guard != 0 ? decodeWithKey("", 64) : ""), false, false);
        FlagRegistry.boolFlagJ0 = Flag.defineBooleanFlag(decode(3, (guard = nextGuard()) * 4 % guard != 0 ? decodeWithShift(77, "") : ""), true, true);
        FlagRegistry.boolFlagK0 = Flag.defineBooleanFlag(decode(5, (guard = nextGuard()) * 5 % guard != 0 ? decodeWithOffsets("", 96, 87) : ""), false, false);
        FlagRegistry.boolFlagL0 = Flag.defineBooleanFlag(decode(5, (guard = nextGuard()) * 5 % guard != 0 ? decodeWithMask(120, 62, "") : ""), false, false);
        // Registered between boolFlagL0 and boolFlagM0, so it is bound and loaded in that position
        // of the boolean list.
        FlagRegistry.attributeTrackingFlag = Flag.defineBooleanFlag(decode(4, (guard = nextGuard()) * 5 % guard != 0 ? decodeWithKeys(72, 33, "") : ""), true, true);
        FlagRegistry.boolFlagM0 = Flag.defineBooleanFlag(decode(4, (guard = nextGuard()) * 4 % guard == 0 ? "" : decodeWithKeys(82, 92, "")), true, true);
        FlagRegistry.boolFlagN0 = Flag.defineBooleanFlag(decode(5, (guard = nextGuard()) * 4 % guard == 0 ? "" : decodeWithKey("", 105)), false, false);
        FlagRegistry.boolFlagO0 = Flag.defineBooleanFlag(decode(1, (guard = nextGuard()) * 3 % guard != 0 ? decodeWithBounds(122, 56, "") : ""), false, false);
        FlagRegistry.boolFlagP0 = Flag.defineBooleanFlag(decode(4, (guard = nextGuard()) * 3 % guard == 0 ? "" : decodeWithSeed("", 91)), true, true);
    }
    
    public FlagRegistry() {
        super();
    }
    
    /**
     * Logs an exception from a provider read through configHolder's error logger, but only when
     * Google Play services is available; with no configHolder it returns at once and the
     * availability check is not made.
     */
    @VisibleForTesting
    public static void reportException(final Exception ex) {
        if (FlagRegistry.configHolder == null) {
            return;
        }
        final Context context = FlagRegistry.configHolder.context;
        // The check runs at most once: the first result, true or false, stays in gmsAvailable and
        // is reused on every later call, so a later change in availability is not seen.
        if (FlagRegistry.gmsAvailable == null) {
            // isGooglePlayServicesAvailable returns 0 (ConnectionResult.SUCCESS) when services are
            // present at or above the given minimum version 12451000; any other status counts as
            // unavailable.
            FlagRegistry.gmsAvailable = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, 12451000) == 0;
        }
        // gmsAvailable is non-null here because the branch above fills it before this unboxing.
        if (FlagRegistry.gmsAvailable) {
            int guard;
            // The message is decoded from a guard-picked string and passed with the exception to
            // logArgs1.
            FlagRegistry.configHolder.getLogger().error.logArgs1(decodeWithKeys(6, 124, (guard = currentGuard()) * 3 % guard == 0 ? "" : decodeWithOffsets("", 76, 64)), ex);
        }
    }
    
    /**
     * Builds nothing itself: the map is the getSnapshot result of the ProviderFlagCache that
     * getInstance returns for this context's ContentResolver and a decoded URI.
     */
    public static Map<String, String> readGservices(final Context context) {
        int guard;
        return ProviderFlagCache.getInstance(context.getContentResolver(), Utils.toUri(decodeWithMask(87, 5, (guard = lastGuard()) * 3 % guard != 0 ? decodeWithBounds(123, 96, "") : ""))).getSnapshot();
    }
    
    /**
     * One named flag of type V: a fixed name, default and fallback, plus a provider binding set by
     * syncFlags and a cached value set by loadFlags. A flag reads nothing from the provider until
     * syncFlags has bound it.
     */
    @VisibleForTesting
    public static final class Flag<V>
    {
        /**
         * Returned when no environment is set or when nothing is cached on the main thread, and
         * passed by syncFlags as the default of the provider binding.
         */
        public final V defaultValue;
        public final V fallbackValue;
        public final String flagName;
        /**
         * Null until syncFlags binds it; loadFlags and off-main-thread reads in getValue
         * dereference it, so calling them before syncFlags raises NullPointerException.
         */
        public ProviderValue<V> flagProvider;
        /**
         * Written by loadFlags and read by getValue on the main thread; volatile so a background
         * refresh becomes visible there without locking. Null means never loaded, and readers then
         * fall back to defaultValue.
         */
        public volatile V cachedValue;
        
        /**
         * Does not register the flag; only the define factories add flags to the per-type lists
         * that loadFlags and syncFlags walk.
         */
        public Flag(final String flagName, final V defaultValue, final V fallbackValue) {
            this.flagName = flagName;
            this.defaultValue = defaultValue;
            this.fallbackValue = fallbackValue;
        }
        
        /**
         * The name is the only input; default and fallback are both fixed at -3.0.
         */
        public static Flag<Double> defineDoubleFlag(final String s) {
            final Flag<Double> flag = new Flag<Double>(s, -3.0, -3.0);
            FlagRegistry.doubleFlags.add(flag);
            return flag;
        }
        
        /**
         * Each define factory builds a flag, appends it to the list for its type and returns it;
         * defining the same name twice yields two separate entries, both bound and loaded.
         */
        public static Flag<Long> defineLongFlag(final String s, final long n, final long n2) {
            final Flag<Long> flag = new Flag<Long>(s, n, n2);
            FlagRegistry.longFlags.add(flag);
            return flag;
        }
        
        public static Flag<Boolean> defineBooleanFlag(final String s, final boolean b, final boolean b2) {
            final Flag<Boolean> flag = new Flag<Boolean>(s, b, b2);
            FlagRegistry.booleanFlags.add(flag);
            return flag;
        }
        
        public static Flag<Integer> defineIntFlag(final String s, final int n, final int n2) {
            final Flag<Integer> flag = new Flag<Integer>(s, n, n2);
            FlagRegistry.intFlags.add(flag);
            return flag;
        }
        
        public static Flag<String> defineStringFlag(final String s, final String s2, final String s3) {
            final Flag<String> flag = new Flag<String>(s, s2, s3);
            FlagRegistry.stringFlags.add(flag);
            return flag;
        }
        
        /**
         * Refreshes the cache of each registered flag by reading its provider, holding the
         * Flag.class lock for the whole pass so it cannot interleave with syncFlags or another
         * load.
         */
        public static void loadFlags() {
            synchronized (Flag.class) {
                // Provider reads must not run on the main thread, so a call from there throws
                // IllegalStateException with a decoded message; getValue avoids this by returning
                // the cache on the main thread before it reaches loadFlags.
                if (ThreadUtils.isMainThread()) {
                    int guard;
                    throw new IllegalStateException(decode(4, (guard = nextGuard()) * 5 % guard == 0 ? "" : decodeWithKey("", 17)));
                }
                final ThreadUtils environment = FlagRegistry.environment;
                // One try covers all five loops, so a SecurityException from any flag ends the
                // whole pass: flags visited earlier keep their new values, and later ones,
                // including every later type list, keep what they cached before. For example, a
                // failure on the third boolean flag leaves all string, long, int and double caches
                // unchanged.
                try {
                    // Types are visited in the fixed order boolean, string, long, int, double, and
                    // each list in registration order.
                    final Iterator<Flag<Boolean>> iterator = FlagRegistry.booleanFlags.iterator();
                    while (iterator.hasNext()) {
                        final Flag<Boolean> flag = iterator.next();
                        flag.cachedValue = flag.flagProvider.get();
                    }
                    final Iterator<Flag<String>> iterator2 = FlagRegistry.stringFlags.iterator();
                    while (iterator2.hasNext()) {
                        final Flag<String> flag2 = iterator2.next();
                        flag2.cachedValue = flag2.flagProvider.get();
                    }
                    final Iterator<Flag<Long>> iterator3 = FlagRegistry.longFlags.iterator();
                    while (iterator3.hasNext()) {
                        final Flag<Long> flag3 = iterator3.next();
                        flag3.cachedValue = flag3.flagProvider.get();
                    }
                    final Iterator<Flag<Integer>> iterator4 = FlagRegistry.intFlags.iterator();
                    while (iterator4.hasNext()) {
                        final Flag<Integer> flag4 = iterator4.next();
                        flag4.cachedValue = flag4.flagProvider.get();
                    }
                    final Iterator<Flag<Double>> iterator5 = FlagRegistry.doubleFlags.iterator();
                    while (iterator5.hasNext()) {
                        final Flag<Double> flag5 = iterator5.next();
                        flag5.cachedValue = flag5.flagProvider.get();
                    }
                }
                catch (SecurityException ex) {
                    reportException(ex);
                }
            }
        }
        
        /**
         * Binds each registered flag to a ProviderValue on flagsConfig under the flag's name, with
         * the flag's defaultValue as the provider default. It replaces any earlier binding and
         * must run before loadFlags or any off-main-thread read.
         */
        public static void syncFlags() {
            synchronized (Flag.class) {
                for (final Flag<Boolean> flag : FlagRegistry.booleanFlags) {
                    final ProviderHandle flagsConfig = FlagRegistry.flagsConfig;
                    final String flagName = flag.flagName;
                    final ThreadUtils environment = FlagRegistry.environment;
                    final Boolean b = (Boolean)flag.defaultValue;
                    // flagsConfig is assigned in the static block before any flag exists; if it
                    // were null, throwing null would raise NullPointerException.
                    if (flagsConfig == null) {
                        throw null;
                    }
                    flag.flagProvider = ProviderValue.ofBoolean(flagsConfig, flagName, b);
                }
                for (final Flag<String> flag : FlagRegistry.stringFlags) {
                    final ProviderHandle flagsConfig2 = FlagRegistry.flagsConfig;
                    final String flagName2 = flag.flagName;
                    final ThreadUtils environment2 = FlagRegistry.environment;
                    final String s = (String)flag.defaultValue;
                    if (flagsConfig2 == null) {
                        throw null;
                    }
                    flag.flagProvider = ProviderValue.ofString(flagsConfig2, flagName2, s);
                }
                for (final Flag<Long> flag : FlagRegistry.longFlags) {
                    final ProviderHandle flagsConfig3 = FlagRegistry.flagsConfig;
                    final String flagName3 = flag.flagName;
                    final ThreadUtils environment3 = FlagRegistry.environment;
                    final Long n = (Long)flag.defaultValue;
                    if (flagsConfig3 == null) {
                        throw null;
                    }
                    // The boxed default is unboxed to a primitive; for flags made through
                    // defineLongFlag it is non-null, because that factory takes a primitive long.
                    flag.flagProvider = ProviderValue.ofLong(flagsConfig3, flagName3, (long)n);
                }
                for (final Flag<Integer> flag : FlagRegistry.intFlags) {
                    final ProviderHandle flagsConfig4 = FlagRegistry.flagsConfig;
                    final String flagName4 = flag.flagName;
                    final ThreadUtils environment4 = FlagRegistry.environment;
                    final Integer n2 = (Integer)flag.defaultValue;
                    if (flagsConfig4 == null) {
                        throw null;
                    }
                    flag.flagProvider = ProviderValue.ofInt(flagsConfig4, flagName4, (int)n2);
                }
                for (final Flag<Double> flag : FlagRegistry.doubleFlags) {
                    final ProviderHandle flagsConfig5 = FlagRegistry.flagsConfig;
                    final String flagName5 = flag.flagName;
                    final ThreadUtils environment5 = FlagRegistry.environment;
                    final Double n3 = (Double)flag.defaultValue;
                    if (flagsConfig5 == null) {
                        throw null;
                    }
                    flag.flagProvider = ProviderValue.ofDouble(flagsConfig5, flagName5, (double)n3);
                }
            }
        }
        
        /**
         * Returns the live value when it can. With no environment it gives defaultValue; on the
         * main thread it gives cachedValue, or defaultValue if nothing is cached yet; on any other
         * thread it reloads every flag through loadFlags and then reads this flag's provider again
         * directly.
         */
        public final V getValue() {
            if (FlagRegistry.environment == null) {
                return this.defaultValue;
            }
            if (ThreadUtils.isMainThread()) {
                // For example, intFlagQ with nothing cached returns 100, and after loadFlags has
                // cached 250 it returns 250 with no provider access.
                return (this.cachedValue == null) ? this.defaultValue : this.cachedValue;
            }
            // This refresh touches every registered flag, not just this one, so each background
            // read costs a full pass plus one more read.
            loadFlags();
            try {
                return this.flagProvider.get();
            }
            catch (SecurityException ex) {
                FlagRegistry.reportException(ex);
                return this.flagProvider.defaultValue;
            }
        }
        
        /**
         * Works like getValue, except that a non-null argument wins outright and skips the
         * environment, thread and provider checks; only a null argument falls through to the
         * normal lookup.
         */
        public final V getValueOrDefault(final V v) {
            if (v != null) {
                return v;
            }
            if (FlagRegistry.environment == null) {
                return this.defaultValue;
            }
            if (ThreadUtils.isMainThread()) {
                return (this.cachedValue == null) ? this.defaultValue : this.cachedValue;
            }
            loadFlags();
            try {
                return this.flagProvider.get();
            }
            catch (SecurityException ex) {
                FlagRegistry.reportException(ex);
                return this.flagProvider.defaultValue;
            }
        }
    }
}
