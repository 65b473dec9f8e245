/*
 * Sends locally stored measurement records to a remote service and manages the connection to it,
 * with every entry point asserting that it runs on the priority worker. connectToService works out
 * once whether the remote service is used, then either connects through serviceBinder or binds a
 * local service in this app. runWhenConnected runs a task at once when a service handle is held;
 * otherwise it queues the task in pendingTasks, and runPendingTasks later runs and clears that
 * queue. drainQueue reads stored rows from the event database in batches of up to 100, deletes
 * them and forwards each one as an event, user attribute or conditional property call.
 * enqueueEvent stores a record under type tag 2 and then routes a call for it through
 * runWhenConnected.
 */
package app.measurement.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;

import codec.strings.runtime.StringDecoder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.stats.ConnectionTracker;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclass of GuardedTask whose methods check the worker thread and call checkStarted before
 * touching shared state.
 */
@VisibleForTesting
public final class ServiceBatchSender extends GuardedTask {

    /**
     * Holds the decision on whether the remote service is used. It is null until connectToService
     * first works it out, and after that the value is cached for the life of this object. The
     * field is volatile so that other threads see the written value.
     */
    public volatile Boolean uploadEnabled;

    /**
     * Pending tasks to run when the connection to the remote service comes up.
     */
    public final List<Runnable> pendingTasks = new ArrayList<>();

    /**
     * Wraps the app clock. updateLastRun stores the clock's elapsed realtime in its startTime.
     */
    public final TimeTracker clock;
    public final ServiceConnectionManager serviceBinder;
    /**
     * The current remote service handle. isConnected treats any non-null value as connected, and
     * both disconnect and onServiceDisconnected reset it to null.
     */
    public RemoteService service;
    /**
     * A delayed flush task. updateLastRun reschedules it with the delay read from a long flag.
     */
    public final DelayedTask serviceCallbacks;
    /**
     * Armed for 60 seconds whenever a task is queued while disconnected, and cancelled once
     * runPendingTasks has run the queue.
     */
    public final DelayedTask retryScheduler;

    public ServiceBatchSender(AppContext app) {
        super(app);
        clock = new TimeTracker(app.clock);
        // The connection manager is given this sender so that its binding callbacks can reach it.
        serviceBinder = new ServiceConnectionManager(this);
        serviceCallbacks = new FlushTask(this, app);
        retryScheduler = new ServiceTask2(this, app);
    }

    /**
     * Handles a lost connection. It acts only when a service handle was held, so a second notice
     * after the handle is cleared does nothing. It clears the handle, logs the component name at
     * debug level and starts a new connection attempt.
     */
    public static void onServiceDisconnected(ServiceBatchSender sender, ComponentName name) {
        sender.assertOnPriorityWorker();
        if (sender.service != null) {
            sender.service = null;
            int key = StringDecoder.scrambleKey();
            sender.getLogger().debug.logArgs1(StringDecoder.decodeScramble(key * 4 % key != 0
                    ? StringDecoder.decodeBase("", 99) : "", 2), name);
            sender.assertOnPriorityWorker();
            // Reconnecting goes through the cached uploadEnabled value, so the earlier choice
            // between the remote service and local binding is kept.
            sender.connectToService();
        }
    }

    /**
     * Tears down the client connection first and then the plain service binding. Last, it drops
     * the service handle so that isConnected returns false.
     */
    public final void disconnect() {
        assertOnPriorityWorker();
        checkStarted();
        ServiceConnectionManager binder = serviceBinder;
        // The client is told to disconnect only if it is connected or still connecting. The
        // reference is cleared in every case.
        if (binder.serviceClient != null && (binder.serviceClient.isConnected() || binder.serviceClient.isConnecting())) {
            binder.serviceClient.disconnect();
        }
        binder.serviceClient = null;
        // Android throws IllegalArgumentException when unbinding a connection that is not
        // registered. Both exception types are ignored so that the service handle is still cleared
        // below.
        try {
            ConnectionTracker.getInstance().unbindService(app.context, serviceBinder);
        } catch (IllegalStateException | IllegalArgumentException justIgnore) {
        }
        service = null;
    }

