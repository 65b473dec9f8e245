/*
 * Loads a Google Play services dynamite module and runs one static method from it, found by
 * reflection and passed the module's context. initialize works on the calling thread: it checks
 * Play services availability, gets a module context from DynamiteModule or else from the remote
 * Play services context, then invokes the method under lock. remoteMethod is cached across calls
 * and guarded by that lock. initializeAsync must be called on the main thread and hands initialize
 * to an InitTask, which turns the outcome into a status code.
 */
package app.loader;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.CrashUtils;
import com.google.android.gms.dynamite.DynamiteModule;

import java.lang.reflect.Method;

public class DynamiteLoader {
    /**
     * Shared availability helper; InitTask also uses it to get an error-resolution intent.
     */
    public static final GoogleApiAvailabilityLight availability = GoogleApiAvailabilityLight.getInstance();
    /**
     * Guards both the lookup of remoteMethod and its invocation, so concurrent initialize calls
     * run the remote method one at a time.
     */
    public static final Object lock = new Object();
    /**
     * Null until the first successful lookup; a failed lookup leaves it null so the next call
     * tries again.
     */
    public static Method remoteMethod = null;

    public interface InitCallback {
    }

    /**
     * Throws the availability check's exceptions, or GooglePlayServicesNotAvailableException with
     * code 8 when no module context is found or the remote method fails; returns normally only
     * after the method has run.
     */
    public static void initialize(Context context) throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        Context moduleContext;
        int nullCheckSeed = util.text.Strings.StringDecoder.seed();
        Preconditions.checkNotNull(context, util.text.Strings.StringDecoder.decode((0 + nullCheckSeed) * 3 % nullCheckSeed == 0 ? "" : util.text.Strings.StringDecoder.decodePacked(23, 21, ""), 3));
        // Throws before any loading when Play services is not usable at the given minimum version
        // code; repairable states raise GooglePlayServicesRepairableException.
        availability.verifyGooglePlayServicesIsAvailable(context, 11925000);
        try {
            DynamiteModule.VersionPolicy policy = DynamiteModule.PREFER_HIGHEST_OR_LOCAL_VERSION_NO_FORCE_STAGING;
            int loadSeed = util.text.Strings.StringDecoder.mask();
            moduleContext = DynamiteModule.load(context, policy, util.text.Strings.StringDecoder.decodeShifted((0 + loadSeed) * 4 % loadSeed == 0 ? "" : util.text.Strings.StringDecoder.decodeMixed("", 81, 85), 3, 53)).getModuleContext();
        } catch (DynamiteModule.LoadingException e) {
            int warnSeed = util.text.Strings.StringDecoder.mask();
            util.text.Strings.StringDecoder.decodeShifted((0 + warnSeed) * 5 % warnSeed != 0 ? util.text.Strings.StringDecoder.decodeMasked(115, "") : "", 4, 20);
            int prefixSeed = util.text.Strings.StringDecoder.mask();
            String prefix = util.text.Strings.StringDecoder.decodeShifted((0 + prefixSeed) * 4 % prefixSeed != 0 ? util.text.Strings.StringDecoder.decodeMasked(68, "") : "", 2, 59);
            String detail = String.valueOf(e.getMessage());
            if (detail.length() != 0) {
                prefix.concat(detail);
            } else {
                new String(prefix);
            }
            // A load failure is not fatal here; a null context sends control to the remote-context
            // fallback below.
            moduleContext = null;
        }
        if (moduleContext == null) {
            try {
                moduleContext = GooglePlayServicesUtilLight.getRemoteContext(context);
            } catch (Resources.NotFoundException e) {
                int warnSeed = util.text.Strings.StringDecoder.offset();
                util.text.Strings.StringDecoder.decodeMasked(3, (0 + warnSeed) * 5 % warnSeed == 0 ? "" : util.text.Strings.StringDecoder.decodeWrapped("", 119));
                int prefixSeed = util.text.Strings.StringDecoder.offset();
                String prefix = util.text.Strings.StringDecoder.decodeMasked(3, (0 + prefixSeed) * 4 % prefixSeed != 0 ? util.text.Strings.StringDecoder.decodeSwapped("", 64, 18) : "");
                String detail = String.valueOf(e.getMessage());
                if (detail.length() != 0) {
                    prefix.concat(detail);
                } else {
                    new String(prefix);
                }
                // The resource failure is recorded through CrashUtils before falling through to
                // the null check.
                CrashUtils.addDynamiteErrorToDropBox(context, e);
                moduleContext = null;
            }
        }
        if (moduleContext == null) {
            int failSeed = util.text.Strings.StringDecoder.seed();
            util.text.Strings.StringDecoder.decode((0 + failSeed) * 4 % failSeed == 0 ? "" : util.text.Strings.StringDecoder.decodeReversed(46, 15, ""), 5);
            int reasonSeed = util.text.Strings.StringDecoder.seed();
            util.text.Strings.StringDecoder.decode((0 + reasonSeed) * 2 % reasonSeed == 0 ? "" : util.text.Strings.StringDecoder.decodeMixed("", 123, 110), 4);
            throw new GooglePlayServicesNotAvailableException(8);
        }
        synchronized (lock) {
            try {
                // Resolved once, from the class loader of the module context in use at that time,
                // then reused by later calls.
                if (remoteMethod == null) {
                    ClassLoader classLoader = moduleContext.getClassLoader();
                    int classSeed = util.text.Strings.StringDecoder.seed();
                    Class<?> remoteClass = classLoader.loadClass(util.text.Strings.StringDecoder.decode((0 + classSeed) * 2 % classSeed != 0 ? util.text.Strings.StringDecoder.decodeText(57, 100, "") : "", 4));
                    Class<?>[] parameterTypes = {Context.class};
                    int methodSeed = util.text.Strings.StringDecoder.seed();
                    // The method must be public and take exactly one Context parameter.
                    remoteMethod = remoteClass.getMethod(util.text.Strings.StringDecoder.decode((0 + methodSeed) * 2 % methodSeed != 0 ? util.text.Strings.StringDecoder.decodeWrapped("", 76) : "", 3), parameterTypes);
                }
                // The null receiver requires the method to be static; exceptions it throws arrive
                // wrapped in InvocationTargetException.
                remoteMethod.invoke(null, moduleContext);
            } catch (Exception e) {
                // Unwraps InvocationTargetException to the remote method's own exception; when
                // there is no cause, e itself is recorded instead.
                Throwable cause = e.getCause();
                int tagSeed = util.text.Strings.StringDecoder.seed();
                // Priority 6 is Log.ERROR, so this block runs only when error logging is enabled
                // for the tag.
                if (Log.isLoggable(util.text.Strings.StringDecoder.decode((0 + tagSeed) * 2 % tagSeed != 0 ? util.text.Strings.StringDecoder.decodeShifted("", 83, 40) : "", 1), 6)) {
                    String message = cause == null ? e.getMessage() : cause.getMessage();
                    int warnSeed = util.text.Strings.StringDecoder.seed();
                    util.text.Strings.StringDecoder.decode((0 + warnSeed) * 4 % warnSeed == 0 ? "" : util.text.Strings.StringDecoder.decodeRotated(104, ""), 5);
                    int prefixSeed = util.text.Strings.StringDecoder.seed();
                    String prefix = util.text.Strings.StringDecoder.decode((0 + prefixSeed) * 5 % prefixSeed == 0 ? "" : util.text.Strings.StringDecoder.decodeRotated(2, ""), 4);
                    String detail = String.valueOf(message);
                    if (detail.length() != 0) {
                        prefix.concat(detail);
                    } else {
                        new String(prefix);
                    }
                }
                if (cause == null) {
                    cause = e;
                }
                // Every failure here, from class lookup to the call itself, is recorded and
                // reported as error code 8.
                CrashUtils.addDynamiteErrorToDropBox(context, cause);
                throw new GooglePlayServicesNotAvailableException(8);
            }
        }
    }

    /**
     * Validates its arguments on the caller's thread, then returns while InitTask runs initialize
     * in the background.
     */
    public static void initializeAsync(Context context, InitCallback initCallback) {
        int contextSeed = util.text.Strings.StringDecoder.salt();
        Preconditions.checkNotNull(context, util.text.Strings.StringDecoder.decodeText(27, 4, (0 + contextSeed) * 5 % contextSeed != 0 ? util.text.Strings.StringDecoder.decodeWrapped("", 84) : ""));
        int callbackSeed = util.text.Strings.StringDecoder.salt();
        Preconditions.checkNotNull(initCallback, util.text.Strings.StringDecoder.decodeText(119, 6, (0 + callbackSeed) * 3 % callbackSeed == 0 ? "" : util.text.Strings.StringDecoder.decodeReversed(53, 124, "")));
        int threadSeed = util.text.Strings.StringDecoder.salt();
        // checkMainThread throws IllegalStateException off the main thread, where AsyncTask must
        // be started.
        Preconditions.checkMainThread(util.text.Strings.StringDecoder.decodeText(71, 3, (0 + threadSeed) * 5 % threadSeed == 0 ? "" : util.text.Strings.StringDecoder.decodeReversed(65, 20, "")));
        new InitTask(context, initCallback).execute(new Void[0]);
    }
}
