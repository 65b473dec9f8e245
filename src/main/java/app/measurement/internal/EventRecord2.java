/*
 * Immutable event record holding app id, name, optional origin, timestamp, expiry time and
 * parameters. One constructor takes ready EventParams; the other builds them from a Bundle by
 * copying it and keeping only keys whose values the validator can normalize, logging each key it
 * drops. withExpiry returns a copy with a new expiry time that reuses the same params. Both
 * constructors reject an empty app id or name, and log a warning when an expiry time is set after
 * the timestamp, but still build the record.
 */
package app.measurement.internal;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Iterator;

import util.text.codec.Strings;

public final class EventRecord2 {

    public EventRecord2(AppContext appContext, String str, String str2, String str3, long j, long j2, EventParams eventParams) {
        Preconditions.checkNotEmpty(str2);
        Preconditions.checkNotEmpty(str3);
        Preconditions.checkNotNull(eventParams);
        this.appId = str2;
        this.name = str3;
        // Empty and null origins both end up stored as null.
        this.origin = !TextUtils.isEmpty(str) ? str : null;
        this.timestamp = j;
        this.expiryTime = j2;
        // Zero means no expiry time; for example timestamp 100 with expiry 50 passes silently,
        // while expiry 200 logs a warning.
        if (j2 != 0 && j2 > j) {
            int seed = Strings.baseSeed();
            appContext.getLogger().warning.logArgs2(Strings.decodeKeyed(1, seed * 3 % seed == 0 ? "" : Strings.decodeKeyed(80, "")), EventLogger.wrapText(str2), EventLogger.wrapText(str3));
        }
        this.params = eventParams;
    }

    public EventRecord2(AppContext appContext, String str, String str2, String str3, long j, long j2, Bundle bundle) {
        EventParams eventParams;
        Preconditions.checkNotEmpty(str2);
        Preconditions.checkNotEmpty(str3);
        this.appId = str2;
        this.name = str3;
        this.origin = TextUtils.isEmpty(str) ? null : str;
        this.timestamp = j;
        this.expiryTime = j2;
        if (j2 != 0 && j2 > j) {
            int seed = Strings.guardSeed();
            appContext.getLogger().warning.logArgs1(Strings.decodeShifted(4, 11, seed * 2 % seed == 0 ? "" : Strings.decodeKeyed(95, "")), EventLogger.wrapText(str2));
        }
        // Neither branch keeps the caller's bundle, so later changes to it do not reach this
        // record's params.
        if (bundle.isEmpty()) {
            eventParams = new EventParams(new Bundle());
        } else {
            Bundle bundle2 = new Bundle(bundle);
            // Keys are removed through the iterator while the copy is being walked.
            Iterator<String> it = bundle2.keySet().iterator();
            while (it.hasNext()) {
                String next = it.next();
                // A null key is logged as an error and then dropped by the removal below.
                if (next == null) {
                    int seed = Strings.guardSeed();
                    appContext.getLogger().error.log(Strings.decodeShifted(4, 36, seed * 2 % seed == 0 ? "" : Strings.decodeRange("", 69, 89)));
                } else {
                    Object opt = appContext.getEventValidator().normalizeBundleValue(next, bundle2.get(next));
                    // The validator returns null for a value it cannot use; such a key is logged
                    // with its formatted name and dropped, while a usable value replaces the
                    // original under the same key.
                    if (opt == null) {
                        int seed = Strings.guardSeed();
                        appContext.getLogger().warning.logArgs1(Strings.decodeShifted(5, 99, seed * 2 % seed != 0 ? Strings.decodeShifted(69, 99, "") : ""), appContext.getLogFormatter().paramNameToString(next));
                    } else {
                        appContext.getEventValidator().putObjectInBundle(bundle2, next, opt);
                        // continue skips the removal, so only keys with normalized values survive.
                        continue;
                    }
                }
                // Reached only for null keys and for values the validator rejected.
                it.remove();
            }
            eventParams = new EventParams(bundle2);
        }
        this.params = eventParams;
    }

    /**
     * The existing params go to the EventParams constructor unchanged, so both records share one
     * EventParams instance and no bundle filtering runs again.
     */
    public final EventRecord2 withExpiry(AppContext appContext, long j) {
        return new EventRecord2(appContext, this.origin, this.appId, this.name, this.timestamp, j, this.params);
    }

    @Override
    public final String toString() {
        String str = this.appId;
        String str2 = this.name;
        String valueOf = String.valueOf(this.params);
        // The lengths of the three parts plus a fixed 33 only size the builder, which grows if the
        // text turns out longer.
        int length = String.valueOf(str).length() + 33 + String.valueOf(str2).length() + valueOf.length();
        StringBuilder builder = new StringBuilder(length);
        int seed = Strings.textSeed();
        builder.append(Strings.decodeText(seed * 2 % seed == 0 ? "" : Strings.decodeShifted(102, 23, ""), 5)).append(str);
        seed = Strings.textSeed();
        builder.append(Strings.decodeText(seed * 2 % seed == 0 ? "" : Strings.decodeShifted(124, 46, ""), 3)).append(str2);
        seed = Strings.textSeed();
        // The output ends with the params text followed by a closing brace.
        return builder.append(Strings.decodeText(seed * 5 % seed == 0 ? "" : Strings.decodeSpan("", 60, 106), 2)).append(valueOf).append('}').toString();
    }

    public final String appId;
    public final long expiryTime;
    public final EventParams params;
    public final String name;
    public final String origin;
    public final long timestamp;
}
