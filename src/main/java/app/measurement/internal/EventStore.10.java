package app.measurement.internal;

import app.collect.internal.CodedInputStream;
import app.collect.internal.CodedOutputStream;
import app.collect.internal.Event;
import app.collect.internal.EventRecord;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Pair;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;

import java.io.IOException;
import java.security.MessageDigest;

import lib.text.codec.StringCodec;

public final class EventStore extends StartableComponent {
    public static final String[] USER_COLUMNS;
    public static final String[] EVENT_COLUMNS;
    public static final String[] PAGE_COLUMNS;
    public static final String[] indexNames;
    public static final String[] ENTRY_COLUMNS;
    public static final String[] CONDITIONAL_COLUMNS;
    public final StringCache cache = new StringCache(CacheDefaults.DEFAULT);
    public final DiagnosticLogger logger;

    /**
     * Increments the counter column {@code eventName} of the row for {@code appId},
     * creating the row first if needed, and returns the previous counter value.
     */
    @VisibleForTesting
    public final long insertOrGetId(String appId, String eventName) {
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotEmpty(eventName);
        checkOnWorkerThread();
        checkStarted();
        SQLiteDatabase database = openWritableDatabase();
        database.beginTransaction();
        long tableId = 0;
        try {
            StringBuilder query = new StringBuilder(32 + eventName.length());
            int a = StringCodec.seed();
            query.append(StringCodec.decode(a * 3 % a == 0 ? "" : StringCodec.unmaskRange("", 102, 63), 1));
            query.append(eventName);
            int a1 = StringCodec.seed();
            query.append(StringCodec.decode(a1 * 3 % a1 == 0 ? "" : StringCodec.unshiftWith(2, 70, ""), 3));
            long result = queryLongOrDefault(query.toString(), new String[]{appId}, -1);
            if (result == -1) {
                ContentValues values = new ContentValues();
                int a2 = StringCodec.seed();
                values.put(StringCodec.decode(a2 * 3 % a2 == 0 ? "" : StringCodec.unmask("", 112), 4), appId);
                int a3 = StringCodec.seed();
                values.put(StringCodec.decode(a3 * 5 % a3 == 0 ? "" : StringCodec.unmaskRange("", 37, 8), 2), (Integer) 0);
                int a4 = StringCodec.seed();
                values.put(StringCodec.decode(a4 * 5 % a4 == 0 ? "" : StringCodec.decode("", 53), 5), (Integer) 0);
                int a5 = StringCodec.seed();
                if (database.insertWithOnConflict(StringCodec.decode(a5 * 2 % a5 == 0 ? "" : StringCodec.decodeRange("", 112, 113), 5), null, values, 5) == -1L) {
                    LogWrapper log = getMonitor().error;
                    int a6 = StringCodec.seed();
                    log.logWithArgs(StringCodec.decode(a6 * 2 % a6 == 0 ? "" : StringCodec.unmaskWith(38, 111, ""), 3), EventLogger.wrapString(appId), eventName);
                    return -1;
                }
                result = 0;
            }
            tableId = result;
            ContentValues values = new ContentValues();
            int a7 = StringCodec.seed();
            values.put(StringCodec.decode(a7 * 3 % a7 != 0 ? StringCodec.unmaskRange("", 7, 8) : "", 2), appId);
            values.put(eventName, result + 1);
            int a8 = StringCodec.seed();
            String table = StringCodec.decode(a8 * 3 % a8 == 0 ? "" : StringCodec.decode("", 108), 6);
            int a9 = StringCodec.seed();
            int updated = database.update(table, values, StringCodec.decode(a9 * 3 % a9 == 0 ? "" : StringCodec.unmask("", 9), 2), new String[]{appId});
            if (updated == 0L) {
                LogWrapper log = getMonitor().error;
                int a6 = StringCodec.seed();
                log.logWithArgs(StringCodec.decode(a6 * 2 % a6 != 0 ? StringCodec.decodeRange("", 14, 37) : "", 1), EventLogger.wrapString(appId), eventName);
                return -1;
            }
            database.setTransactionSuccessful();
            return result;
        } catch (SQLiteException e) {
            LogWrapper log = getMonitor().error;
            int a = StringCodec.seed();
            log.logWithThreeArgs(StringCodec.decode(a * 4 % a != 0 ? StringCodec.unshiftWith(78, 65, "") : "", 3), EventLogger.wrapString(appId), eventName, e);
        } finally {
            database.endTransaction();
        }

        return tableId;
    }

