/*
 * Stores events and user attributes in SQLite as marshalled Parcel bytes, each tagged with an
 * integer type: 0 for events and 1 for user attributes. storeEvent and storeUserProperty serialize
 * the object, reject payloads over 131072 bytes and hand off to insertWithRetry. That method
 * prunes rows once the count reaches 100000 and retries on lock contention. Every database access
 * goes through getWritableDb, which shares the disabled flag with the insert path: once any
 * failure sets it, later opens return null and inserts return false.
 */
package app.measurement.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.os.Parcel;
import android.os.SystemClock;

import support.text.Strings;

import androidx.annotation.VisibleForTesting;

/**
 * A database that stores serialized events and user attributes.
 *
 */
public final class EventDatabase extends GuardedTask {

    /**
     * Register this database as an app component.
     *
     * @param context the application context
     */
    public EventDatabase(AppContext context) {
        // GuardedTask's constructor counts this component in app.componentCount. The store must
        // still be started before checkStarted lets the write methods run.
        super(context);
        int guard;
        // The helper is built here, but the database itself is requested from it only in
        // getWritableDb.
        this.helper = new DatabaseHelper(this, app.context, Strings.StringDecoder.decodeRotated((guard = Strings.StringDecoder.rotatedCheck()) * 3 % guard == 0 ? "" : Strings.StringDecoder.decodeOffset(100, 24, ""), 98, 4));
    }

    /**
     * A sticky failure latch. It is set when the database can't be opened, is full, or throws
     * another SQLite error. Nothing in this class clears it, so every later insert returns false
     * at once.
     */
    public boolean disabled;

    public final DatabaseHelper helper;
    /**
     * Deletes all rows of the table and logs how many were removed.
     */
    public final void purgeEvents() {
        assertOnPriorityWorker();
        // Throws IllegalStateException if start() has not run yet.
        checkStarted();
        SQLiteDatabase db = null;
        int guard;
        try
        {
            db = getWritableDb();
            int purged = 0;
            // A null where clause makes delete remove every row and return how many it removed.
            // purged is therefore the table's former row count.
            purged += db.delete(Strings.StringDecoder.decodeMasked((guard = Strings.StringDecoder.maskedCheck()) * 3 % guard != 0 ? Strings.StringDecoder.decodeMasked("", 32, 56) : "", 2, 76), null, null);
            // Nothing is logged when the table was already empty.
            if (purged > 0)
            {
                getLogger().verbose.logArgs1(Strings.StringDecoder.decodeMasked((guard = Strings.StringDecoder.maskedCheck()) * 5 % guard == 0 ? "" : Strings.StringDecoder.decodeMasked("", 107, 98)
                        , 4, 100), purged);
            }
        }
        catch (SQLiteException e)
        {
            // The SQLite failure is logged and swallowed, so the caller gets no sign that the
            // purge did not happen.
            getLogger().error.logArgs1(Strings.StringDecoder.decodeMasked((guard = Strings.StringDecoder.maskedCheck()) * 3 % guard != 0 ? Strings.StringDecoder.decodeSalted(103, "") : "", 2, 118), e);
            return;
        }
    }

