/*
 * Shared lifecycle logic for a context that is also a JobHandler, covering binding, start commands
 * and scheduled jobs. onBind hands out an AppEventStore over the UploadController only for one
 * expected intent action. onStartCommand and onStartJob post work to the UploadController
 * executor, wrapped in a ControllerTask, only when the action or the job extra matches an expected
 * value. Posted start-command work reports back to the context through finishStart and
 * completeIntent. Loggers are looked up from the AppContext singleton on each call rather than
 * kept in a field.
 */
package app.measurement.internal;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PersistableBundle;

import com.google.android.gms.common.internal.Preconditions;

import util.text.Strings.StringDecoder;

/**
 * The type bound lets the one context be passed to the AppContext and UploadController lookups and
 * also be cast to JobHandler.
 */
public final class MeasurementServiceHelper<T extends Context & JobHandler> {
    public final T context;

    public MeasurementServiceHelper(T t) {
        Preconditions.checkNotNull(t);
        this.context = t;
    }

    /**
     * Returns null after logging when the intent is null or its action is not the expected one.
     * Otherwise it returns a new AppEventStore that wraps this context's UploadController
     * instance.
     */
    public final IBinder onBind(Intent intent) {
        if (intent == null) {
            MessageTask errorLogger = getLogger().error;
            int seed = StringDecoder.stringSeed();
            errorLogger.log(StringDecoder.decodeString(seed * 2 % seed != 0 ? StringDecoder.decodeString("", 7, 113) : "", 4, 95));
            return null;
        }
        String action = intent.getAction();
        int seed2 = StringDecoder.stringSeed();
        // The comparison calls equals on the decoded constant, so a null action gives false and
        // falls through to the warning.
        if (StringDecoder.decodeString(seed2 * 4 % seed2 != 0 ? StringDecoder.decodeRaw("", 58, 55) : "", 6, 9).equals(action)) {
            return new AppEventStore(UploadController.getInstance(this.context));
        }
        MessageTask warnLogger = getLogger().warning;
        int seed3 = StringDecoder.stringSeed();
        warnLogger.logArgs1(StringDecoder.decodeString(seed3 * 2 % seed3 != 0 ? StringDecoder.decodeEncoded(11, 119, "") : "", 3, 123), action);
        return null;
    }

    /**
     * logRebind and logUnbind only write a verbose message and change no state.
     */
    public final void logRebind() {
        AppContext environment = AppContext.getInstance(this.context, null);
        EventLogger logger = environment.getLogger();
        MessageTask verboseLogger = logger.verbose;
        int seed = StringDecoder.constantSeed();
        verboseLogger.log(StringDecoder.decodeConstant(3, seed * 2 % seed == 0 ? "" : StringDecoder.decodeInput(19, 42, "")));
    }

    public final void logUnbind() {
        AppContext environment = AppContext.getInstance(this.context, null);
        EventLogger logger = environment.getLogger();
        MessageTask verboseLogger = logger.verbose;
        int seed = StringDecoder.dataSeed();
        verboseLogger.log(StringDecoder.decodeData(2, seed * 2 % seed != 0 ? StringDecoder.decodeInput(30, 93, "") : ""));
    }

    public final void handleStart(Intent intent) {
        if (intent == null) {
            MessageTask errorLogger = getLogger().error;
            int h = StringDecoder.charsSeed();
            errorLogger.log(StringDecoder.decodeChars(4, 70, h * 2 % h != 0 ? StringDecoder.decodeSequence("", 77) : ""));
            return;
        }
        String action = intent.getAction();
        MessageTask verboseLogger = getLogger().verbose;
        int h2 = StringDecoder.charsSeed();
        verboseLogger.logArgs1(StringDecoder.decodeChars(4, 6, h2 * 5 % h2 != 0 ? StringDecoder.decodeSequence("", 41) : ""), action);
    }

