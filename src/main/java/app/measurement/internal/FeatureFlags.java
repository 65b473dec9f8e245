/*
 * Answers feature-flag and manifest-metadata questions for the measurement component. Boolean and
 * integer flags may be overridden for each app through the configs provider, and otherwise fall
 * back to each Flag's own value. Manifest metadata is read through the package manager with
 * GET_META_DATA. The main-process answer and the metadata part of the measurement-enabled answer
 * are computed once and cached in fields, and the constructor publishes its service to
 * FlagRegistry.configHolder as shared static state.
 */
package app.measurement.internal;

import static base.runtime.strings.StringDecoder.decodeB;
import static base.runtime.strings.StringDecoder.decodeD;
import static base.runtime.strings.StringDecoder.decodeG;
import static base.runtime.strings.StringDecoder.decodeI;
import static base.runtime.strings.StringDecoder.decodeK;
import static base.runtime.strings.StringDecoder.decodeM;
import static base.runtime.strings.StringDecoder.decodeQ;
import static base.runtime.strings.StringDecoder.decodeS;
import static base.runtime.strings.StringDecoder.decodeU;
import static base.runtime.strings.StringDecoder.seedA;
import static base.runtime.strings.StringDecoder.seedC;
import static base.runtime.strings.StringDecoder.seedF;
import static base.runtime.strings.StringDecoder.seedP;
import static base.runtime.strings.StringDecoder.seedR;
import static base.runtime.strings.StringDecoder.seedT;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.measurement.internal.FlagRegistry.Flag;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.ProcessUtils;
import androidx.annotation.VisibleForTesting;
import com.google.android.gms.common.wrappers.Wrappers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class FeatureFlags extends ComponentBase {
    /**
     * Source of per-app override strings, looked up by appId and flag name; it starts as
     * NullNameResolver.INSTANCE and is public and non-final, so it can be replaced.
     */
    public PropertyProvider configs = NullNameResolver.INSTANCE;
    /**
     * Cache of the manifest value only; null means it has not been read yet.
     */
    public Boolean measurementEnabledFlag;
    /**
     * Cache of the process check; null means it has not been computed yet.
     */
    public Boolean mainProcessFlag;

    public FeatureFlags(AppContext service) {
        super(service);
        // Static assignment, so the most recently constructed instance's service is the one
        // FlagRegistry sees.
        FlagRegistry.configHolder = service;
    }

    /**
     * A null appId, or an override that is empty or absent, yields the flag's own value. Any other
     * override goes through Boolean.parseBoolean before getValueOrDefault, so "TRUE" becomes true,
     * while "yes" becomes false rather than the default.
     */
    public final boolean getBooleanFlag(String appId, Flag<Boolean> flag) {
        if (appId == null) {
            return flag.getValue().booleanValue();
        }
        String property = this.configs.getProperty(appId, flag.flagName);
        if (TextUtils.isEmpty(property)) {
            return flag.getValue().booleanValue();
        }
        return flag.getValueOrDefault(Boolean.valueOf(Boolean.parseBoolean(property))).booleanValue();
    }

    public final boolean isMainProcess() {
        if (this.mainProcessFlag == null) {
            // The field is checked again inside the lock, so the process lookup runs only once
            // even when threads race.
            synchronized (this) {
                if (this.mainProcessFlag == null) {
                    ApplicationInfo applicationInfo = this.app.context.getApplicationInfo();
                    String myProcessName = ProcessUtils.getMyProcessName();
                    if (applicationInfo != null) {
                        String processName = applicationInfo.processName;
                        boolean matches = false;
                        // Matches only on an exact name, so a declared "app" against a running
                        // "app:worker" gives false.
                        if (processName != null && processName.equals(myProcessName)) {
                            matches = true;
                        }
                        this.mainProcessFlag = Boolean.valueOf(matches);
                    }
                    // Reached only when ApplicationInfo was null; the answer then defaults to true
                    // and an error is logged.
                    if (this.mainProcessFlag == null) {
                        this.mainProcessFlag = Boolean.valueOf(true);
                        MessageTask messageTask = getLogger().error;
                        int seed = seedT();
                        messageTask.log(decodeU(2, seed * 2 % seed != 0 ? decodeU(101, "") : ""));
                    }
                }
            }
        }
        return this.mainProcessFlag.booleanValue();
    }

    public final long getVersionCode() {
        ThreadUtils threadUtils = this.app.threadUtils;
        // Always returns the constant 14700, whatever the app or configs hold.
        return 14700L;
    }

    public final boolean isMetadataFlagEnabled() {
        ThreadUtils threadUtils = this.app.threadUtils;
        int seed = seedA();
        Boolean metadataBoolean = getMetadataBoolean(decodeB(seed * 4 % seed != 0 ? decodeG("", 69, 119) : "", 4));
        // Absent or unreadable metadata counts as false.
        return metadataBoolean != null && metadataBoolean.booleanValue();
    }

    public final Boolean getMetadataFlag() {
        ThreadUtils threadUtils = this.app.threadUtils;
        int seed = seedA();
        // Keeps the three-way result: null means the key is absent or could not be read.
        return getMetadataBoolean(decodeB(seed * 2 % seed != 0 ? decodeB("", 59) : "", 2));
    }

    public final String getReflectedString() {
        try {
            int seed = seedT();
            Class<?> reflectedClass = Class.forName(decodeU(4, seed * 4 % seed != 0 ? decodeS(87, "") : ""));
            seed = seedT();
            // Looks up a public static method that takes two String parameters on the loaded
            // class.
            Method method = reflectedClass.getMethod(decodeU(5, seed * 5 % seed != 0 ? decodeU(85, "") : ""), new Class[]{String.class, String.class});
            seed = seedT();
            // A null receiver means a static call; the second argument is an empty string, and the
            // result is cast to String.
            Object result = method.invoke(null, new Object[]{decodeU(2, seed * 3 % seed == 0 ? "" : decodeM(20, 45, "")), ""});
            return (String) result;
        } catch (ClassNotFoundException e) {
            MessageTask messageTask = getLogger().error;
            int seed = seedT();
            messageTask.logArgs1(decodeU(3, seed * 3 % seed == 0 ? "" : decodeK("", 108, 30)), e);
            return "";
        } catch (NoSuchMethodException e2) {
            EventLogger eventLogger = getLogger();
            int seed = seedT();
            eventLogger.error.logArgs1(decodeU(6, seed * 3 % seed == 0 ? "" : decodeI(38, 58, "")), e2);
            return "";
        } catch (IllegalAccessException e3) {
            MessageTask messageTask2 = getLogger().error;
            int seed = seedT();
            messageTask2.logArgs1(decodeU(3, seed * 5 % seed != 0 ? decodeB("", 118) : ""), e3);
            return "";
        } catch (InvocationTargetException e4) {
            EventLogger eventLogger2 = getLogger();
            int seed = seedT();
            eventLogger2.error.logArgs1(decodeU(5, seed * 5 % seed != 0 ? decodeM(104, 15, "") : ""), e4);
            return "";
        }
    }

    public final boolean isMeasurementEnabled() {
        if (this.measurementEnabledFlag == null) {
            int seed = seedP();
            // Only the manifest part is cached; a missing key is stored as false, so the metadata
            // is never read again.
            this.measurementEnabledFlag = getMetadataBoolean(decodeQ(seed * 4 % seed == 0 ? "" : decodeQ("", 6, 122), 5, 66));
            if (this.measurementEnabledFlag == null) {
                this.measurementEnabledFlag = Boolean.valueOf(false);
            }
        }
        // True when the manifest enables it or when app.disabled is false, and app.disabled is
        // read on every call. For example, with no key and disabled true the answer is false, but
        // with disabled false it is true.
        return this.measurementEnabledFlag.booleanValue() || !this.app.disabled;
    }

    @VisibleForTesting
    public final Boolean getMetadataBoolean(String key) {
        // An empty or null key throws before any lookup.
        Preconditions.checkNotEmpty(key);
        try {
            if (this.app.context.getPackageManager() == null) {
                MessageTask messageTask = getLogger().error;
                int seed = seedC();
                messageTask.log(decodeD(26, 1, seed * 4 % seed != 0 ? decodeD(7, 109, "") : ""));
                return null;
            }
            // Flag 128 is PackageManager.GET_META_DATA; without it metaData is not filled in.
            ApplicationInfo applicationInfo = Wrappers.packageManager(this.app.context).getApplicationInfo(this.app.context.getPackageName(), 128);
            if (applicationInfo == null) {
                MessageTask messageTask2 = getLogger().error;
                int seed = seedC();
                messageTask2.log(decodeD(96, 5, seed * 4 % seed == 0 ? "" : decodeD(49, 36, "")));
                return null;
            } else if (applicationInfo.metaData == null) {
                MessageTask messageTask3 = getLogger().error;
                int seed = seedC();
                messageTask3.log(decodeD(52, 3, seed * 2 % seed != 0 ? decodeU(90, "") : ""));
                return null;
            } else if (!applicationInfo.metaData.containsKey(key)) {
                // A missing key gives null, not false, so callers can tell an unset value from an
                // explicit false.
                return null;
            } else {
                // Bundle.getBoolean returns false when the stored value is not a boolean.
                return Boolean.valueOf(applicationInfo.metaData.getBoolean(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            MessageTask messageTask4 = getLogger().error;
            int seed = seedC();
            messageTask4.logArgs1(decodeD(12, 3, seed * 3 % seed == 0 ? "" : decodeM(22, 61, "")), e);
            return null;
        }
    }

    /**
     * A numeric override such as "12" goes through getValueOrDefault(12); a non-numeric one such
     * as "abc" is silently ignored and the flag's own value is returned.
     */
    public final int getIntegerFlag(String appId, Flag<Integer> flag) {
        if (appId != null) {
            String property = this.configs.getProperty(appId, flag.flagName);
            if (!TextUtils.isEmpty(property)) {
                try {
                    return flag.getValueOrDefault(Integer.valueOf(Integer.parseInt(property))).intValue();
                } catch (NumberFormatException e) {
                }
            }
        }
        return flag.getValue().intValue();
    }

    public static long get() {
        // Static, so no per-app override applies; the value comes straight from the registry.
        return FlagRegistry.longFlagN2.getValue().longValue();
    }

    public static boolean isFlagEnabledDefault() {
        return FlagRegistry.valueReflector.getValue().booleanValue();
    }

    public final boolean isPrimaryFlag(String appId) {
        return getBooleanFlag(appId, FlagRegistry.boolFlagM0);
    }

    public final boolean isSecondaryFlag(String appId) {
        return getBooleanFlag(appId, FlagRegistry.boolFlagP0);
    }

    public final boolean isFlagEnabled(String appId, Flag<Boolean> flag) {
        return getBooleanFlag(appId, flag);
    }

    /** The copy runs inside the app that logs, never as the measurement service's own package. */
    public final boolean isPackageSide() {
        return false;
    }

    public final boolean isRestricted(String appId) {
        return getBooleanFlag(appId, FlagRegistry.restrictedFlag);
    }

    public final boolean isParamValidationEnabled(String appId) {
        return getBooleanFlag(appId, FlagRegistry.paramValidationFlag);
    }

    public final boolean isAttributeTrackingEnabled(String appId) {
        return getBooleanFlag(appId, FlagRegistry.attributeTrackingFlag);
    }

    public final boolean isDefaultFlagEnabled(Flag<Boolean> flag) {
        // A null appId skips the configs lookup and returns the flag's own value.
        return getBooleanFlag(null, flag);
    }

    public final int getIntegerFlagDefault(String appId) {
        return getIntegerFlag(appId, FlagRegistry.intFlagO);
    }

    public final boolean isConfigEmpty(String appId) {
        PropertyProvider propertyProvider = this.configs;
        int seed = seedF();
        // True only when the override is exactly ""; an absent (null) value gives false, unlike
        // getBooleanFlag, where both cases fall back to the default.
        return "".equals(propertyProvider.getProperty(appId, decodeG(seed * 3 % seed != 0 ? decodeK("", 60, 121) : "", 63, 4)));
    }

    public final boolean isSettingEmpty(String appId) {
        PropertyProvider propertyProvider = this.configs;
        int seed = seedR();
        // Same exact-empty test as isConfigEmpty, for a different property name.
        return "".equals(propertyProvider.getProperty(appId, decodeS(5, seed * 2 % seed != 0 ? decodeU(39, "") : "")));
    }

    public final boolean isAlphaFlagEnabled(String appId) {
        return getBooleanFlag(appId, FlagRegistry.boolFlagS);
    }

    public final boolean isBetaFlagEnabled(String appId) {
        return getBooleanFlag(appId, FlagRegistry.boolFlagT);
    }

    public final boolean isGammaFlagEnabled(String appId) {
        return getBooleanFlag(appId, FlagRegistry.boolFlagY);
    }

    public final boolean isDeltaFlagEnabled(String appId) {
        return getBooleanFlag(appId, FlagRegistry.boolFlagV);
    }

    public final boolean isEpsilonFlagEnabled(String appId) {
        return getBooleanFlag(appId, FlagRegistry.boolFlagW);
    }

    public final boolean isZetaFlagEnabled(String appId) {
        return getBooleanFlag(appId, FlagRegistry.zetaFlag);
    }

    public final boolean isEtaFlagEnabled(String appId) {
        return getBooleanFlag(appId, FlagRegistry.boolFlagX);
    }
}