    /**
     * Inserts the serialized data with the given type, retrying while the database is locked.
     *
     * @return true if the row was inserted, false otherwise
     */
    public final boolean insertWithRetry(int type, byte[] data)
    {
        assertOnPriorityWorker();
        checkStarted();
        // A prior fatal error returns false before any values are built.
        if (disabled) {
            return false;
        }
        int guard;
        // The values are built once, outside the loop, and reused unchanged on every retry.
        ContentValues contentvalues = new ContentValues();
        contentvalues.put(Strings.StringDecoder.decodeObscured((guard = Strings.StringDecoder.obscuredCheck()) * 5 % guard == 0 ? "" : Strings.StringDecoder.decodeMasked("", 34, 27), 5), Integer.valueOf(type));
        contentvalues.put(Strings.StringDecoder.decodeObscured((guard = Strings.StringDecoder.obscuredCheck()) * 3 % guard != 0 ? Strings.StringDecoder.decodeRotated("", 46, 43) : "", 3), data);
        // i counts attempts, at most 5. j is the lock back-off in milliseconds, growing 5, 25, 45,
        // 65, 85 across successive locked attempts.
        int i = 0;
        int j = 5;
        do {
            if (i < 5) {
                Cursor cursor = null;
                SQLiteDatabase db = null;
                try {
                    db = getWritableDb();
                    // A null here also ends the loop after a full-disk or generic error. Those
                    // errors set disabled, so the next attempt gets null from getWritableDb.
                    if (db == null) {
                        disabled = true;
                        return false;
                    } else {
                        // The size check, any pruning and the insert share one transaction, so
                        // they commit or roll back together.
                        db.beginTransaction();
                        long cnt = 0L;
                        cursor = db.rawQuery(Strings.StringDecoder.decodeObscured((guard = Strings.StringDecoder.obscuredCheck()) * 5 % guard != 0 ? Strings.StringDecoder.decodeShifted("", 25, 95) : "", 5), null);
                        // A null or empty cursor leaves cnt at 0, so no pruning happens.
                        if ((cursor != null) && (cursor.moveToFirst())) {
                            cnt = cursor.getLong(0);
                        }
                        // At 100000 rows or more, rows matching the selection are deleted before
                        // the insert, with overflow passed as the argument. For example, cnt equal
                        // to 100000 gives overflow 1.
                        if (cnt >= 100000L) {
                            getLogger().error
                                    .log(Strings.StringDecoder.decodeObscured((guard = Strings.StringDecoder.obscuredCheck()) * 2 % guard == 0 ? "" : Strings.StringDecoder.decodeRotated("", 41, 121), 5));
                            long overflow = 100000L - cnt + 1L;
                            String table = Strings.StringDecoder.decodeObscured((guard = Strings.StringDecoder.obscuredCheck()) * 3 % guard != 0 ? Strings.StringDecoder.decodeKeyed(95, "") : "", 5);
                            String selection = Strings.StringDecoder.decodeObscured((guard = Strings.StringDecoder.obscuredCheck()) * 5 % guard == 0 ? "" : Strings.StringDecoder.decodeObscured("", 37), 2);
                            long deleted = db.delete(table, selection, new String[]{Long.toString(overflow)});
                            // A gap between requested and actual deletions is only logged, and the
                            // insert still goes ahead.
                            if (deleted != overflow) {
                                getLogger().error
                                        .logArgs3(Strings.StringDecoder.decodeObscured((guard = Strings.StringDecoder.obscuredCheck()) * 3 % guard == 0 ? "" : Strings.StringDecoder.decodeSalted(10, ""), 2),
                                                overflow, deleted, overflow
                                                        - deleted);
                            }
                        }
                        // insertOrThrow reports a failed insert as an exception instead of
                        // returning a -1 row id.
                        db.insertOrThrow(Strings.StringDecoder.decodeObscured((guard = Strings.StringDecoder.obscuredCheck()) * 5 % guard != 0 ? Strings.StringDecoder.decodeSeeded(35, 94, "") : "", 1), null, contentvalues);
                        db.setTransactionSuccessful();
                        db.endTransaction();
                        // The finally block still runs, closing the cursor and the database before
                        // true is returned.
                        return true;
                    }
                } catch (SQLiteFullException localSQLiteFullException) {
                    // A full database disables the store. The attempt is counted, and the next
                    // pass returns false through the null check.
                    getLogger().error
                            .logArgs1(Strings.StringDecoder.decodeObscured((guard = Strings.StringDecoder.obscuredCheck()) * 4 % guard != 0 ? Strings.StringDecoder.decodeShifted("", 1, 23) : "", 3), localSQLiteFullException);
                    disabled = true;
                } catch (SQLiteDatabaseLockedException localSQLiteDatabaseLockedException) {
                    // Lock contention is the only case retried with a wait. The thread sleeps, the
                    // next wait grows by 20 ms, and disabled stays unset.
                    SystemClock.sleep(j);
                    j += 20;
                } catch (SQLiteException localSQLiteException) {
                    if (db != null) {
                        // Ending a transaction that was never marked successful rolls back any
                        // pruning done in this attempt.
                        if (db.inTransaction()) {
                            db.endTransaction();
                        }
                    }
                    getLogger().error
                            .logArgs1(Strings.StringDecoder.decodeObscured((guard = Strings.StringDecoder.obscuredCheck()) * 4 % guard != 0 ? Strings.StringDecoder.decodeKeyed(9, "") : "", 3), localSQLiteException);
                    disabled = true;
                } finally {
                    // Each attempt closes its own cursor and database, so a retry reopens both.
                    if (cursor != null) {
                        cursor.close();
                    }
                    if (db != null) {
                        db.close();
                    }
                }
                i++;
            } else {
                // After five attempts without success or a disabled return, the insert gives up
                // with a warning and returns false.
                getLogger().warning.log(Strings.StringDecoder.decodeObscured((guard = Strings.StringDecoder.obscuredCheck()) * 4 % guard != 0 ? Strings.StringDecoder.decodeMixed(13, 27, "") : "", 4));
                return false;
            }
        } while (true);
    }

