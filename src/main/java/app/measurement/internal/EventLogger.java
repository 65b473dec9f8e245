/*
 * Logger that exposes MessageTask channels by Android priority, from 2 (verbose) to 6 (error), and
 * routes each message two ways. Locally it checks Log.isLoggable against a lazily resolved tag.
 * For levels 5 and above it also posts a LogMessageTask to the executor, and that task stores a
 * redacted copy in the ad-id preferences. formatMessage and formatValue turn a message and up to
 * three arguments into one string. When redacting, numbers become magnitude ranges, exceptions
 * shrink to their class name plus one matching stack frame, and other plain objects are dropped.
 */
package app.measurement.internal;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import util.text.Strings.ResourceStrings;

import com.google.android.gms.common.internal.Preconditions;
import androidx.annotation.VisibleForTesting;
import com.google.android.gms.measurement.AppMeasurement;

public final class EventLogger extends LifecycleComponent {
    /**
     * Null until getTag first resolves it; it is then cached for the logger's lifetime.
     */
    public String tag;

    /**
     * The values '\0' and -1 mean unset; the first LogMessageTask to run fills in a platform
     * letter and a version.
     */
    public char platformMarker = '\0';
    public long logVersion = -1L;
    /**
     * Channels at priorities 6, 5, 4, 3 and 2; error and warning also have two variants that
     * differ only in the two boolean flags.
     */
    public final MessageTask error = new MessageTask(this, 6, false, false);
    public final MessageTask serviceError = new MessageTask(this, 6, true, false);
    public final MessageTask localError = new MessageTask(this, 6, false, true);
    public final MessageTask warning = new MessageTask(this, 5, false, false);
    public final MessageTask serviceWarning = new MessageTask(this, 5, true, false);
    public final MessageTask localWarning = new MessageTask(this, 5, false, true);
    public final MessageTask info = new MessageTask(this, 4, false, false);
    public final MessageTask debug = new MessageTask(this, 3, false, false);
    public final MessageTask verbose = new MessageTask(this, 2, false, false);

    public EventLogger(AppContext app) {
        super(app);
    }

    // With redact set, numbers are reduced to a range of their magnitude and other plain values are dropped.
    @VisibleForTesting
    public static String formatValue(boolean redact, Object value) {
        String sign = "";
        if (value == null) {
            return "";
        }
        // Integers are widened to Long so both types take the same redaction path.
        if (value instanceof Integer) {
            value = (long) ((Integer) value).intValue();
        }
        if (value instanceof Long) {
            if (!redact) {
                return String.valueOf(value);
            }
            // Magnitudes under 100 are printed exactly, even when redacting.
            if (Math.abs(((Long) value).longValue()) < 100L) {
                return String.valueOf(value);
            }
            if (String.valueOf(value).charAt(0) == '-') {
                sign = "";
            }
            // For 4321 the digit string has length 4, so lower is 10^3 = 1000 and upper is 10^4 -
            // 1 = 9999, and the result is the two bounds joined by a separator string.
            String digits = String.valueOf(Math.abs(((Long) value).longValue()));
            long lower = Math.round(Math.pow(10.0, digits.length() - 1));
            long upper = Math.round(Math.pow(10.0, digits.length()) - 1.0);
            int capacity = sign.length() + 43 + sign.length();
            StringBuilder builder = new StringBuilder(capacity).append(sign).append(lower);
            int n3 = ResourceStrings.indexedSeed();
            return builder.append(ResourceStrings.decodeIndexed((n3 * 3) % n3 != 0
                    ? ResourceStrings.decodeShifted("", 16, 26) : "", 2)).append(sign)
                    .append(upper).toString();
        }
        if (value instanceof Boolean) {
            return String.valueOf(value);
        }
        if (value instanceof Throwable) {
            Throwable throwable = (Throwable) value;
            // Redaction keeps only the class name and drops the message that toString would
            // include.
            StringBuilder builder = new StringBuilder(redact ? throwable.getClass().getName() : throwable.toString());
            String measurementPackage = packagePrefix(AppMeasurement.class.getCanonicalName());
            String contextPackage = packagePrefix(AppContext.class.getCanonicalName());
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            // Appends only the first non-native frame whose package equals that of AppMeasurement
            // or AppContext, then stops; if no frame matches, no frame is added.
            for (StackTraceElement element : stackTrace) {
                if (!element.isNativeMethod()) {
                    String className = element.getClassName();
                    if (className != null) {
                        String classPackage = packagePrefix(className);
                        if (classPackage.equals(measurementPackage) || classPackage.equals(contextPackage)) {
                            int n3 = ResourceStrings.indexedSeed();
                            builder.append(ResourceStrings.decodeIndexed((n3 * 2) % n3 != 0
                                    ? ResourceStrings.decodeKeyed("", 92) : "", 3));
                            builder.append(element);
                            break;
                        }
                    }
                }
            }
            return builder.toString();
        }
        // Text wrapped by wrapText passes through unchanged even when redact is set.
        if (value instanceof ReplyTask) {
            return ((ReplyTask) value).text;
        }
        // Any other type is dropped under redaction; otherwise it is printed with String.valueOf.
        if (redact) {
            return "";
        }
        return String.valueOf(value);
    }

