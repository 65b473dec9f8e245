package app.measurement.internal;

import app.collect.internal.EventFilter;
import app.collect.internal.EventMessage;
import app.collect.internal.EventProperty;
import app.collect.internal.MessageWriter;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

import util.text.Strings;

import java.io.IOException;

// Table and column names come from the string decoder at runtime.
public final class EventStore extends StartableComponent {
    public static final String[] columns;
    public static final String[] addedColumns;
    public static final String[] upgradeColumns;
    public final StringCache stringCache = new StringCache(CacheDefaults.instance);
    public final DiagnosticLogger diagnosticLogger;

    public final boolean saveEventRecord(EventRecord eventRecord) {
        Preconditions.checkNotNull(eventRecord);
        checkOnWorkerThread();
        checkInitialized();
        if (findRecord(eventRecord.appId, eventRecord.name) == null) {
            if (EventValidator.isAllowedUnderscoreName(eventRecord.name)) {
                int t = Strings.StringDecoder.primarySeed();
                if (this.queryLong(Strings.StringDecoder.decodePrimary(3, (((t * 3) % t == 0) ? "" : Strings.StringDecoder.scramble("", 15, 9))), new String[]{eventRecord.appId}) >= ((long) 25)) {
                    return false;
                }
            } else {
                int t2 = Strings.StringDecoder.primarySeed();
                if (this.queryLong(Strings.StringDecoder.decodePrimary(5, (((t2 * 5) % t2 == 0) ? "" : Strings.StringDecoder.mix(93, 29, ""))), new String[]{eventRecord.appId, eventRecord.origin}) >= ((long) 25)) {
                    return false;
                }
            }
        }
        ContentValues contentValues = new ContentValues();
        int t3 = Strings.StringDecoder.primarySeed();
        contentValues.put(Strings.StringDecoder.decodePrimary(3, (((t3 * 2) % t3 == 0) ? "" : Strings.StringDecoder.interleave(65, 25, ""))), eventRecord.appId);
        int t4 = Strings.StringDecoder.primarySeed();
        contentValues.put(Strings.StringDecoder.decodePrimary(4, (((t4 * 4) % t4 == 0) ? "" : Strings.StringDecoder.shuffle("", 112, 99))), eventRecord.origin);
        int t5 = Strings.StringDecoder.primarySeed();
        contentValues.put(Strings.StringDecoder.decodePrimary(5, (((t5 * 4) % t5 == 0) ? "" : Strings.StringDecoder.interleave(67, 96, ""))), eventRecord.name);
        int t6 = Strings.StringDecoder.primarySeed();
        contentValues.put(Strings.StringDecoder.decodePrimary(3, (((t6 * 3) % t6 == 0) ? "" : Strings.StringDecoder.interleave(10, 119, ""))), Long.valueOf(eventRecord.timestamp));
        int t7 = Strings.StringDecoder.primarySeed();
        putValue(contentValues, Strings.StringDecoder.decodePrimary(1, (((t7 * 5) % t7 == 0) ? "" : Strings.StringDecoder.mix(37, 28, ""))), eventRecord.value);
        try {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            int t8 = Strings.StringDecoder.primarySeed();
            if (writableDatabase.insertWithOnConflict(Strings.StringDecoder.decodePrimary(3, (((t8 * 5) % t8 == 0) ? "" : Strings.StringDecoder.transpose(61, 104, ""))), null, contentValues, 5) == -1) {
                AnalyticsDbHelper errorLog = getLogger().error;
                int t9 = Strings.StringDecoder.primarySeed();
                errorLog.log(Strings.StringDecoder.decodePrimary(2, (((t9 * 2) % t9 == 0) ? "" : Strings.StringDecoder.mix(47, 115, ""))), EventLogger.wrapString(eventRecord.appId));
            }
        } catch (SQLiteException e) {
            AnalyticsDbHelper errorLog = getLogger().error;
            int t9 = Strings.StringDecoder.primarySeed();
            errorLog.log(Strings.StringDecoder.decodePrimary(1, (((t9 * 3) % t9 == 0) ? "" : Strings.StringDecoder.decodePrimary(15, ""))), EventLogger.wrapString(eventRecord.appId), e);
        }
        return true;
    }