    /**
     * Always returns 2, which is START_NOT_STICKY as an Android Service start mode. A null intent
     * only logs a warning and posts nothing.
     */
    public final int onStartCommand(Intent intent, int i) {
        EventLogger logger = AppContext.getInstance(this.context, null).getLogger();
        if (intent == null) {
            MessageTask warnLogger = logger.warning;
            int n = StringDecoder.sequenceSeed();
            warnLogger.log(StringDecoder.decodeSequence(n * 2 % n != 0 ? StringDecoder.decodeChars(57, 58, "") : "", 3));
        } else {
            String action = intent.getAction();
            MessageTask verboseLogger = logger.verbose;
            int n2 = StringDecoder.sequenceSeed();
            verboseLogger.logArgs2(StringDecoder.decodeSequence(n2 * 5 % n2 != 0 ? StringDecoder.decodeChars(7, 124, "") : "", 4), i, action);
            int n3 = StringDecoder.sequenceSeed();
            if (StringDecoder.decodeSequence(n3 * 4 % n3 != 0 ? StringDecoder.decodeString("", 80, 66) : "", 6).equals(action)) {
                // The lambda captures the start id and the intent, so processCommand can finish
                // that particular start once the executor runs it.
                Runnable runnable = () -> processCommand(i, logger, intent);
                UploadController controller = UploadController.getInstance(this.context);
                controller.getExecutor().post(new ControllerTask(controller, runnable));
            }
        }
        return 2;
    }

    /**
     * Reads a string extra from the job's extras and posts a JobFinishRunnable only when it
     * matches the expected value.
     */
    @TargetApi(24)
    public final boolean onStartJob(JobParameters jobParameters) {
        EventLogger logger = AppContext.getInstance(this.context, null).getLogger();
        PersistableBundle extras = jobParameters.getExtras();
        int seed = StringDecoder.textSeed();
        String string = extras.getString(StringDecoder.decodeText(seed * 2 % seed != 0 ? StringDecoder.decodeRaw("", 17, 84) : "", 5, 106));
        MessageTask verboseLogger = logger.verbose;
        int seed2 = StringDecoder.textSeed();
        verboseLogger.logArgs1(StringDecoder.decodeText(seed2 * 4 % seed2 != 0 ? StringDecoder.decodeRaw("", 23, 6) : "", 6, 1), string);
        int seed3 = StringDecoder.textSeed();
        if (StringDecoder.decodeText(seed3 * 3 % seed3 != 0 ? StringDecoder.decodeChars(55, 2, "") : "", 4, 90).equals(string)) {
            JobFinishRunnable task = new JobFinishRunnable(this, logger, jobParameters);
            UploadController controller = UploadController.getInstance(this.context);
            controller.getExecutor().post(new ControllerTask(controller, task));
        }
        // Returning true tells JobScheduler that work continues after this method returns. A job
        // whose extra does not match also returns true.
        return true;
    }

    /**
     * Returns true for both null and non-null intents after logging, which in Android asks for
     * onRebind on later binds.
     */
    public final boolean onUnbind(Intent intent) {
        if (intent == null) {
            MessageTask errorLogger = getLogger().error;
            int n = StringDecoder.sequenceSeed();
            errorLogger.log(StringDecoder.decodeSequence(n * 2 % n == 0 ? "" : StringDecoder.decodeInput(69, 16, ""), 4));
            return true;
        }
        String action = intent.getAction();
        MessageTask verboseLogger = getLogger().verbose;
        int n2 = StringDecoder.sequenceSeed();
        verboseLogger.logArgs1(StringDecoder.decodeSequence(n2 * 3 % n2 == 0 ? "" : StringDecoder.decodeData(33, ""), 2), action);
        return true;
    }

    /**
     * Looks up the logger anew on every call through AppContext.getInstance, with a null second
     * argument.
     */
    public final EventLogger getLogger() {
        return AppContext.getInstance(this.context, null).getLogger();
    }

    /**
     * Runs when the executor runs the posted work. Only if the context's finishStart accepts this
     * start id does it log and then complete the intent; otherwise it does nothing.
     */
    public final void processCommand(int i, EventLogger logger, Intent intent) {
        if (((JobHandler) this.context).finishStart(i)) {
            MessageTask verboseLogger = logger.verbose;
            int a1 = StringDecoder.literalSeed();
            verboseLogger.logArgs1(StringDecoder.decodeLiteral(a1 * 3 % a1 != 0 ? StringDecoder.decodeRaw("", 73, 9) : "", 2), i);
            MessageTask ownVerboseLogger = getLogger().verbose;
            int a2 = StringDecoder.literalSeed();
            ownVerboseLogger.log(StringDecoder.decodeLiteral(a2 * 4 % a2 != 0 ? StringDecoder.decodeEncoded(103, 82, "") : "", 5));
            ((JobHandler) this.context).completeIntent(intent);
        }
    }
}