    /**
     * Reads stored items in batches of up to 100, deletes them from the local database and sends them,
     * followed by the extra item, to the remote service.
     */
    @VisibleForTesting
    public final void drainQueue(RemoteService service, AbstractSafeParcelable extraParcelable, AppInfo app) {
        // Must run on the priority worker with this task initialized and started. The same checks
        // are repeated on the database object inside the loop.
        assertOnPriorityWorker();
        ensureInitialized();
        checkStarted();
        checkPreconditions();
        // loadSize starts at 100 so the first pass always runs. Each later pass runs only if the
        // previous batch came back full, with a cap of 1001 passes. For example, 250 stored rows
        // give batches of 100, 100 and 50, and the loop stops after the third.
        int loadSize = 100;
        for (int i = 0; i < 1001 && loadSize == 100; i++) {
            List<AbstractSafeParcelable> list = new ArrayList<>();
            // rows stays null when the database is disabled, when no writable handle is available,
            // or when every attempt fails. The code after the block treats null as an empty batch.
            EventDatabase db = getEventDatabase();
            db.assertOnPriorityWorker();
            db.ensureInitialized();
            List<AbstractSafeParcelable> rows = null;
            // A break out of readRows ends the read with whatever rows holds at that point. It
            // skips any remaining attempts and the warning at the end of the block.
            readRows:
            if (!db.disabled) {
                List<AbstractSafeParcelable> parcels = new ArrayList<>();
                Context context = db.app.context;
                int key = StringDecoder.rangeKey();
                // If the database file does not exist, an empty list is returned without opening
                // the database.
                if (!context.getDatabasePath(StringDecoder.decodeRange(key * 3 % key != 0
                        ? StringDecoder.decodeShift(90, 101, "") : "", 5, 101)).exists()) {
                    rows = parcels;
                    break readRows;
                }
                // Waits after a locked-database error grow by 20 ms per attempt: 5, 25, 45, 65 and
                // 85 ms across the five attempts.
                int retry = 5;
                for (int attempt = 0; attempt < 5; attempt++) {
                    SQLiteDatabase writer = null;
                    Cursor cursor = null;
                    try {
                        writer = db.getWritableDb();
                        // Without a writable handle, the database is marked disabled and rows
                        // stays null, so later passes skip the read entirely.
                        if (writer == null) {
                            db.disabled = true;
                            break readRows;
                        }
                        // The read and the delete run inside one transaction, which is marked
                        // successful only after both have finished.
                        writer.beginTransaction();
                        key = StringDecoder.rangeKey();
                        String queryString = StringDecoder.decodeRange(key * 5 % key == 0 ? ""
                                : StringDecoder.decodeOffset(87, 46, ""), 5, 87);
                        String[] columns = new String[3];
                        key = StringDecoder.rangeKey();
                        String firstColumn = key * 4 % key != 0 ? StringDecoder.decodeOffset(78, 38, "") : "";
                        columns[0] = StringDecoder.decodeRange(firstColumn, 1, 11);
                        key = StringDecoder.rangeKey();
                        columns[1] = StringDecoder.decodeRange(key * 5 % key == 0 ? ""
                                : StringDecoder.decodeStep("", 9, 41), 3, 3);
                        key = StringDecoder.rangeKey();
                        String thirdColumn = key * 5 % key != 0 ? StringDecoder.decodeFlip(5, "") : "";
                        columns[2] = StringDecoder.decodeRange(thirdColumn, 6, 13);
                        key = StringDecoder.rangeKey();
                        String orderSeed = key * 5 % key != 0 ? StringDecoder.decodeStep("", 78, 108) : "";
                        // The query returns at most 100 rows in the configured order. Column 0 is
                        // read as a long row id, column 1 as an int type tag and column 2 as the
                        // marshalled blob.
                        cursor = writer.query(queryString, columns, null, null, null, null,
                                StringDecoder.decodeRange(orderSeed, 4, 113), Integer.toString(100));
                        // lastId ends as the id of the last row the cursor returned, or -1 if it
                        // returned none. It becomes the only argument of the delete below.
                        long lastId = -1;
                        while (cursor.moveToNext()) {
                            lastId = cursor.getLong(0);
                            int type = cursor.getInt(1);
                            byte[] blob = cursor.getBlob(2);
                            // Type tag 0 maps to EventParcel, 1 to UserAttributeParcel and 2 to
                            // ConditionalPropertyRecord; tag 2 matches the tag enqueueEvent
                            // stores. A row with any other tag is logged and left out of the
                            // batch.
                            if (type == 0) {
                                // The blob is unmarshalled into a fresh Parcel, which is rewound
                                // to position 0 before the CREATOR reads it. A parse failure is
                                // logged and leaves event null, so the row is skipped. The parcel
                                // is recycled in every case.
                                Parcel parcel = Parcel.obtain();
                                EventParcel event = null;
                                try {
                                    parcel.unmarshall(blob, 0, blob.length);
                                    parcel.setDataPosition(0);
                                    event = EventParcel.CREATOR.createFromParcel(parcel);
                                } catch (SafeParcelReader.ParseException e) {
                                    key = StringDecoder.rangeKey();
                                    db.getLogger().error.log(
                                            StringDecoder.decodeRange(key * 5 % key != 0 ? StringDecoder.decodeRange(
                                                    "", 49, 122) : "", 4, 32));
                                } finally {
                                    parcel.recycle();
                                }
                                if (event != null) {
                                    parcels.add(event);
                                }
                            } else if (type == 1) {
                                // Same unmarshal, parse and recycle steps as for type 0, producing
                                // a user attribute.
                                Parcel parcel = Parcel.obtain();
                                UserAttributeParcel userAttributeParcel = null;
                                try {
                                    parcel.unmarshall(blob, 0, blob.length);
                                    parcel.setDataPosition(0);
                                    userAttributeParcel = UserAttributeParcel.CREATOR.createFromParcel(parcel);
                                } catch (SafeParcelReader.ParseException e) {
                                    key = StringDecoder.rangeKey();
                                    db.getLogger().error.log(
                                            StringDecoder.decodeRange(key * 2 % key == 0 ? ""
                                                    : StringDecoder.decodeScramble("", 58), 3, 19));
                                } finally {
                                    parcel.recycle();
                                }
                                if (userAttributeParcel != null) {
                                    parcels.add(userAttributeParcel);
                                }
                            } else if (type == 2) {
                                // Same steps again, producing a conditional property record.
                                Parcel parcel = Parcel.obtain();
                                ConditionalPropertyRecord conditionalUserProperty = null;
                                try {
                                    parcel.unmarshall(blob, 0, blob.length);
                                    parcel.setDataPosition(0);
                                    conditionalUserProperty = ConditionalPropertyRecord.CREATOR.createFromParcel(parcel);
                                } catch (SafeParcelReader.ParseException e) {
                                    key = StringDecoder.rangeKey();
                                    db.getLogger().error.log(
                                            StringDecoder.decodeRange(key * 2 % key == 0 ? ""
                                                    : StringDecoder.decodeFlip(112, ""), 1, 85));
                                } finally {
                                    parcel.recycle();
                                }
                                if (conditionalUserProperty != null) {
                                    parcels.add(conditionalUserProperty);
                                }
                            } else {
                                key = StringDecoder.rangeKey();
                                db.getLogger().error.log(
                                        StringDecoder.decodeRange(key * 2 % key != 0 ? StringDecoder.decodeSwap(106, 79,
                                                "") : "", 5, 2));
                            }
                        }
                        key = StringDecoder.rangeKey();
                        String table = StringDecoder.decodeRange(key * 2 % key == 0 ? ""
                                : StringDecoder.decodeScramble("", 124), 2, 43);
                        key = StringDecoder.rangeKey();
                        String whereSeed = key * 4 % key != 0 ? StringDecoder.decodeRange("", 120, 77) : "";
                        String selection = StringDecoder.decodeRange(whereSeed, 4, 123);
                        String[] selectionArgs = new String[1];
                        selectionArgs[0] = Long.toString(lastId);
                        // An error is logged only when fewer rows are deleted than were parsed.
                        // The transaction still commits, and the parsed rows are still returned.
                        if (writer.delete(table, selection, selectionArgs) < parcels.size()) {
                            key = StringDecoder.rangeKey();
                            db.getLogger().error.log(StringDecoder.decodeRange(key * 2 % key != 0
                                    ? StringDecoder.decodeMask("", 48, 84) : "", 2, 17));
                        }
                        // Commits and ends the transaction before handing back the batch. The
                        // finally block then closes the cursor and the database, even on the
                        // break.
                        writer.setTransactionSuccessful();
                        writer.endTransaction();
                        rows = parcels;
                        break readRows;
                    } catch (SQLiteFullException e) {
                        key = StringDecoder.rangeKey();
                        db.getLogger().error.logArgs1(
                                StringDecoder.decodeRange(key * 3 % key == 0 ? ""
                                        : StringDecoder.decodeOffset(20, 68, ""), 2, 83), e);
                        db.disabled = true;
                    } catch (SQLiteDatabaseLockedException e) {
                        SystemClock.sleep(retry);
                        retry += 20;
                    } catch (SQLiteException e) {
                        if (writer != null && writer.inTransaction()) {
                            writer.endTransaction();
                        }
                        key = StringDecoder.rangeKey();
                        db.getLogger().error.logArgs1(
                                StringDecoder.decodeRange(key * 3 % key != 0 ? StringDecoder.decodeRange("", 19,
                                        31) : "", 3, 101), e);
                        db.disabled = true;
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                        if (writer != null) {
                            writer.close();
                        }
                    }
                }
                // Reached only when no attempt broke out of readRows. A warning is logged and rows
                // stays null.
                key = StringDecoder.rangeKey();
                db.getLogger().warning.log(
                        StringDecoder.decodeRange(key * 3 % key != 0 ? StringDecoder.decodeShift(99, 17,
                                "") : "", 2, 29));
            }
            // A null result counts as an empty batch, which ends the outer loop.
            if (rows != null) {
                list.addAll(rows);
                loadSize = rows.size();
            } else {
                loadSize = 0;
            }
            // The extra item is added to the first batch that is not full, so it is sent after all
            // stored rows. For example, with 200 stored rows the third pass reads 0 rows and sends
            // only the extra item.
            if (extraParcelable != null && loadSize < 100) {
                list.add(extraParcelable);
            }
            // Each item goes to the remote call that matches its runtime type, with the same
            // AppInfo every time. The rows were already deleted and committed, so an item whose
            // call throws RemoteException is only logged, and the remaining items are still sent.
            for (AbstractSafeParcelable next : list) {
                if (next instanceof EventParcel) {
                    try {
                        if (false) {
                            throw new RemoteException();
                        }
                        service.logEvent((EventParcel) next, app);
                    } catch (RemoteException e) {
                        int key = StringDecoder.rotateKey();
                        getLogger().error.logArgs1(
                                StringDecoder.decodeRotate(2, key * 2 % key != 0 ? StringDecoder.decodeRotate(53,
                                        "") : ""), e);
                    }
                } else if (next instanceof UserAttributeParcel) {
                    try {
                        if (false) {
                            throw new RemoteException();
                        }
                        service.setUserProperty((UserAttributeParcel) next, app);
                    } catch (RemoteException e) {
                        int key = StringDecoder.rotateKey();
                        getLogger().error.logArgs1(
                                StringDecoder.decodeRotate(5, key * 5 % key != 0 ? StringDecoder.decodeStep("", 109,
                                        113) : ""), e);
                    }
                } else if (next instanceof ConditionalPropertyRecord) {
                    try {
                        if (false) {
                            throw new RemoteException();
                        }
                        service.setConditionalUserProperty((ConditionalPropertyRecord) next, app);
                    } catch (RemoteException e) {
                        int key = StringDecoder.rotateKey();
                        getLogger().error.logArgs1(
                                StringDecoder.decodeRotate(1, key * 3 % key == 0 ? ""
                                        : StringDecoder.decodeMask("", 110, 101)), e);
                    }
                } else {
                    // Items of any other type are logged as errors and not sent.
                    int key = StringDecoder.rotateKey();
                    getLogger().error.log(
                            StringDecoder.decodeRotate(4, key * 4 % key != 0 ? StringDecoder.decodeRange("", 63,
                                    50) : ""));
                }
            }
        }
    }