    public final boolean saveConditionalUserProperty(ConditionalUserProperty conditionalUserProperty) {
        Preconditions.checkNotNull(conditionalUserProperty);
        checkOnWorkerThread();
        checkInitialized();
        if (findRecord(conditionalUserProperty.appId, conditionalUserProperty.property.name) == null) {
            int p2 = Strings.StringDecoder.secondarySeed();
            if (queryLong(Strings.StringDecoder.decodeSecondary((((p2 * 5) % p2 == 0) ? "" : Strings.StringDecoder.decodeTertiary(125, "")), 2, 87), new String[]{conditionalUserProperty.appId}) >= ((long) 1000)) {
                return false;
            }
        }
        ContentValues contentValues = new ContentValues();
        int p3 = Strings.StringDecoder.secondarySeed();
        contentValues.put(Strings.StringDecoder.decodeSecondary((((p3 * 3) % p3 == 0) ? "" : Strings.StringDecoder.rotate("", 42)), 2, 89), conditionalUserProperty.appId);
        int p4 = Strings.StringDecoder.secondarySeed();
        contentValues.put(Strings.StringDecoder.decodeSecondary((((p4 * 3) % p4 == 0) ? "" : Strings.StringDecoder.shuffle("", 43, 98)), 3, 42), conditionalUserProperty.origin);
        int p5 = Strings.StringDecoder.secondarySeed();
        contentValues.put(Strings.StringDecoder.decodeSecondary((((p5 * 2) % p5 == 0) ? "" : Strings.StringDecoder.decodeSecondary("", 29, 101)), 2, 22), conditionalUserProperty.property.name);
        int p6 = Strings.StringDecoder.secondarySeed();
        putValue(contentValues, Strings.StringDecoder.decodeSecondary((((p6 * 2) % p6 == 0) ? "" : Strings.StringDecoder.flip("", 104)), 1, 72), conditionalUserProperty.property.getValue());
        int p7 = Strings.StringDecoder.secondarySeed();
        contentValues.put(Strings.StringDecoder.decodeSecondary((((p7 * 5) % p7 == 0) ? "" : Strings.StringDecoder.rotate("", 116)), 1, 104), Boolean.valueOf(conditionalUserProperty.active));
        int p8 = Strings.StringDecoder.secondarySeed();
        contentValues.put(Strings.StringDecoder.decodeSecondary((((p8 * 4) % p8 == 0) ? "" : Strings.StringDecoder.decodeTertiary(63, "")), 3, 20), conditionalUserProperty.triggerEventName);
        int p9 = Strings.StringDecoder.secondarySeed();
        contentValues.put(Strings.StringDecoder.decodeSecondary((((p9 * 4) % p9 == 0) ? "" : Strings.StringDecoder.mix(52, 16, "")), 6, 9), Long.valueOf(conditionalUserProperty.triggerTimeout));
        int p10 = Strings.StringDecoder.secondarySeed();
        String timedOutKey = Strings.StringDecoder.decodeSecondary((((p10 * 4) % p10 == 0) ? "" : Strings.StringDecoder.scramble("", 26, 36)), 3, 16);
        // receiver of the static marshall call below
        getValidator();
        contentValues.put(timedOutKey, EventValidator.marshall(conditionalUserProperty.timedOutEvent));
        int p11 = Strings.StringDecoder.secondarySeed();
        contentValues.put(Strings.StringDecoder.decodeSecondary((((p11 * 3) % p11 == 0) ? "" : Strings.StringDecoder.scramble("", 11, 87)), 2, 53), Long.valueOf(conditionalUserProperty.creationTimestamp));
        int p12 = Strings.StringDecoder.secondarySeed();
        String triggeredKey = Strings.StringDecoder.decodeSecondary((((p12 * 4) % p12 == 0) ? "" : Strings.StringDecoder.decodeSecondary("", 94, 82)), 3, 40);
        getValidator();
        contentValues.put(triggeredKey, EventValidator.marshall(conditionalUserProperty.triggeredEvent));
        int p13 = Strings.StringDecoder.secondarySeed();
        contentValues.put(Strings.StringDecoder.decodeSecondary((((p13 * 5) % p13 == 0) ? "" : Strings.StringDecoder.rotate("", 45)), 5, 114), Long.valueOf(conditionalUserProperty.property.timestamp));
        int p14 = Strings.StringDecoder.secondarySeed();
        contentValues.put(Strings.StringDecoder.decodeSecondary((((p14 * 4) % p14 == 0) ? "" : Strings.StringDecoder.flip("", 25)), 6, 56), Long.valueOf(conditionalUserProperty.timeToLive));
        int p15 = Strings.StringDecoder.secondarySeed();
        String expiredKey = Strings.StringDecoder.decodeSecondary((((p15 * 4) % p15 == 0) ? "" : Strings.StringDecoder.interleave(2, 28, "")), 4, 48);
        getValidator();
        contentValues.put(expiredKey, EventValidator.marshall(conditionalUserProperty.expiredEvent));
        try {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            int p16 = Strings.StringDecoder.secondarySeed();
            if (writableDatabase.insertWithOnConflict(Strings.StringDecoder.decodeSecondary((((p16 * 5) % p16 == 0) ? "" : Strings.StringDecoder.decodePrimary(101, "")), 4, 40), null, contentValues, 5) == -1) {
                AnalyticsDbHelper errorLog = getLogger().error;
                int p17 = Strings.StringDecoder.secondarySeed();
                errorLog.log(Strings.StringDecoder.decodeSecondary((((p17 * 3) % p17 == 0) ? "" : Strings.StringDecoder.flip("", 28)), 4, 97), EventLogger.wrapString(conditionalUserProperty.appId));
            }
        } catch (SQLiteException e) {
            AnalyticsDbHelper errorLog = getLogger().error;
            int p16 = Strings.StringDecoder.secondarySeed();
            errorLog.log(Strings.StringDecoder.decodeSecondary((((p16 * 3) % p16 == 0) ? "" : Strings.StringDecoder.shuffle("", 35, 22)), 4, 98), EventLogger.wrapString(conditionalUserProperty.appId), e);
        }
        return true;
    }

