package app.measurement.internal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import app.collect.internal.CodedBufferReader;
import app.collect.internal.EventFilter;
import app.collect.internal.PropertyFilter;

import base.collection.SmallArrayMap;
import base.util.strings.StringDecoder;

import com.google.android.gms.common.internal.Preconditions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * SQLite-backed local store.
 */
public final class EventStore extends StartableComponent {

    public static final String[] ENTRY_COLUMNS;
    public static final String[] indexNames;
    public static final String[] EVENT_COLUMNS;
    public final DiagnosticLogger logger = new DiagnosticLogger(LoggerConfig.DEFAULT);
    public final StringCache cache;

    /**
     * Loads a conditional user property, or null if none is stored.
     */
    public final ConditionalUserProperty loadConditionalProperty(String packageName,
            String propertyName) {
        Preconditions.checkNotEmpty(packageName);
        Preconditions.checkNotEmpty(propertyName);
        ensureOnWorker();
        ensureInitialized();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = openWritableDatabase();
            // Table, column and selection strings are stored encoded.
            int seed1 = StringDecoder.baseSeed();
            String table = StringDecoder.decodeRotated(seed1 * 5 % seed1 != 0
                    ? StringDecoder.decodeRotated("", 33, 21) : "", 3, 50);
            String[] projection = new String[11];
            int seed2 = StringDecoder.baseSeed();
            projection[0] = StringDecoder.decodeRotated(seed2 * 3 % seed2 != 0
                    ? StringDecoder.reveal("", 52) : "", 4, 54);
            int seed3 = StringDecoder.baseSeed();
            projection[1] = StringDecoder.decodeRotated(seed3 * 4 % seed3 == 0 ? ""
                    : StringDecoder.decodeRotated("", 113, 57), 2, 122);
            int seed4 = StringDecoder.baseSeed();
            projection[2] = StringDecoder.decodeRotated(seed4 * 3 % seed4 == 0 ? ""
                    : StringDecoder.restore(87, ""), 4, 98);
            int seed5 = StringDecoder.baseSeed();
            projection[3] = StringDecoder.decodeRotated(seed5 * 2 % seed5 != 0
                    ? StringDecoder.unscramble(45, 72, "") : "", 2, 60);
            int seed6 = StringDecoder.baseSeed();
            projection[4] = StringDecoder.decodeRotated(seed6 * 5 % seed6 != 0
                    ? StringDecoder.unwrap("", 116) : "", 5, 26);
            int seed7 = StringDecoder.baseSeed();
            projection[5] = StringDecoder.decodeRotated(seed7 * 4 % seed7 == 0 ? ""
                    : StringDecoder.reveal("", 5), 5, 84);
            int seed8 = StringDecoder.baseSeed();
            projection[6] = StringDecoder.decodeRotated(seed8 * 4 % seed8 == 0 ? ""
                    : StringDecoder.unscramble(51, 8, ""), 3, 19);
            int seed9 = StringDecoder.baseSeed();
            projection[7] = StringDecoder.decodeRotated(seed9 * 4 % seed9 == 0 ? ""
                    : StringDecoder.decodeShifted("", 10, 41), 3, 25);
            int seed10 = StringDecoder.baseSeed();
            projection[8] = StringDecoder.decodeRotated(seed10 * 2 % seed10 == 0 ? ""
                    : StringDecoder.unshuffle(94, 21, ""), 2, 102);
            int seed11 = StringDecoder.baseSeed();
            projection[9] = StringDecoder.decodeRotated(seed11 * 5 % seed11 != 0
                    ? StringDecoder.decodeRotated("", 124, 102) : "", 4, 72);
            int seed12 = StringDecoder.baseSeed();
            projection[10] = StringDecoder.decodeRotated(seed12 * 3 % seed12 != 0
                    ? StringDecoder.decodeShifted("", 109, 31) : "", 2, 109);
            int seed13 = StringDecoder.baseSeed();
            cursor = database.query(table, projection,
                    StringDecoder.decodeRotated(seed13 * 2 % seed13 != 0
                            ? StringDecoder.unmask(121, 94, "") : "", 1, 25),
                    new String[]{packageName, propertyName}, null, null, null);
            if (!cursor.moveToFirst()) {
                return null;
            }
            String origin = cursor.getString(0);
            Object value = readColumnValue(cursor, 1);
            boolean active = cursor.getInt(2) != 0;
            String triggerEventName = cursor.getString(3);
            long triggerTimeout = cursor.getLong(4);
            EventParcel timedOutEvent = parcels().unmarshal(cursor.getBlob(5), EventParcel.CREATOR);
            long creationTimestamp = cursor.getLong(6);
            EventParcel triggeredEvent = parcels().unmarshal(cursor.getBlob(7), EventParcel.CREATOR);
            long triggeredTimestamp = cursor.getLong(8);
            long timeToLive = cursor.getLong(9);
            EventParcel expiredEvent = parcels().unmarshal(cursor.getBlob(10), EventParcel.CREATOR);
            UserPropertyValue property = new UserPropertyValue(propertyName, triggeredTimestamp, value, origin);
            ConditionalUserProperty record = new ConditionalUserProperty(packageName, origin, property,
                    creationTimestamp, active, triggerEventName, timedOutEvent, triggerTimeout,
                    triggeredEvent, timeToLive, expiredEvent);
            if (cursor.moveToNext()) {
                LogWrapper log = log().errorLog;
                int seed = StringDecoder.baseSeed();
                log.logArgs2(StringDecoder.decodeRotated(seed * 4 % seed == 0 ? ""
                                : StringDecoder.reveal("", 99), 5, 77),
                        EventLogger.wrapString(packageName), formatter().formatUserProperty(propertyName));
            }
            return record;
        } catch (SQLiteException ex) {
            LogWrapper log = log().errorLog;
            int seed = StringDecoder.baseSeed();
            log.logArgs3(StringDecoder.decodeRotated(seed * 4 % seed != 0
                            ? StringDecoder.decodeMasked("", 75, 13) : "", 5, 4),
                    EventLogger.wrapString(packageName), formatter().formatUserProperty(propertyName), ex);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Delete a conditional user property.
     */
    public final int deleteConditionalProperty(String packageName,
            String name) {
        Preconditions.checkNotEmpty(packageName);
        Preconditions.checkNotEmpty(name);
        ensureOnWorker();
        ensureInitialized();
        try {
            SQLiteDatabase database = openWritableDatabase();
            int seedR = StringDecoder.shiftSeed();
            String s = StringDecoder.restore(4, seedR * 3 % seedR != 0 ? StringDecoder.decodeMasked("", 25, 97) : "");
            int seedR2 = StringDecoder.shiftSeed();
            return database.delete(s,
                    StringDecoder.restore(6, seedR2 * 3 % seedR2 == 0 ? "" : StringDecoder.unshuffle(22, 31, "")),
                    new String[]{packageName, name});
        } catch (SQLiteException ex) {
            LogWrapper log = log().errorLog;
            int seedR3 = StringDecoder.shiftSeed();
            log.logArgs3(StringDecoder.restore(4,
                    seedR3 * 3 % seedR3 == 0 ? "" : StringDecoder.recover(1, "")), EventLogger.wrapString(packageName),
                    formatter().formatUserProperty(name), ex);
            return 0;
        }
    }

    /**
     * Loads the stored event filters for the given app and name, grouped by the integer id of each row.
     */
    public final Map<Integer, List<EventFilter>> loadRawEvents(String packageName, String eventName) {
        ensureInitialized();
        ensureOnWorker();
        Preconditions.checkNotEmpty(packageName);
        Preconditions.checkNotEmpty(eventName);
        SmallArrayMap<Integer, List<EventFilter>> arrayMap = new SmallArrayMap<>();
        SQLiteDatabase database = openWritableDatabase();
        Cursor cursor = null;
        try {
            int itr1 = StringDecoder.mixSeed();
            String table = StringDecoder.unscramble(4, 30,
                    itr1 * 3 % itr1 == 0 ? "" : StringDecoder.decodeMasked("", 96, 100));
            String[] projection = new String[2];
            int itr2 = StringDecoder.mixSeed();
            projection[0] = StringDecoder.unscramble(4, 21,
                    itr2 * 3 % itr2 == 0 ? "" : StringDecoder.recover(79, ""));
            int itr3 = StringDecoder.mixSeed();
            projection[1] = StringDecoder.unscramble(4, 74,
                    itr3 * 4 % itr3 == 0 ? "" : StringDecoder.decodeShifted("", 60, 123));
            int itr4 = StringDecoder.mixSeed();
            cursor = database.query(table, projection,
                    StringDecoder.unscramble(5, 50,
                            itr4 * 2 % itr4 == 0 ? "" : StringDecoder.unwrap("", 78)),
                    new String[]{packageName, eventName}, null, null, null);
            if (!cursor.moveToFirst()) {
                return Collections.emptyMap();
            }
            do {
                byte[] blob = cursor.getBlob(1);
                CodedBufferReader reader = CodedBufferReader.newInstance(blob, blob.length);
                EventFilter eventFilter = new EventFilter();
                try {
                    eventFilter.mergeFrom(reader);
                } catch (IOException e) {
                    LogWrapper log = log().errorLog;
                    int itr5 = StringDecoder.mixSeed();
                    log.logArgs2(StringDecoder.unscramble(2, 125,
                                    itr5 * 2 % itr5 == 0 ? "" : StringDecoder.unshuffle(14, 114, "")),
                            EventLogger.wrapString(packageName), e);
                    continue;
                }
                int i = cursor.getInt(0);
                List<EventFilter> list = arrayMap.get(i);
                if (list == null) {
                    list = new ArrayList<>();
                    arrayMap.put(i, list);
                }
                list.add(eventFilter);
            } while (cursor.moveToNext());
            return arrayMap;
        } catch (SQLiteException e) {
            LogWrapper log = log().errorLog;
            int itr6 = StringDecoder.mixSeed();
            log.logArgs2(StringDecoder.unscramble(1, 12,
                            itr6 * 4 % itr6 == 0 ? "" : StringDecoder.recover(68, "")),
                    EventLogger.wrapString(packageName), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Loads the stored property filters for the given app and name, grouped by the integer id of each row.
     */
    public final Map<Integer, List<PropertyFilter>> loadRawUserProperties(String packageName, String eventName) {
        ensureInitialized();
        ensureOnWorker();
        Preconditions.checkNotEmpty(packageName);
        Preconditions.checkNotEmpty(eventName);
        SmallArrayMap<Integer, List<PropertyFilter>> arrayMap = new SmallArrayMap<>();
        SQLiteDatabase database = openWritableDatabase();
        Cursor cursor = null;
        try {
            int itr1 = StringDecoder.offsetSeed();
            String table = StringDecoder.decodeShifted(itr1 * 3 % itr1 != 0
                    ? StringDecoder.unshuffle(26, 60, "") : "", 98, 4);
            String[] projection = new String[2];
            int itr2 = StringDecoder.offsetSeed();
            projection[0] = StringDecoder.decodeShifted(itr2 * 2 % itr2 != 0
                    ? StringDecoder.decodeMasked("", 9, 89) : "", 122, 4);
            int itr3 = StringDecoder.offsetSeed();
            projection[1] = StringDecoder.decodeShifted(itr3 * 3 % itr3 == 0 ? ""
                    : StringDecoder.unwrap("", 117), 68, 5);
            int itr4 = StringDecoder.offsetSeed();
            cursor = database.query(table, projection,
                    StringDecoder.decodeShifted(itr4 * 4 % itr4 != 0
                            ? StringDecoder.decodeMasked("", 100, 48) : "", 53, 2),
                    new String[]{packageName, eventName}, null, null, null);
            if (!cursor.moveToFirst()) {
                return Collections.emptyMap();
            }
            do {
                byte[] blob = cursor.getBlob(1);
                CodedBufferReader reader = CodedBufferReader.newInstance(blob, blob.length);
                PropertyFilter propertyFilter = new PropertyFilter();
                try {
                    propertyFilter.mergeFrom(reader);
                } catch (IOException e4) {
                    LogWrapper log = log().errorLog;
                    int itr5 = StringDecoder.offsetSeed();
                    log.logArgs2(StringDecoder.decodeShifted(itr5 * 4 % itr5 != 0
                                    ? StringDecoder.recover(65, "") : "", 101, 3),
                            EventLogger.wrapString(packageName), e4);
                    continue;
                }
                int i = cursor.getInt(0);
                List<PropertyFilter> list = arrayMap.get(i);
                if (list == null) {
                    list = new ArrayList<>();
                    arrayMap.put(i, list);
                }
                list.add(propertyFilter);
            } while (cursor.moveToNext());
            return arrayMap;
        } catch (SQLiteException e) {
            LogWrapper log = log().errorLog;
            int itr6 = StringDecoder.offsetSeed();
            log.logArgs2(StringDecoder.decodeShifted(itr6 * 4 % itr6 != 0
                            ? StringDecoder.decodeShifted("", 21, 75) : "", 46, 2),
                    EventLogger.wrapString(packageName), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