    @VisibleForTesting
    public final SQLiteDatabase openWritableDatabase() {
        checkOnWorkerThread();
        try {
            return logger.getWritableDatabase();
        } catch (SQLiteException e) {
            LogWrapper log = getMonitor().critical;
            int a = StringCodec.seed();
            log.logWithArg(StringCodec.decode(a * 2 % a != 0 ? StringCodec.unmask("", 74) : "", 3), e);
            throw e;
        }
    }

    public final long storeHashedMessage(Event topic) throws IOException {
        byte[] bytes;
        checkOnWorkerThread();
        checkStarted();
        Preconditions.checkNotNull(topic);
        Preconditions.checkNotEmpty(topic.appId);
        try {
            int size = topic.getSerializedSize();
            bytes = new byte[size];
            CodedOutputStream output = CodedOutputStream.wrap(bytes, size);
            topic.writeTo(output);
            output.finish();
        } catch (IOException e) {
            LogWrapper log = getMonitor().error;
            int j = StringCodec.rangeSeed();
            log.logWithArgs(StringCodec.decodeRange(j * 4 % j == 0 ? "" : StringCodec.decodeRange("", 49, 94), 2, 4), EventLogger.wrapString(topic.appId), e);
            throw e;
        }

        long hashedMessage = 0;
        ComponentBase component = getConfig();
        Preconditions.checkNotNull(bytes);
        component.getScheduler().checkOnWorkerThread();

        MessageDigest digest = EventValidator.getMessageDigest();
        if (digest == null) {
            LogWrapper log = component.getMonitor().error;
            int j = StringCodec.rangeSeed();
            log.log(StringCodec.decodeRange(j * 4 % j != 0 ? StringCodec.unshiftRange("", 55, 77) : "", 3, 17));
        } else {
            hashedMessage = EventValidator.bytesToLong(digest.digest(bytes));
        }
        ContentValues values = new ContentValues();
        int j = StringCodec.rangeSeed();
        values.put(StringCodec.decodeRange(j * 4 % j == 0 ? "" : StringCodec.decodeAt(22, ""), 3, 86), topic.appId);
        int j1 = StringCodec.rangeSeed();
        values.put(StringCodec.decodeRange(j1 * 5 % j1 == 0 ? "" : StringCodec.unmaskAt(39, ""), 2, 11), hashedMessage);
        int j2 = StringCodec.rangeSeed();
        values.put(StringCodec.decodeRange(j2 * 3 % j2 != 0 ? StringCodec.unshiftWith(57, 55, "") : "", 3, 86), bytes);
        try {
            SQLiteDatabase database = openWritableDatabase();
            int j3 = StringCodec.rangeSeed();
            database.insertWithOnConflict(StringCodec.decodeRange(j3 * 2 % j3 == 0 ? ""
                    : StringCodec.decodeRange("", 122, 1), 1, 41), null, values, 4);
            return hashedMessage;
        } catch (SQLiteException e2) {
            LogWrapper log = getMonitor().error;
            int j3 = StringCodec.rangeSeed();
            log.logWithArgs(StringCodec.decodeRange(j3 * 2 % j3 != 0 ? StringCodec.decode("",
                    123) : "", 4, 115), EventLogger.wrapString(topic.appId), e2);
            throw e2;
        }
    }