    /**
     * Stamps the tracker's start time with the clock's elapsed realtime, then re-arms the flush
     * task with the delay held by longFlagQ.
     */
    public final void updateLastRun() {
        assertOnPriorityWorker();
        TimeTracker timeTracker = clock;
        timeTracker.startTime = timeTracker.clock.elapsedRealtime();
        serviceCallbacks.schedule(FlagRegistry.longFlagQ.getValue().longValue());
    }

    /**
     * Stores the record locally, then routes a call for it through runWhenConnected, so the call
     * runs now or is queued until connected.
     */
    public final void enqueueEvent(ConditionalPropertyRecord mPropertyParcel) {
        Preconditions.checkNotNull(mPropertyParcel);
        assertOnPriorityWorker();
        checkStarted();
        ThreadUtils threadUtils = app.threadUtils;
        EventDatabase db = getEventDatabase();
        db.checkStarted();
        // A record larger than 131072 bytes is not stored and only a warning is logged.
        // insertedInDb then stays false, but the call task is still created and run. For example,
        // a 200000-byte record skips the database and still gets a ServiceCallTask with
        // insertedInDb false.
        byte[] eventBytes = EventValidator.marshall(mPropertyParcel);
        boolean insertedInDb = false;
        if (eventBytes.length > 131072) { // 128 KB
            MessageTask warningLogger = db.getLogger().warning;
            int key = StringDecoder.shiftKey();
            String message =
                    StringDecoder.decodeShift(1, 41, key * 2 % key == 0 ? "" : StringDecoder.decodeSwap(98, 27, ""));
            warningLogger.log(message);
        } else {
            // Tag 2 is the type that drainQueue later parses back as a ConditionalPropertyRecord.
            insertedInDb = db.insertWithRetry(2, eventBytes);
        }
        // The task receives a new record built from the argument, the original argument and an
        // AppInfo that carries the stored log entry.
        ConditionalPropertyRecord conditionalUserProperty = new ConditionalPropertyRecord(mPropertyParcel);
        AppInfo appInfo = createRequestInfo(true);
        ServiceCallTask task
                = new ServiceCallTask(this, true, insertedInDb, conditionalUserProperty, appInfo, mPropertyParcel);
        runWhenConnected(task);
    }