    /**
     * Serializes an event and inserts it into the database.
     *
     * @return true if the event was stored, false if it is too large or the insert failed
     */
    public final boolean storeEvent(EventParcel evt)
    {
        // The event is marshalled through a pooled Parcel, which is recycled as soon as its bytes
        // are copied out.
        Parcel attributeBuffer = Parcel.obtain();
        evt.writeToParcel(attributeBuffer, 0);
        byte[] data = attributeBuffer.marshall();
        attributeBuffer.recycle();
        // 131072 bytes is 128 KiB. A larger payload is rejected with a warning and never reaches
        // the database.
        if (data.length > 131072)
        {
            int guard;
            getLogger().warning.log(Strings.StringDecoder.decodeSeeded(12, 2, (guard = Strings.StringDecoder.seededCheck()) * 2 % guard == 0 ? "" : Strings.StringDecoder.decodeRotated("", 48, 71)));
            return false;
        }
        // Type 0 marks the row as an event.
        return insertWithRetry(0, data);
    }

    /**
     * Serializes a {@link UserAttributeParcel} and inserts it into the database.
     *
     * @return true if the user attribute was stored, false if it is too large or the insert failed
     */
    public final boolean storeUserProperty(UserAttributeParcel var)
    {
        Parcel parcel = Parcel.obtain();
        var.writeToParcel(parcel, 0);
        byte[] data = parcel.marshall();
        parcel.recycle();
        // User attributes use the same 128 KiB limit as events.
        if (data.length > 131072)
        {
            int guard;
            getLogger().warning.log(Strings.StringDecoder.decodeObscured((guard = Strings.StringDecoder.obscuredCheck()) * 3 % guard == 0 ? "" : Strings.StringDecoder.decodeMixed(24, 29, ""), 3));
            return false;
        }
        // Type 1 marks the row as a user attribute.
        return insertWithRetry(1, data);
    }

    /**
     * Returns the writable database.
     *
     * @return a SQLiteDatabase, or null if the database is disabled or can't be opened
     */
    @VisibleForTesting
    public final SQLiteDatabase getWritableDb()
    {
        // Once disabled, the store never asks the helper for a database again.
        if (disabled) {
            return null;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // A null from the helper also trips the latch, so the failure is remembered for later
        // calls.
        if (db == null)
        {
            disabled = true;
            return null;
        }
        return db;
    }

    /**
     * The store is never skipped, so GuardedTask.tryStart always marks it started.
     */
    @Override
    public final boolean isSkipped()
    {
        return false;
    }

}