    public final boolean saveRawEvent(RawEventRecord rawEvent, long eventTime, boolean flagged) {
        checkOnWorkerThread();
        checkInitialized();
        Preconditions.checkNotNull(rawEvent);
        Preconditions.checkNotEmpty(rawEvent.appId);
        EventMessage message = new EventMessage();
        message.previousTimestamp = Long.valueOf(rawEvent.previousTimestamp);
        message.properties = new EventProperty[rawEvent.params.size()];
        int i = 0;
        for (String key : rawEvent.params.map.keySet()) {
            EventProperty property = new EventProperty();
            message.properties[i] = property;
            property.name = key;
            Object value = rawEvent.params.map.get(key);
            getConfig().writeValue(property, value);
            i++;
        }
        int size;
        byte[] bArr;
        try {
            size = message.getSerializedSize();
            bArr = new byte[size];
            MessageWriter writer = MessageWriter.wrap(bArr, size);
            message.writeTo(writer);
            writer.verifyFull();
        } catch (IOException e2) {
            AnalyticsDbHelper errorLog = getLogger().error;
            int r = Strings.StringDecoder.tertiarySeed();
            errorLog.log(Strings.StringDecoder.decodeTertiary(3, (((r * 5) % r == 0) ? "" : Strings.StringDecoder.decodePrimary(76, ""))), EventLogger.wrapString(rawEvent.appId), e2);
            return false;
        }
        AnalyticsDbHelper verboseLog = getLogger().verbose;
        int r2 = Strings.StringDecoder.tertiarySeed();
        verboseLog.log(Strings.StringDecoder.decodeTertiary(5, (((r2 * 2) % r2 == 0) ? "" : Strings.StringDecoder.flip("", 74))), getProperties().formatEventName(rawEvent.name), size);
        ContentValues contentValues = new ContentValues();
        int r3 = Strings.StringDecoder.tertiarySeed();
        contentValues.put(Strings.StringDecoder.decodeTertiary(2, (((r3 * 3) % r3 == 0) ? "" : Strings.StringDecoder.scramble("", 121, 63))), rawEvent.appId);
        int r4 = Strings.StringDecoder.tertiarySeed();
        contentValues.put(Strings.StringDecoder.decodeTertiary(3, (((r4 * 4) % r4 == 0) ? "" : Strings.StringDecoder.flip("", 45))), rawEvent.name);
        int r5 = Strings.StringDecoder.tertiarySeed();
        contentValues.put(Strings.StringDecoder.decodeTertiary(1, (((r5 * 4) % r5 == 0) ? "" : Strings.StringDecoder.transpose(17, 113, ""))), Long.valueOf(rawEvent.timestamp));
        int r6 = Strings.StringDecoder.tertiarySeed();
        contentValues.put(Strings.StringDecoder.decodeTertiary(4, (((r6 * 4) % r6 == 0) ? "" : Strings.StringDecoder.shuffle("", 30, 46))), Long.valueOf(eventTime));
        int r7 = Strings.StringDecoder.tertiarySeed();
        contentValues.put(Strings.StringDecoder.decodeTertiary(1, (((r7 * 2) % r7 == 0) ? "" : Strings.StringDecoder.interleave(74, 78, ""))), bArr);
        int r8 = Strings.StringDecoder.tertiarySeed();
        contentValues.put(Strings.StringDecoder.decodeTertiary(4, (((r8 * 4) % r8 == 0) ? "" : Strings.StringDecoder.shuffle("", 95, 54))), Integer.valueOf(flagged ? 1 : 0));
        try {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            int r9 = Strings.StringDecoder.tertiarySeed();
            if (writableDatabase.insert(Strings.StringDecoder.decodeTertiary(3, (((r9 * 4) % r9 == 0) ? "" : Strings.StringDecoder.transpose(52, 91, ""))), null, contentValues) == -1) {
                AnalyticsDbHelper errorLog = getLogger().error;
                int r10 = Strings.StringDecoder.tertiarySeed();
                errorLog.log(Strings.StringDecoder.decodeTertiary(4, (((r10 * 5) % r10 == 0) ? "" : Strings.StringDecoder.decodeSecondary("", 28, 2))), EventLogger.wrapString(rawEvent.appId));
                return false;
            }
            return true;
        } catch (SQLiteException e) {
            AnalyticsDbHelper errorLog = getLogger().error;
            int r9 = Strings.StringDecoder.tertiarySeed();
            errorLog.log(Strings.StringDecoder.decodeTertiary(3, (((r9 * 2) % r9 == 0) ? "" : Strings.StringDecoder.decodeTertiary(68, ""))), EventLogger.wrapString(rawEvent.appId), e);
            return false;
        }
    }