    /**
     * Decides once whether the remote service is used, then connects to it or binds the local service.
     */
    public final void connectToService() {
        // Returns at once when a service handle is held, so repeated calls do no work.
        assertOnPriorityWorker();
        checkStarted();
        if (isConnected()) {
            return;
        }
        if (uploadEnabled == null) {
            boolean enabled;
            assertOnPriorityWorker();
            checkStarted();
            // A stored value of true settles the decision without checking Google Play services
            // and without writing anything.
            Boolean useService = getAdIdPreferences().readBooleanOrNull();
            if (useService != null && useService) {
                enabled = true;
            } else {
                ThreadUtils threadUtils = app.threadUtils;
                AppIdentity data = getAppIdentity();
                data.checkStarted();
                // whether the decision is stored for later runs
                boolean persist;
                // Connection mode 1 skips the availability check, enables the remote service and
                // persists that. Any other mode asks GoogleApiAvailabilityLight whether Play
                // services are available, with 12451000 as the minimum APK version.
                if (data.connectionMode != 1) {
                    int key = StringDecoder.baseKey();
                    getLogger().debug.log(
                            StringDecoder.decodeBase(key * 2 % key != 0 ? StringDecoder.decodeMask("", 111,
                                    110) : "", 1));
                    EventValidator helper = getEventValidator();
                    int availability = GoogleApiAvailabilityLight.getInstance()
                            .isGooglePlayServicesAvailable(helper.app.context, 12451000);
                    // SUCCESS and SERVICE_UPDATING enable the remote service and persist the
                    // result. SERVICE_MISSING disables it and persists. SERVICE_DISABLED,
                    // SERVICE_INVALID and unknown codes disable it without persisting.
                    switch (availability) {
                        case ConnectionResult.SUCCESS:
                            key = StringDecoder.baseKey();
                            getLogger().debug.log(StringDecoder.decodeBase(key * 2 % key == 0 ? ""
                                    : StringDecoder.decodeScramble("", 45), 4));
                            enabled = true;
                            persist = true;
                            break;
                        case ConnectionResult.SERVICE_MISSING:
                            key = StringDecoder.baseKey();
                            getLogger().debug.log(StringDecoder.decodeBase(key * 3 % key != 0
                                    ? StringDecoder.decodeStep("", 68, 32) : "", 2));
                            enabled = false;
                            persist = true;
                            break;
                        case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                            key = StringDecoder.baseKey();
                            getLogger().info.log(StringDecoder.decodeBase(key * 3 % key != 0
                                    ? StringDecoder.decodeShift(17, 30, "") : "", 2));
                            EventValidator validator = getEventValidator();
                            // The APK version is fetched once, divided by 1000 and cached on the
                            // validator; for example, 14800123 becomes 14800. Below 14500 the
                            // remote service is rejected and that is persisted. At 14500 or above,
                            // the stored preference decides, with no stored value counting as
                            // enabled, and nothing is written.
                            if (validator.apkVersion == null) {
                                validator.apkVersion = GoogleApiAvailabilityLight.getInstance()
                                        .getApkVersion(validator.app.context) / 1000;
                            }
                            if (validator.apkVersion.intValue() < 14500) {
                                enabled = false;
                                persist = true;
                            } else {
                                Boolean stored = getAdIdPreferences().readBooleanOrNull();
                                enabled = stored == null || stored;
                                persist = false;
                            }
                            break;
                        case ConnectionResult.SERVICE_DISABLED:
                            key = StringDecoder.baseKey();
                            getLogger().warning.log(StringDecoder.decodeBase(key * 4 % key == 0 ? ""
                                    : StringDecoder.decodeShift(20, 86, ""), 6));
                            enabled = false;
                            persist = false;
                            break;
                        case ConnectionResult.SERVICE_INVALID:
                            key = StringDecoder.baseKey();
                            getLogger().warning.log(StringDecoder.decodeBase(key * 2 % key != 0
                                    ? StringDecoder.decodeFlip(126, "") : "", 2));
                            enabled = false;
                            persist = false;
                            break;
                        case ConnectionResult.SERVICE_UPDATING:
                            key = StringDecoder.baseKey();
                            getLogger().warning.log(StringDecoder.decodeBase(key * 4 % key == 0 ? ""
                                    : StringDecoder.decodeRotate(108, ""), 4));
                            enabled = true;
                            persist = true;
                            break;
                        default:
                            key = StringDecoder.baseKey();
                            getLogger().warning.logArgs1(
                                    StringDecoder.decodeBase(key * 5 % key == 0 ? ""
                                            : StringDecoder.decodeOffset(106, 109, ""), 4),
                                    availability);
                            enabled = false;
                            persist = false;
                            break;
                    }
                } else {
                    enabled = true;
                    persist = true;
                }
                // When running package-side, a negative outcome is logged as an error and is never
                // persisted.
                if (!enabled && app.featureFlags.isPackageSide()) {
                    int key = StringDecoder.baseKey();
                    getLogger().error.log(
                            StringDecoder.decodeBase(key * 5 % key != 0 ? StringDecoder.decodeRotate(50, "") : "", 2));
                    persist = false;
                }
                // Only outcomes marked for persistence are written through setSessionFlag. The
                // in-memory decision is cached either way on the next line.
                if (persist) {
                    getAdIdPreferences().setSessionFlag(enabled);
                }
            }
            this.uploadEnabled = enabled;
        }
        // When the remote service is chosen, the connection manager starts the connection.
        if (uploadEnabled) {
            serviceBinder.connect();
            return;
        }
        // A local service is bound only when not package-side. If the code is package-side and the
        // remote service was rejected, the method returns without connecting.
        if (!app.featureFlags.isPackageSide()) {
            AppContext appContext = app;
            ThreadUtils threadUtils = appContext.threadUtils;
            PackageManager packageManager = appContext.context.getPackageManager();
            Intent intent = new Intent();
            Context context = app.context;
            int key = StringDecoder.baseKey();
            // 65536 is PackageManager.MATCH_DEFAULT_ONLY. The explicit class-name intent checks
            // that the service is declared in this app's package before any bind is attempted.
            List<ResolveInfo> queryIntentServices = packageManager.queryIntentServices(
                    intent.setClassName(context, StringDecoder.decodeBase(key * 3 % key != 0 ? StringDecoder.decodeBase("",
                            96) : "", 4)),
                    65536);
            if (queryIntentServices != null && queryIntentServices.size() > 0) {
                key = StringDecoder.baseKey();
                // The bind intent carries an action plus an explicit component in this package.
                Intent serviceIntent = new Intent(
                        StringDecoder.decodeBase(key * 5 % key != 0 ? StringDecoder.decodeShift(22, 83,
                                "") : "", 2));
                AppContext bindContext = app;
                ThreadUtils bindThreadUtils = bindContext.threadUtils;
                key = StringDecoder.baseKey();
                serviceIntent.setComponent(
                        new ComponentName(bindContext.context, StringDecoder.decodeBase(key * 4 % key != 0
                                ? StringDecoder.decodeRange("", 11, 121) : "", 6)));
                serviceBinder.bindToService(serviceIntent);
                return;
            }
            // If no matching service is declared, an error is logged and nothing is bound.
            key = StringDecoder.baseKey();
            getLogger().error.log(
                    StringDecoder.decodeBase(key * 3 % key == 0 ? "" : StringDecoder.decodeBase("", 113), 3));
        }
    }