    public final long queryLong(String sql, String[] selectionArgs) {
        SQLiteDatabase database = openWritableDatabase();
        Cursor cursor = null;
        try {
            try {
                cursor = database.rawQuery(sql, selectionArgs);
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0);
                } else {
                    int r = StringCodec.indexSeed();
                    throw new SQLiteException(StringCodec.decodeAt(5, r * 3 % r != 0 ? StringCodec.unmask("", 25) : ""));
                }
            } catch (SQLiteException e) {
                LogWrapper log = getMonitor().error;
                int r = StringCodec.indexSeed();
                log.logWithArgs(StringCodec.decodeAt(4, r * 2 % r == 0 ? "" : StringCodec.unmask("", 8)), sql, e);
                throw e;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }
    }

    public final long queryLongOrDefault(String sql, String[] selectionArgs, long defaultValue) {
        SQLiteDatabase database = openWritableDatabase();
        Cursor cursor = null;
        try {
            try {
                cursor = database.rawQuery(sql, selectionArgs);
                return cursor.moveToFirst() ? cursor.getLong(0) : defaultValue;
            } catch (SQLiteException e) {
                LogWrapper log = getMonitor().error;
                int c = StringCodec.pairSeed();
                log.logWithArgs(StringCodec.decodeWith(111, 1, c * 3 % c == 0 ? "" : StringCodec.decodeRange("", 24, 22)), sql, e);
                throw e;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final Pair<EventRecord, Long> queryEntryWithTimestamp(String appId, Long timestamp) {
        Cursor cursor = null;
        try {
            checkOnWorkerThread();
            checkStarted();
            try {
                SQLiteDatabase database = openWritableDatabase();
                int r = StringCodec.indexSeed();
                cursor = database.rawQuery(StringCodec.decodeAt(3, r * 5 % r == 0 ? "" : StringCodec.unmaskRange("", 55, 90)), new String[]{appId, String.valueOf(timestamp)});
                if (!cursor.moveToFirst()) {
                    int r1 = StringCodec.indexSeed();
                    getMonitor().debug.log(StringCodec.decodeAt(1, r1 * 2 % r1 != 0 ? StringCodec.unshiftRange("", 54, 17) : ""));
                    return null;
                }
                byte[] blob = cursor.getBlob(0);
                Long timeValue = cursor.getLong(1);
                CodedInputStream input = CodedInputStream.wrap(blob, blob.length);
                EventRecord entry = new EventRecord();
                try {
                    entry.mergeFrom(input);
                } catch (IOException e) {
                    LogWrapper log = getMonitor().error;
                    int r1 = StringCodec.indexSeed();
                    log.logWithThreeArgs(StringCodec.decodeAt(2, r1 * 3 % r1 != 0 ? StringCodec.unshiftRange("", 124, 80) : ""), EventLogger.wrapString(appId), timestamp, e);
                    return null;
                }
                return Pair.create(entry, timeValue);
            } catch (SQLiteException e) {
                LogWrapper log = getMonitor().error;
                int r = StringCodec.indexSeed();
                log.logWithArg(StringCodec.decodeAt(3, r * 5 % r == 0 ? "" : StringCodec.unshiftWith(31, 121, "")), e);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }


    public static void putTypedValue(ContentValues values, String column, Object value) {
        Preconditions.checkNotEmpty(column);
        Preconditions.checkNotNull(value);
        if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Double) {
            values.put(column, (Double) value);
        } else {
            int h = StringCodec.maskSeed();
            throw new IllegalArgumentException(StringCodec.unmaskWith(1, 87, h * 3 % h == 0 ? "" : StringCodec.decodeRange("", 57, 54)));
        }
    }

    public static String[] getUserColumns()
    {
        return USER_COLUMNS;
    }
    public static String[] getEventColumns()
    {
        return EVENT_COLUMNS;
    }
    public static String[] getPageColumns()
    {
        return PAGE_COLUMNS;
    }
    public static String[] getEntryColumns()
    {
        return ENTRY_COLUMNS;
    }
    public static String[] getSessionColumns()
    {
        return indexNames;
    }

    public static String[] getConfigColumns()
    {
        return CONDITIONAL_COLUMNS;
    }

}
