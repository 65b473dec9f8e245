/*
 * Runs once a service binding is ready: fetches a Bundle for the context's package and service,
 * then acts on it and always unbinds at the end. A non-zero long value from the bundle, scaled by
 * 1000, is compared with the stored timestampLimit preference. An event is logged only when that
 * value differs and the bundle's URI string parses to parameters. When a parsed parameter matches
 * neither of two decoded values, a second non-zero long from the bundle is also required and added
 * to the parameters. Every failed check logs an error and skips straight to unbinding.
 */
package app.measurement.internal;

import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;

import app.collect.internal.BundleService;

import com.google.android.gms.common.stats.ConnectionTracker;

import obfuscation.runtime.strings.StringDecoder;

public final class ServiceBindingTask implements Runnable {
    public final BindingContext bindingContext;
    public final BundleService bundleService;
    public final ServiceConnection connection;

    public ServiceBindingTask(BindingContext bookmarkContext, BundleService bundleService, ServiceConnection serviceConnection) {
        this.bindingContext = bookmarkContext;
        this.bundleService = bundleService;
        this.connection = serviceConnection;
    }

    @Override
    public final void run() {
        BindingContext context = this.bindingContext;
        RemoteServiceClient client = context.client;
        String str = context.packageName;
        BundleService bundleService = this.bundleService;
        ServiceConnection serviceConnection = this.connection;
        // The fetch comes before the worker assertion; a null bundle skips all processing but
        // still reaches the unbind.
        Bundle bundle = client.fetchBundle(str, bundleService);
        client.app.getExecutor().assertOnPriorityWorker();
        if (bundle != null) {
            int key = StringDecoder.nextKey();
            // A missing key reads as 0, and 0 scaled by 1000 stays 0, so absent and zero values
            // both hit the error branch below.
            long timestamp = bundle.getLong(StringDecoder.decode(key * 5 % key != 0 ? StringDecoder.rotate("", 103, 13) : "", 5, 15), 0L) * 1000L;
            MessageTask log;
            if (timestamp == 0L) {
                log = client.app.getLogger().error;
                int key2 = StringDecoder.nextKey();
                log.log(StringDecoder.decode(key2 * 4 % key2 == 0 ? "" : StringDecoder.shift(30, ""), 3, 72));
            } else {
                int key3 = StringDecoder.nextKey();
                String uriString = bundle.getString(StringDecoder.decode(key3 * 4 % key3 == 0 ? "" : StringDecoder.rotate("", 85, 12), 3, 46));
                // A null or empty URI string ends processing with an error.
                if (uriString == null || uriString.isEmpty()) {
                    log = client.app.getLogger().error;
                    int key4 = StringDecoder.nextKey();
                    log.log(StringDecoder.decode(key4 * 4 % key4 != 0 ? StringDecoder.interleave(84, 118, "") : "", 5, 18));
                } else {
                    MessageTask infoLog = client.app.getLogger().info;
                    int key5 = StringDecoder.nextKey();
                    infoLog.logArgs1(StringDecoder.decode(key5 * 2 % key5 == 0 ? "" : StringDecoder.rotate("", 80, 57), 3, 110), uriString);
                    // The URI string is parsed into a parameter Bundle; a null result is logged as
                    // an error.
                    Bundle parseUriParams = client.app.getEventValidator().parseUriParams(Uri.parse(uriString));
                    if (parseUriParams == null) {
                        log = client.app.getLogger().error;
                        int key6 = StringDecoder.nextKey();
                        log.log(StringDecoder.decode(key6 * 5 % key6 != 0 ? StringDecoder.shuffle(96, 78, "") : "", 1, 62));
                    } else {
                        int key7 = StringDecoder.nextKey();
                        String paramValue = parseUriParams.getString(StringDecoder.decode(key7 * 4 % key7 == 0 ? "" : StringDecoder.shift(114, ""), 2, 30));
                        // true only when the value matches neither of the two known values
                        boolean isOtherValue = false;
                        // A null parameter counts as neither value, so the extra timestamp is not
                        // required for it.
                        if (paramValue != null) {
                            int key8 = StringDecoder.nextKey();
                            // Matching is case-insensitive; matching either decoded value leaves
                            // isOtherValue false.
                            if (!StringDecoder.decode(key8 * 2 % key8 != 0 ? StringDecoder.unscramble("", 19, 52) : "", 5, 94).equalsIgnoreCase(paramValue)) {
                                int key9 = StringDecoder.nextKey();
                                isOtherValue = !StringDecoder.decode(key9 * 2 % key9 == 0 ? "" : StringDecoder.unscramble("", 110, 47), 4, 106).equalsIgnoreCase(paramValue);
                            }
                        }
                        // The labeled block lets a missing extra timestamp jump past both the
                        // stored-value update and the event while still reaching the unbind below.
                        update:
                        {
                            if (isOtherValue) {
                                int key10 = StringDecoder.nextKey();
                                // Scaled by 1000 like the first value, so a stored 5 becomes 5000
                                // and an absent key still reads 0.
                                long extraTimestamp = bundle.getLong(StringDecoder.decode(key10 * 2 % key10 == 0 ? "" : StringDecoder.xorWith(116, ""), 4, 97), 0L) * 1000L;
                                if (extraTimestamp == 0L) {
                                    log = client.app.getLogger().error;
                                    int key11 = StringDecoder.nextKey();
                                    log.log(StringDecoder.decode(key11 * 3 % key11 != 0 ? StringDecoder.shift(33, "") : "", 5, 36));
                                    break update;
                                }
                                int key12 = StringDecoder.nextKey();
                                parseUriParams.putLong(StringDecoder.decode(key12 * 5 % key12 != 0 ? StringDecoder.reverse("", 84) : "", 3, 6), extraTimestamp);
                            }
                            // The event fires only when the value differs from the stored
                            // timestampLimit, and storing it first means a repeat of the same
                            // bundle logs nothing.
                            if (timestamp != client.app.getAdIdPreferences().timestampLimit.getValue()) {
                                client.app.getAdIdPreferences().timestampLimit.setValue(timestamp);
                                ThreadUtils threadUtils = client.app.threadUtils;
                                MessageTask log2 = client.app.getLogger().info;
                                int key13 = StringDecoder.nextKey();
                                String decode = StringDecoder.decode(key13 * 4 % key13 == 0 ? "" : StringDecoder.shuffle(12, 84, ""), 5, 101);
                                int key14 = StringDecoder.nextKey();
                                log2.logArgs1(decode, StringDecoder.decode(key14 * 5 % key14 != 0 ? StringDecoder.shift(73, "") : "", 5, 52));
                                int key15 = StringDecoder.nextKey();
                                String decode2 = StringDecoder.decode(key15 * 4 % key15 != 0 ? StringDecoder.mask("", 79) : "", 4, 13);
                                int key16 = StringDecoder.nextKey();
                                // A decoded string is added to the parameters before they are
                                // passed to logEvent.
                                parseUriParams.putString(decode2, StringDecoder.decode(key16 * 3 % key16 == 0 ? "" : StringDecoder.stride(116, 43, ""), 2, 112));
                                EventManager eventManager = client.app.eventManager();
                                int key17 = StringDecoder.nextKey();
                                String decode3 = StringDecoder.decode(key17 * 3 % key17 == 0 ? "" : StringDecoder.decode("", 97, 112), 3, 81);
                                int key18 = StringDecoder.nextKey();
                                eventManager.logEvent(decode3, StringDecoder.decode(key18 * 5 % key18 == 0 ? "" : StringDecoder.shuffle(42, 33, ""), 5, 84), parseUriParams);
                            } else {
                                ThreadUtils threadUtils2 = client.app.threadUtils;
                                MessageTask log3 = client.app.getLogger().info;
                                int key19 = StringDecoder.nextKey();
                                log3.log(StringDecoder.decode(key19 * 3 % key19 != 0 ? StringDecoder.xorWith(93, "") : "", 4, 9));
                            }
                        }
                    }
                }
            }
        }
        // Reached on every path, including null bundles and every error branch, so a non-null
        // connection is always released through ConnectionTracker.
        if (serviceConnection != null) {
            ConnectionTracker.getInstance().unbindService(client.app.context, serviceConnection);
        }
    }
}