    public final boolean saveEventFilter(String appId, int groupId, EventFilter filter) {
        checkInitialized();
        checkOnWorkerThread();
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotNull(filter);
        if (TextUtils.isEmpty(filter.eventName)) {
            AnalyticsDbHelper analyticsDbHelper = getLogger().warning;
            int t = Strings.StringDecoder.primarySeed();
            analyticsDbHelper.log(Strings.StringDecoder.decodePrimary(1, (((t * 5) % t == 0) ? "" : Strings.StringDecoder.shuffle("", 48, 100))), EventLogger.wrapString(appId), Integer.valueOf(groupId), String.valueOf(filter.filterId));
            return false;
        }
        byte[] bArr;
        try {
            int size = filter.computeSize();
            bArr = new byte[size];
            MessageWriter writer = MessageWriter.wrap(bArr, size);
            filter.serialize(writer);
            writer.verifyFull();
        } catch (IOException e2) {
            AnalyticsDbHelper errorLog = getLogger().error;
            int t = Strings.StringDecoder.primarySeed();
            errorLog.log(Strings.StringDecoder.decodePrimary(4, (((t * 5) % t == 0) ? "" : Strings.StringDecoder.decodeTertiary(24, ""))), EventLogger.wrapString(appId), e2);
            return false;
        }
        ContentValues contentValues = new ContentValues();
        int t = Strings.StringDecoder.primarySeed();
        contentValues.put(Strings.StringDecoder.decodePrimary(3, (((t * 3) % t == 0) ? "" : Strings.StringDecoder.flip("", 38))), appId);
        int t2 = Strings.StringDecoder.primarySeed();
        contentValues.put(Strings.StringDecoder.decodePrimary(3, (((t2 * 2) % t2 == 0) ? "" : Strings.StringDecoder.decodeSecondary("", 1, 30))), Integer.valueOf(groupId));
        int t3 = Strings.StringDecoder.primarySeed();
        contentValues.put(Strings.StringDecoder.decodePrimary(1, (((t3 * 3) % t3 == 0) ? "" : Strings.StringDecoder.decodeSecondary("", 11, 99))), filter.filterId);
        int t4 = Strings.StringDecoder.primarySeed();
        contentValues.put(Strings.StringDecoder.decodePrimary(5, (((t4 * 3) % t4 == 0) ? "" : Strings.StringDecoder.transpose(97, 42, ""))), filter.eventName);
        int t5 = Strings.StringDecoder.primarySeed();
        contentValues.put(Strings.StringDecoder.decodePrimary(4, (((t5 * 2) % t5 == 0) ? "" : Strings.StringDecoder.shuffle("", 27, 105))), bArr);
        try {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            int t6 = Strings.StringDecoder.primarySeed();
            if (writableDatabase.insertWithOnConflict(Strings.StringDecoder.decodePrimary(2, (((t6 * 3) % t6 == 0) ? "" : Strings.StringDecoder.interleave(22, 109, ""))), null, contentValues, 5) == -1) {
                AnalyticsDbHelper errorLog = getLogger().error;
                int t7 = Strings.StringDecoder.primarySeed();
                errorLog.log(Strings.StringDecoder.decodePrimary(1, (((t7 * 5) % t7 == 0) ? "" : Strings.StringDecoder.scramble("", 87, 62))), EventLogger.wrapString(appId));
            }
            return true;
        } catch (SQLiteException e) {
            AnalyticsDbHelper errorLog = getLogger().error;
            int t6 = Strings.StringDecoder.primarySeed();
            errorLog.log(Strings.StringDecoder.decodePrimary(3, (((t6 * 3) % t6 == 0) ? "" : Strings.StringDecoder.decodeSecondary("", 35, 42))), EventLogger.wrapString(appId), e);
            return false;
        }
    }

}