    /**
     * Runs the task at once when connected. Otherwise it queues the task, arms the 60-second retry
     * timer and starts a connection attempt.
     */
    public final void runWhenConnected(Runnable runnable) {
        assertOnPriorityWorker();
        if (isConnected()) {
            runnable.run();
            return;
        }
        // The queue is capped at 1000 entries. Once it is full, a new task is logged and dropped,
        // and no connection attempt is made for it.
        if (pendingTasks.size() >= 1000L) {
            int key = StringDecoder.baseKey();
            getLogger().error.log(
                    StringDecoder.decodeBase(key * 4 % key == 0 ? "" : StringDecoder.decodeStep("", 92, 57), 2));
        } else {
            pendingTasks.add(runnable);
            retryScheduler.schedule(60000L);
            connectToService();
        }
    }

    /**
     * When includeDiagnostics is true, the logger's stored log entry is attached to the AppInfo;
     * otherwise null is passed.
     */
    public final AppInfo createRequestInfo(boolean includeDiagnostics) {
        ThreadUtils threadUtils = app.threadUtils;
        return getAppIdentity().buildAppInfo(includeDiagnostics ? getLogger().getStoredLogEntry() : null);
    }

    /**
     * Returns true unconditionally. drainQueue calls it but does not use the result.
     */
    public final boolean checkPreconditions() {
        ThreadUtils threadUtils = app.threadUtils;
        return true;
    }

    /**
     * Runs the queued tasks in insertion order. An exception from one task is logged and the rest
     * still run.
     */
    public final void runPendingTasks() {
        assertOnPriorityWorker();
        int key = StringDecoder.scrambleKey();
        getLogger().debug.logArgs1(StringDecoder.decodeScramble(key * 2 % key != 0 ? StringDecoder.decodeRange("", 25,
                21) : "", 5), pendingTasks.size());
        for (Runnable runnable : pendingTasks) {
            try {
                runnable.run();
            } catch (Exception e) {
                key = StringDecoder.scrambleKey();
                getLogger().error.logArgs1(StringDecoder.decodeScramble(key * 3 % key != 0 ? StringDecoder.decodeStep("", 96,
                        54) : "", 4), e);
            }
        }
        // After the run the queue is emptied and the retry timer is cancelled.
        pendingTasks.clear();
        retryScheduler.cancel();
    }

    /**
     * Connected means only that a service handle is held; the remote side is not probed.
     */
    public final boolean isConnected() {
        assertOnPriorityWorker();
        checkStarted();
        return service != null;
    }

    @Override
    public final boolean isSkipped() {
        return false;
    }
}
