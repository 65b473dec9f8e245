/*
 * Routes incoming broadcasts for a receiver callback. onReceive gets the shared AppContext and its
 * logger, then compares the intent's action with two action strings decoded at runtime. The first
 * match starts a service with a newly built explicit intent. The second posts a package-name
 * refresh to the app executor, reads a string extra as a URI, and pulls parameters from it through
 * the event validator. It then posts an EventBroadcastTask with those parameters, a timestamp and
 * the goAsync PendingResult. isReceiverEnabled asks the PackageManager whether a receiver
 * component resolves and is marked enabled.
 */
package app.measurement.internal;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import util.text.codec.StringCodec;

// Keys and messages are decoded at runtime; the guard arithmetic always selects the empty literal.
public final class BroadcastHandler {

    /**
     * Supplies startService and goAsync; it is set once in the constructor, and the precondition
     * check keeps it non-null.
     */
    public final ReceiverCallback service;

    public BroadcastHandler(ReceiverCallback callback) {
        Preconditions.checkNotNull(callback);
        this.service = callback;
    }

    /**
     * A null intent is logged as an error and ignored. An action that matches neither string gets
     * only the verbose log and nothing else happens.
     */
    public final void onReceive(Context context, Intent intent) {
        AppContext appContext = AppContext.getInstance(context, null);
        EventLogger logger = appContext.getLogger();
        if (intent == null) {
            int guard = StringCodec.guardKey();
            logger.error.log(StringCodec.unmask(guard * 2 % guard != 0 ? StringCodec.scramble(5, 75, "") : "", 5));
            return;
        }
        String action = intent.getAction();
        int guard = StringCodec.guardKey();
        logger.verbose.logArgs1(StringCodec.unmask(guard * 2 % guard != 0 ? StringCodec.rotate(17, "") : "", 5), action);
        int firstActionGuard = StringCodec.guardKey();
        if (StringCodec.unmask(firstActionGuard * 4 % firstActionGuard != 0 ? StringCodec.rotate(109, "") : "", 3).equals(action)) {
            // The forwarded intent carries only a class name and an action; no extras from the
            // incoming intent are copied onto it.
            Intent intentToForward = new Intent();
            int classGuard = StringCodec.guardKey();
            Intent serviceIntent = intentToForward.setClassName(context, StringCodec.unmask(classGuard * 5 % classGuard != 0 ? StringCodec.blend("", 7, 106) : "", 1));
            int actionGuard = StringCodec.guardKey();
            serviceIntent.setAction(StringCodec.unmask(actionGuard * 5 % actionGuard != 0 ? StringCodec.unmask("", 81) : "", 4));
            int logGuard = StringCodec.guardKey();
            logger.verbose.log(StringCodec.unmask(logGuard * 2 % logGuard == 0 ? "" : StringCodec.offset("", 98, 55), 2));
            this.service.startService(context, serviceIntent);
            return;
        }
        int secondActionGuard = StringCodec.guardKey();
        if (StringCodec.unmask(secondActionGuard * 3 % secondActionGuard != 0 ? StringCodec.unmask("", 56) : "", 5).equals(action)) {
            try {
                // The refresh is posted before goAsync is called, and a failure to post is only
                // logged, so URI handling still goes ahead.
                appContext.getExecutor().post(new PackageNameRefresher(appContext, logger));
            } catch (Exception e) {
                int errorGuard = StringCodec.guardKey();
                logger.error.logArgs1(StringCodec.unmask(errorGuard * 4 % errorGuard != 0 ? StringCodec.scramble(25, 65, "") : "", 4), e);
            }
            // goAsync keeps the broadcast alive after onReceive returns. The result may be null,
            // so every early return below finishes it only when it is non-null. On the success
            // path it is passed to the task instead of being finished here.
            BroadcastReceiver.PendingResult pendingResult = this.service.goAsync();
            int extraGuard = StringCodec.guardKey();
            String stringExtra = intent.getStringExtra(StringCodec.unmask(extraGuard * 3 % extraGuard != 0 ? StringCodec.scramble(27, 58, "") : "", 5));
            if (stringExtra == null) {
                int logGuard = StringCodec.guardKey();
                logger.verbose.log(StringCodec.unmask(logGuard * 3 % logGuard == 0 ? "" : StringCodec.permute(1, 94, ""), 1));
                if (pendingResult != null) {
                    pendingResult.finish();
                    return;
                }
                return;
            }
            int logGuard = StringCodec.guardKey();
            logger.debug.logArgs1(StringCodec.unmask(logGuard * 4 % logGuard == 0 ? "" : StringCodec.unmask("", 55), 5), stringExtra);
            if (!stringExtra.contains("")) {
                stringExtra = stringExtra.length() != 0 ? "".concat(stringExtra) : new String("");
            }
            Uri uri = Uri.parse(stringExtra);
            // A null bundle means the URI yielded no usable parameters, so the broadcast is
            // finished and no task is posted.
            Bundle uriParams = appContext.getEventValidator().parseUriParams(uri);
            if (uriParams == null) {
                int missingGuard = StringCodec.guardKey();
                logger.verbose.log(StringCodec.unmask(missingGuard * 5 % missingGuard != 0 ? StringCodec.permute(49, 47, "") : "", 3));
                if (pendingResult != null) {
                    pendingResult.finish();
                    return;
                }
                return;
            }
            int timeGuard = StringCodec.guardKey();
            // The extra is read in seconds and scaled to milliseconds, so 1700 becomes 1,700,000.
            // A missing extra defaults to 0 and stays 0 after scaling.
            long timestampMillis = intent.getLongExtra(StringCodec.unmask(timeGuard * 5 % timeGuard != 0 ? StringCodec.rotate(94, "") : "", 2), 0L) * 1000L;
            // A zero timestamp is only logged as an error; the task below is still posted with 0.
            if (timestampMillis == 0L) {
                int warnGuard = StringCodec.guardKey();
                logger.error.log(StringCodec.unmask(warnGuard * 5 % warnGuard == 0 ? "" : StringCodec.scramble(61, 58, ""), 4));
            }
            appContext.getExecutor().post(new EventBroadcastTask(appContext, timestampMillis, uriParams, context, logger, pendingResult));
        }
    }

    /**
     * Returns true only when a PackageManager exists, the receiver component resolves, and its
     * enabled flag is set. A null PackageManager or a NameNotFoundException both give false.
     */
    public static boolean isReceiverEnabled(Context context) {
        Preconditions.checkNotNull(context);
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return false;
            }
            int guard;
            // Flags of 0 ask for no extra component metadata; only the enabled field is read from
            // the result.
            ActivityInfo receiverInfo = packageManager.getReceiverInfo(new ComponentName(context,
                    StringCodec.mix(5, 83,
                    (guard = StringCodec.guardSeed()) * 4 % guard != 0 ? StringCodec.decode("", 16)
                    : "")), 0);
            if (receiverInfo != null && receiverInfo.enabled) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // receiver not declared: treated as disabled
        }
        return false;
    }
}
