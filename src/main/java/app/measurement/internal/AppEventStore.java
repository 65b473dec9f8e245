/*
 * Takes measurement calls from a client app, checks that the caller really is the package it
 * claims, and hands the work to the upload controller's executor. Write calls are wrapped in task
 * objects and passed to runOnMeasurementThread, which runs them at once or posts them. Read calls
 * submit a callable and block the calling thread on its result, turning interruption or failure
 * into a logged error and an empty list, null or empty array. The caller's package and its
 * privileged status are cached in callingPackage and callerVerified. The first package accepted
 * for the calling uid therefore governs every later package check on the same instance.
 */
package app.measurement.internal;

import android.os.Binder;
import android.text.TextUtils;

import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.UidVerifier;
import androidx.annotation.VisibleForTesting;

import text.codec.runtime.ResourceStrings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class AppEventStore extends AbstractEventStore {
    /**
     * Set once, by checkPackageName, to the first name the calling uid was shown to own. Once set,
     * any other name is rejected unless the caller passes the privileged check.
     */
    public String callingPackage;
    /**
     * Stays null until the first checkPackageName call with z true. After that it holds the cached
     * privilege result and is never recomputed.
     */
    public Boolean callerVerified;
    public final UploadController service;

    public AppEventStore(UploadController service) {
        Preconditions.checkNotNull(service);
        this.service = service;
        // With no bound package, the first checkPackageName call must prove ownership through
        // GooglePlayServicesUtilLight.uidHasPackageName.
        this.callingPackage = null;
    }

    @Override
    public final void resetAnalyticsData(AppInfo appInfo) {
        // Validation runs on the calling thread before anything is queued, so a SecurityException
        // reaches the caller directly instead of being thrown on the worker.
        validateAppInfo(appInfo);
        runOnMeasurementThread(new StartupTask(this, appInfo));
    }

    @Override
    public final void unregisterApp(AppInfo appInfo) {
        // Only the package name is checked, with z false, so even a privileged caller must own the
        // package here.
        checkPackageName(appInfo.packageName, false);
        runOnMeasurementThread(new ServiceDispatchRunnable(this, appInfo));
    }

    @Override
    public final void registerApp(AppInfo appInfo) {
        validateAppInfo(appInfo);
        runOnMeasurementThread(new DispatchTask(this, appInfo));
    }

    @Override
    public final void logEvent(EventParcel event, AppInfo appInfo) {
        Preconditions.checkNotNull(event);
        validateAppInfo(appInfo);
        runOnMeasurementThread(new EventDispatchTask(this, event, appInfo));
    }

    @Override
    public final void setUserProperty(UserAttributeParcel userAttribute, AppInfo appInfo) {
        Preconditions.checkNotNull(userAttribute);
        validateAppInfo(appInfo);
        // A null value selects a different task from the one that stores a non-null value.
        if (userAttribute.getValue() == null) {
            runOnMeasurementThread(new ServiceTaskRunnable(this, userAttribute, appInfo));
        } else {
            runOnMeasurementThread(new PropertySetTask(this, userAttribute, appInfo));
        }
    }

    @Override
    public final void clearConditionalUserProperty(ConditionalPropertyRecord conditionalUserProperty) {
        Preconditions.checkNotNull(conditionalUserProperty);
        // The value must be non-null because its getValue result chooses which task runs.
        Preconditions.checkNotNull(conditionalUserProperty.value);
        // The package checked is the record's name field. Passing z true lets a privileged caller
        // act for a package it does not own.
        checkPackageName(conditionalUserProperty.name, true);
        // The queued task receives a new record built from the argument, not the argument itself.
        ConditionalPropertyRecord conditionalUserProperty2 = new ConditionalPropertyRecord(conditionalUserProperty);
        if (conditionalUserProperty.value.getValue() == null) {
            runOnMeasurementThread(new ClearEntryTask(this, conditionalUserProperty2));
        } else {
            runOnMeasurementThread(new ConditionalPropertyTask(this, conditionalUserProperty2));
        }
    }

    @Override
    public final void setConditionalUserProperty(ConditionalPropertyRecord conditionalUserProperty, AppInfo appInfo) {
        Preconditions.checkNotNull(conditionalUserProperty);
        Preconditions.checkNotNull(conditionalUserProperty.value);
        validateAppInfo(appInfo);
        ConditionalPropertyRecord conditionalUserProperty2 = new ConditionalPropertyRecord(conditionalUserProperty);
        // The name is overwritten with the package that validateAppInfo just accepted, whatever
        // the caller put there.
        conditionalUserProperty2.name = appInfo.packageName;
        if (conditionalUserProperty.value.getValue() == null) {
            runOnMeasurementThread(new ClientTaskRunnable(this, conditionalUserProperty2, appInfo));
        } else {
            runOnMeasurementThread(new ServiceTask(this, conditionalUserProperty2, appInfo));
        }
    }

    @Override
    public final void logEventAtTime(long j, String str, String str2, String str3) {
        // No caller check is made here. Note the arguments reach the task in the order str2, str3,
        // str, j.
        runOnMeasurementThread(new SetInstanceIdTask(this, str2, str3, str, j));
    }

    @Override
    public final byte[] getEventBundleBytes(EventParcel eventParcel, String str) {
        Preconditions.checkNotEmpty(str);
        Preconditions.checkNotNull(eventParcel);
        checkPackageName(str, true);
        MessageTask debugLogger = this.service.getLogger().debug;
        int key = ResourceStrings.keyB();
        debugLogger.logArgs1(ResourceStrings.decodeK(3, key * 2 % key != 0 ? ResourceStrings.decodeK(86, "") : ""), this.service.getState().eventNameToString(eventParcel.name));
        // Dividing nanoTime by 1000000 gives milliseconds, e.g. 2500000000 ns becomes 2500 ms.
        // This start time feeds the elapsed value in the debug log below.
        long nanoTime = this.service.appContext2.clock.nanoTime() / 1000000;
        TaskExecutor executor = this.service.getExecutor();
        ByteArrayTask batchCallable = new ByteArrayTask(this, eventParcel, str);
        // The executor must be initialized before a task is built for it.
        executor.checkInitialized();
        Preconditions.checkNotNull(batchCallable);
        int taskKey = ResourceStrings.keyB();
        PriorityTask task = new PriorityTask<>(executor, batchCallable, true, ResourceStrings.decodeK(3, taskKey * 2 % taskKey == 0 ? "" : ResourceStrings.decodeD(4, 34, "")));
        // Run directly when already on the executor's worker thread, otherwise queue it.
        if (Thread.currentThread() == executor.priorityWorker) {
            // If the worker enqueued the task, task.get() below would wait for work that only this
            // same thread can run, and the call would never return.
            task.run();
        } else {
            executor.enqueue(task);
        }
        Exception e;
        try {
            // Blocks until the task finishes, whichever thread ran it.
            byte[] bArr = (byte[]) task.get();
            if (bArr == null) {
                MessageTask errorLogger = this.service.getLogger().error;
                int nullKey = ResourceStrings.keyB();
                errorLogger.logArgs1(ResourceStrings.decodeK(5, nullKey * 3 % nullKey == 0 ? "" : ResourceStrings.decodeF("", 34, 70)), EventLogger.wrapText(str));
                // On this path a null result becomes a zero-length array, so success never returns
                // null.
                bArr = new byte[0];
            }
            long nanoTime2 = this.service.appContext2.clock.nanoTime() / 1000000;
            MessageTask resultLogger = this.service.getLogger().debug;
            int doneKey = ResourceStrings.keyB();
            // Logs the event name, the byte count and the elapsed time, e.g. starts at 2500 ms and
            // ends at 2520 ms gives 20.
            resultLogger.logArgs3(ResourceStrings.decodeK(5, doneKey * 4 % doneKey == 0 ? "" : ResourceStrings.decodeA("", 49)), this.service.getState().eventNameToString(eventParcel.name), Integer.valueOf(bArr.length), Long.valueOf(nanoTime2 - nanoTime));
            return bArr;
        } catch (InterruptedException | ExecutionException caught) {
            e = caught;
        }
        // Reached only after an interruption or execution failure; the null return marks the
        // failure.
        MessageTask errorLogger = this.service.getLogger().error;
        int errorKey = ResourceStrings.keyB();
        errorLogger.logArgs3(ResourceStrings.decodeK(4, errorKey * 5 % errorKey != 0 ? ResourceStrings.decodeB("", 67, 108) : ""), EventLogger.wrapText(str), this.service.getState().eventNameToString(eventParcel.name), e);
        return null;
    }

    @Override
    public final void logEventWithName(EventParcel eventParcel, String str, String str2) {
        Preconditions.checkNotNull(eventParcel);
        Preconditions.checkNotEmpty(str);
        checkPackageName(str, true);
        runOnMeasurementThread(new EventEnqueueTask(this, eventParcel, str));
    }

    @Override
    public final String fetchAppInstanceId(AppInfo appInfo) {
        validateAppInfo(appInfo);
        // Runs on the calling thread; no executor task is involved.
        return this.service.getAppInstanceId(appInfo);
    }

    @Override
    public final List<ConditionalPropertyRecord> getConditionalUserProperties(String str, String str2, String str3) {
        checkPackageName(str, true);
        // The Future from submit is cast to FutureTask. get() then blocks this thread until the
        // query finishes on the executor.
        FutureTask task = (FutureTask) this.service.getExecutor().submit(new ServiceQueryCallable(this, str, str2, str3));
        try {
            return (List) task.get();
        } catch (InterruptedException | ExecutionException e) {
            MessageTask errorLogger = this.service.getLogger().error;
            int key = ResourceStrings.keyA();
            errorLogger.logArgs1(ResourceStrings.decodeA(key * 3 % key != 0 ? ResourceStrings.decodeB("", 37, 122) : "", 2), e);
            // Any interruption or failure is logged and returned as an empty list rather than
            // thrown.
            return Collections.emptyList();
        }
    }

    @Override
    public final List<ConditionalPropertyRecord> getConditionalUserPropertiesForApp(String str, String str2, AppInfo appInfo) {
        validateAppInfo(appInfo);
        FutureTask task = (FutureTask) this.service.getExecutor().submit(new EventQueryTask(this, appInfo, str, str2));
        try {
            return (List) task.get();
        } catch (InterruptedException | ExecutionException e) {
            MessageTask errorLogger = this.service.getLogger().error;
            int key = ResourceStrings.keyB();
            errorLogger.logArgs1(ResourceStrings.decodeK(4, key * 5 % key == 0 ? "" : ResourceStrings.decodeC(5, 44, "")), e);
            return Collections.emptyList();
        }
    }

    @Override
    public final List<UserAttributeParcel> getUserPropertiesForApp(String str, String str2, String str3, boolean z) {
        checkPackageName(str, true);
        FutureTask task = (FutureTask) this.service.getExecutor().submit(new ConditionalPropertyQueryTask(this, str, str2, str3));
        try {
            List<EventRecord> list = (List) task.get();
            // The list is sized to the query result, but filtering below can leave it shorter.
            ArrayList arrayList = new ArrayList(list.size());
            for (EventRecord record : list) {
                // A record for which EventValidator.isNonEmpty(record.name) is true is kept only
                // when z is true. Every other record is always kept and converted.
                if (z || !EventValidator.isNonEmpty(record.name)) {
                    arrayList.add(new UserAttributeParcel(record));
                }
            }
            return arrayList;
        } catch (InterruptedException | ExecutionException e) {
            MessageTask errorLogger = this.service.getLogger().error;
            int key = ResourceStrings.keyE();
            errorLogger.logArgs2(ResourceStrings.decodeD(23, 2, key * 5 % key == 0 ? "" : ResourceStrings.decodeJ("", 8)), EventLogger.wrapText(str), e);
            return Collections.emptyList();
        }
    }

    @Override
    public final List<UserAttributeParcel> getAllUserProperties(AppInfo appInfo, boolean z) {
        validateAppInfo(appInfo);
        FutureTask task = (FutureTask) this.service.getExecutor().submit(new QueryCallable(this, appInfo));
        try {
            List<EventRecord> list = (List) task.get();
            ArrayList arrayList = new ArrayList(list.size());
            for (EventRecord record : list) {
                if (z || !EventValidator.isNonEmpty(record.name)) {
                    arrayList.add(new UserAttributeParcel(record));
                }
            }
            return arrayList;
        } catch (InterruptedException | ExecutionException e) {
            MessageTask errorLogger = this.service.getLogger().error;
            int key = ResourceStrings.keyG();
            errorLogger.logArgs2(ResourceStrings.decodeG(key * 2 % key != 0 ? ResourceStrings.decodeB("", 64, 1) : "", 5, 21), EventLogger.wrapText(appInfo.packageName), e);
            // Unlike the other query methods, failure here returns null, so callers must handle
            // null as well as an empty list.
            return null;
        }
    }

    @Override
    public final List<UserAttributeParcel> getUserProperties(String str, String str2, boolean z, AppInfo appInfo) {
        validateAppInfo(appInfo);
        FutureTask task = (FutureTask) this.service.getExecutor().submit(new ConditionalPropertyCallable(this, appInfo, str, str2));
        try {
            List<EventRecord> list = (List) task.get();
            ArrayList arrayList = new ArrayList(list.size());
            for (EventRecord record : list) {
                // Same rule as the other query methods: when z is false, records whose name passes
                // isNonEmpty are dropped.
                if (z || !EventValidator.isNonEmpty(record.name)) {
                    arrayList.add(new UserAttributeParcel(record));
                }
            }
            return arrayList;
        } catch (InterruptedException | ExecutionException e) {
            MessageTask errorLogger = this.service.getLogger().error;
            int key = ResourceStrings.keyD();
            errorLogger.logArgs2(ResourceStrings.decodeF(key * 3 % key != 0 ? ResourceStrings.decodeG("", 90, 14) : "", 5, 95), EventLogger.wrapText(appInfo.packageName), e);
            return Collections.emptyList();
        }
    }

    // Replaces the event with a renamed copy when its name and parameter value match and the flag is on for the app.
    @VisibleForTesting
    public final EventParcel filterEvent(EventParcel eventParcel, AppInfo appInfo) {
        int nameKey = ResourceStrings.keyA();
        boolean matchesName = ResourceStrings.decodeA(nameKey * 4 % nameKey != 0 ? ResourceStrings.decodeF("", 41, 103) : "", 2).equals(eventParcel.name);
        int i = 0;
        // A missing or empty params bundle stops the check at once, so i stays 0 and the original
        // event is returned.
        if (matchesName && eventParcel.params != null && eventParcel.params.size() != 0) {
            int paramKey = ResourceStrings.keyA();
            String paramName = ResourceStrings.decodeA(paramKey * 2 % paramKey == 0 ? "" : ResourceStrings.decodeI(25, 60, ""), 2);
            // getString yields null for an absent key, and TextUtils.isEmpty treats that like an
            // empty string.
            String value = eventParcel.params.bundle.getString(paramName);
            if (!TextUtils.isEmpty(value)) {
                int firstKey = ResourceStrings.keyA();
                // The value may match either of two fixed strings. The second comparison runs only
                // if the first fails.
                boolean matchesValue = ResourceStrings.decodeA(firstKey * 2 % firstKey == 0 ? "" : ResourceStrings.decodeD(8, 125, ""), 4).equals(value);
                if (!matchesValue) {
                    int secondKey = ResourceStrings.keyA();
                    matchesValue = ResourceStrings.decodeA(secondKey * 5 % secondKey == 0 ? "" : ResourceStrings.decodeH(52, ""), 4).equals(value);
                }
                if (matchesValue) {
                    FeatureFlags flags = this.service.appContext2.featureFlags;
                    String str = appInfo.packageName;
                    // Even after both matches, the rename happens only when boolFlagC0 is on for
                    // this package.
                    if (flags.getBooleanFlag(str, FlagRegistry.boolFlagC0)) {
                        i = 1;
                    }
                }
            }
        }
        // i acts as a flag and becomes 1 only when every condition above held. The original event
        // is logged before the copy is made.
        if (i != 0) {
            MessageTask infoLogger = this.service.getLogger().info;
            int logKey = ResourceStrings.keyA();
            infoLogger.logArgs1(ResourceStrings.decodeA(logKey * 5 % logKey != 0 ? ResourceStrings.decodeD(44, 60, "") : "", 2), eventParcel.toString());
            int renameKey = ResourceStrings.keyA();
            // The copy keeps the params, origin and creationTimestamp; only the name changes.
            return new EventParcel(ResourceStrings.decodeA(renameKey * 5 % renameKey != 0 ? ResourceStrings.decodeA("", 22) : "", 3), eventParcel.params, eventParcel.origin, eventParcel.creationTimestamp);
        }
        return eventParcel;
    }

    public final void validateAppInfo(AppInfo appInfo) {
        Preconditions.checkNotNull(appInfo);
        // Uses z false, so no privileged bypass applies to AppInfo-based calls.
        checkPackageName(appInfo.packageName, false);
        this.service.appContext2.getEventValidator().isValidOriginOrName(appInfo.secondaryAppId, appInfo.instanceToken);
    }

    /**
     * Order of checks: an empty name is logged and rejected. With z true, a cached privileged
     * caller returns early. Otherwise the name must equal callingPackage, which is bound on the
     * first name the uid owns. For example, if the first call binds "com.a", a later "com.b" is
     * rejected even if the uid also owns it. Every rejection inside the try is logged before it
     * propagates.
     */
    public final void checkPackageName(String str, boolean z) {
        if (TextUtils.isEmpty(str)) {
            MessageTask errorLogger = this.service.getLogger().error;
            int key = ResourceStrings.keyC();
            errorLogger.log(ResourceStrings.decodeC(101, 2, key * 3 % key == 0 ? "" : ResourceStrings.decodeI(68, 15, "")));
            int messageKey = ResourceStrings.keyC();
            throw new SecurityException(ResourceStrings.decodeC(9, 4, messageKey * 4 % messageKey != 0 ? ResourceStrings.decodeF("", 103, 42) : ""));
        }
        try {
            if (z) {
                Boolean bool = this.callerVerified;
                if (bool == null) {
                    int key = ResourceStrings.keyC();
                    // Three tests, any one of which grants privilege: callingPackage equals a
                    // fixed string, the uid is a Play services uid, or the uid is Google-signed.
                    // callingPackage is still null at this point unless an earlier call bound it.
                    this.callerVerified = Boolean.valueOf(ResourceStrings.decodeC(94, 1, key * 5 % key != 0 ? ResourceStrings.decodeF("", 66, 104) : "").equals(this.callingPackage) || UidVerifier.isGooglePlayServicesUid(this.service.appContext2.context, Binder.getCallingUid()) || GoogleSignatureVerifier.getInstance(this.service.appContext2.context).isUidGoogleSigned(Binder.getCallingUid()));
                    bool = this.callerVerified;
                }
                if (bool.booleanValue()) {
                    return;
                }
            }
            // Ownership is queried only while nothing is bound, so the first accepted name sticks
            // for this instance.
            if (this.callingPackage == null && GooglePlayServicesUtilLight.uidHasPackageName(this.service.appContext2.context, Binder.getCallingUid(), str)) {
                this.callingPackage = str;
            }
            if (!str.equals(this.callingPackage)) {
                int key = ResourceStrings.keyC();
                throw new SecurityException(String.format(ResourceStrings.decodeC(32, 3, key * 5 % key != 0 ? ResourceStrings.decodeA("", 37) : ""), str));
            }
        } catch (SecurityException e) {
            MessageTask errorLogger = this.service.getLogger().error;
            int key = ResourceStrings.keyC();
            errorLogger.logArgs1(ResourceStrings.decodeC(20, 2, key * 3 % key == 0 ? "" : ResourceStrings.decodeJ("", 49)), EventLogger.wrapText(str));
            // Rethrows the same exception after logging, including the one thrown just above.
            throw e;
        }
    }

    @VisibleForTesting
    public final void runOnMeasurementThread(Runnable runnable) {
        Preconditions.checkNotNull(runnable);
        // A task runs inline only when boolFlagE0 is on and the current thread is already the
        // priority worker. Otherwise it is posted and runs later, after this method returns.
        if (FlagRegistry.boolFlagE0.getValue().booleanValue() && this.service.getExecutor().isOnPriorityWorker()) {
            runnable.run();
        } else {
            this.service.getExecutor().post(runnable);
        }
    }
}