    @VisibleForTesting
    public final String getTag() {
        // Synchronized so that concurrent first calls resolve the tag only once; app.logTag takes
        // precedence over the string flag.
        synchronized (this) {
            if (this.tag == null) {
                this.tag = app.logTag != null ? app.logTag : FlagRegistry.stringFlagK.getValue();
            }
            return this.tag;
        }
    }

    /**
     * The local path formats only when skipLocal is false and the tag is loggable at this level.
     * The service path handles only warnings and errors (level 5 or more) when skipService is
     * false, and only once the executor exists and is initialized; otherwise it returns after a
     * tag lookup.
     */
    public final void logMessage(int level, boolean skipLocal, boolean skipService, String message, Object arg1, Object arg2, Object arg3) {
        if (!skipLocal && Log.isLoggable(getTag(), level)) {
            formatMessage(false, message, arg1, arg2, arg3);
            getTag();
        }
        if (!skipService && level >= 5) {
            // A null message is rejected only on the service path, while formatMessage itself
            // treats null as empty.
            Preconditions.checkNotNull(message);
            TaskExecutor executor = this.app.getExecutor();
            if (executor == null) {
                int c3 = ResourceStrings.offsetSeed();
                ResourceStrings.decodeOffset(2, 3,
                        (c3 * 4) % c3 == 0 ? "" : ResourceStrings.decodeRange(120, 105, ""));
                getTag();
                return;
            }
            if (!executor.isInitialized()) {
                int c3 = ResourceStrings.offsetSeed();
                ResourceStrings.decodeOffset(46, 2,
                        (c3 * 5) % c3 == 0 ? "" : ResourceStrings.decodeMasked(22, 88, ""));
                getTag();
                return;
            }
            if (level < 0) {
                level = 0;
            }
            // Levels 9 and above become 8, because LogMessageTask uses the level as a charAt
            // index.
            int clampedLevel = level >= 9 ? 8 : level;
            executor.post(new LogMessageTask(this, clampedLevel, message, arg1, arg2, arg3));
        }
    }

    public static String formatMessage(boolean redact, String message, Object arg1, Object arg2, Object arg3) {
        // The separator starts empty, so the first non-empty piece gets nothing before it, and
        // each appended piece sets the separator used before the next one. Empty pieces are
        // skipped together with their separator. With an empty message and arguments "a", "" and
        // "c", the result is "a", then the separator set after "a", then "c".
        String separator = "";
        if (message == null) {
            message = "";
        }
        String first = formatValue(redact, arg1);
        String second = formatValue(redact, arg2);
        String third = formatValue(redact, arg3);
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(message)) {
            builder.append(message);
            int j3 = ResourceStrings.shiftedSeed();
            separator = ResourceStrings.decodeShifted((j3 * 5) % j3 == 0 ? "" : ResourceStrings.decodeMasked(26, 2, ""),
                    2, 50);
        }
        if (!TextUtils.isEmpty(first)) {
            builder.append(separator);
            builder.append(first);
            int j3 = ResourceStrings.shiftedSeed();
            separator = ResourceStrings.decodeShifted((j3 * 2) % j3 != 0 ? ResourceStrings.decodeSwapped("", 92, 21) : "",
                    1, 92);
        }
        if (!TextUtils.isEmpty(second)) {
            builder.append(separator);
            builder.append(second);
            int j3 = ResourceStrings.shiftedSeed();
            separator = ResourceStrings.decodeShifted((j3 * 5) % j3 != 0 ? ResourceStrings.decodeSalted(74, "") : "",
                    1, 101);
        }
        if (!TextUtils.isEmpty(third)) {
            builder.append(separator);
            builder.append(third);
        }
        return builder.toString();
    }

    /**
     * Returns null for null input, which formatValue then renders as an empty string.
     */
    public static Object wrapText(String str) {
        if (str == null) {
            return null;
        }
        return new ReplyTask(str);
    }

    /**
     * Cuts at the last '.' (char 46), so a.b.C gives a.b. A name without a dot is returned whole,
     * and an empty or null name gives an empty string.
     */
    public static String packagePrefix(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        int lastIndexOf = str.lastIndexOf(46);
        if (lastIndexOf == -1) {
            return str;
        }
        return str.substring(0, lastIndexOf);
    }

    public final MessageTask getWarning() {
        return this.warning;
    }

    public final MessageTask getLocalWarning() {
        return this.localWarning;
    }

    public final MessageTask getDebug() {
        return this.debug;
    }

    public final MessageTask getVerbose() {
        return this.verbose;
    }

    /**
     * Returns null when no sample is stored or the stored pair is the default placeholder.
     * Otherwise it joins the second element, turned into text with String.valueOf, with the first.
     */
    public final String getStoredLogEntry() {
        Pair pair = getAdIdPreferences().settingsTask.readSample();
        if (pair != null && pair != AdIdPreferences.DEFAULT_AD_INFO) {
            String second = String.valueOf(pair.second);
            String first = (String) pair.first;
            int capacity = second.length() + 1 + String.valueOf(first).length();
            return new StringBuilder(capacity).append(second).append("").append(first).toString();
        }
        return null;
    }

    @Override
    public final boolean needsInitialization() {
        // Returning false lets markInitializedIfTrivial mark the logger ready without running an
        // onInitialize step.
        return false;
    }

    @VisibleForTesting
    public final boolean isLoggable(int level) {
        return Log.isLoggable(getTag(), level);
    }

    public final MessageTask getError() {
        return this.error;
    }
}
