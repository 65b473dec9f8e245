package app.measurement.internal;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import base.runtime.Strings;
import com.google.android.gms.common.internal.Preconditions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventStore extends StartableComponent {
    public static final String[] COLUMNS;
    public final ElapsedTracker tracker = new ElapsedTracker(Clocks.DEFAULT);
    public final DatabaseHelper databaseHelper;

    public final List<EventRecord> getConditionalUserProperties(String appId, String origin, String name) {
        Preconditions.checkNotEmpty(appId);
        checkMainThread();
        checkStarted();
        List<EventRecord> results = new ArrayList<>();
        // Origin of the last row read; reported if the query fails.
        String rowOrigin = origin;
        Cursor cursor = null;
        try {
            List<String> whereArgs = new ArrayList<>(3);
            whereArgs.add(appId);
            int check;
            StringBuilder sql = new StringBuilder(Strings.StringDecoder.decode(2,
                    (check = Strings.StringDecoder.primaryGuard()) * 3 % check != 0
                            ? Strings.StringDecoder.decodeRange("", 65, 103) : ""));
            if (!TextUtils.isEmpty(origin)) {
                whereArgs.add(origin);
                sql.append(Strings.StringDecoder.decode(5,
                        (check = Strings.StringDecoder.primaryGuard()) * 5 % check != 0
                                ? Strings.StringDecoder.decodeShift(122, 104, "") : ""));
            }
            if (!TextUtils.isEmpty(name)) {
                whereArgs.add(String.valueOf(name).concat(""));
                sql.append(Strings.StringDecoder.decode(3,
                        (check = Strings.StringDecoder.primaryGuard()) * 5 % check != 0
                                ? Strings.StringDecoder.decodeShift(123, 79, "") : ""));
            }
            String[] selectionArgs = whereArgs.toArray(new String[whereArgs.size()]);
            cursor = getDatabase().query(
                    Strings.StringDecoder.decode(3,
                            (check = Strings.StringDecoder.primaryGuard()) * 2 % check == 0
                                    ? "" : Strings.StringDecoder.decodeOffset(99, "")),
                    new String[]{
                            Strings.StringDecoder.decode(4,
                                    (check = Strings.StringDecoder.primaryGuard()) * 4 % check == 0
                                            ? "" : Strings.StringDecoder.decodeOffset(29, "")),
                            Strings.StringDecoder.decode(5,
                                    (check = Strings.StringDecoder.primaryGuard()) * 2 % check != 0
                                            ? Strings.StringDecoder.decodeRange("", 14, 120) : ""),
                            Strings.StringDecoder.decode(3,
                                    (check = Strings.StringDecoder.primaryGuard()) * 4 % check != 0
                                            ? Strings.StringDecoder.decodeMask("", 3, 59) : ""),
                            Strings.StringDecoder.decode(3,
                                    (check = Strings.StringDecoder.primaryGuard()) * 3 % check == 0
                                            ? "" : Strings.StringDecoder.decodeKeyed("", 50))},
                    sql.toString(), selectionArgs, null, null,
                    Strings.StringDecoder.decode(4,
                            (check = Strings.StringDecoder.primaryGuard()) * 3 % check != 0
                                    ? Strings.StringDecoder.decodeShift(44, 94, "") : ""),
                    Strings.StringDecoder.decode(5,
                            (check = Strings.StringDecoder.primaryGuard()) * 5 % check == 0
                                    ? "" : Strings.StringDecoder.decodeShift(31, 75, "")));
            if (cursor.moveToFirst()) {
                do {
                    if (results.size() >= 1000) {
                        getLogger().errorLogger.logArgs1(Strings.StringDecoder.decode(4,
                                (check = Strings.StringDecoder.primaryGuard()) * 2 % check == 0
                                        ? "" : Strings.StringDecoder.decode(47, "")), Integer.valueOf(1000));
                        break;
                    }
                    String attributeName = cursor.getString(0);
                    long timestamp = cursor.getLong(1);
                    Object value = getCursorValue(cursor, 2);
                    rowOrigin = cursor.getString(3);
                    if (value == null) {
                        getLogger().errorLogger.logArgs3(Strings.StringDecoder.decode(5,
                                (check = Strings.StringDecoder.primaryGuard()) * 4 % check == 0
                                        ? "" : Strings.StringDecoder.decodePair(87, 26, "")),
                                EventLogger.wrapString(appId), rowOrigin, name);
                    } else {
                        results.add(new EventRecord(appId, rowOrigin, attributeName, timestamp, value));
                    }
                } while (cursor.moveToNext());
            }
            return results;
        } catch (SQLiteException e) {
            int check;
            getLogger().errorLogger.logArgs3(Strings.StringDecoder.decode(5,
                    (check = Strings.StringDecoder.primaryGuard()) * 4 % check != 0
                            ? Strings.StringDecoder.decode(47, "") : ""),
                    EventLogger.wrapString(appId), rowOrigin, e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final List<ConditionalUserProperty> queryConditionalUserProperties(String whereClause, String[] whereArgs) {
        checkMainThread();
        checkStarted();
        List<ConditionalUserProperty> results = new ArrayList<>();
        Cursor cursor = null;
        try {
            int check;
            cursor = getDatabase().query(
                    Strings.StringDecoder.decodeKeyed((check = Strings.StringDecoder.secondaryGuard()) * 3 % check == 0
                            ? "" : Strings.StringDecoder.decodeMask("", 83, 71), 4),
                    new String[]{
                            Strings.StringDecoder.decodeKeyed((check = Strings.StringDecoder.secondaryGuard()) * 2 % check == 0
                                    ? "" : Strings.StringDecoder.decodeRange("", 74, 99), 3),
                            Strings.StringDecoder.decodeKeyed((check = Strings.StringDecoder.secondaryGuard()) * 3 % check == 0
                                    ? "" : Strings.StringDecoder.decodeKeyed("", 107), 2),
                            Strings.StringDecoder.decodeKeyed((check = Strings.StringDecoder.secondaryGuard()) * 2 % check == 0
                                    ? "" : Strings.StringDecoder.decode(17, ""), 1),
                            Strings.StringDecoder.decodeKeyed((check = Strings.StringDecoder.secondaryGuard()) * 5 % check == 0
                                    ? "" : Strings.StringDecoder.decodePair(116, 103, ""), 2),
                            Strings.StringDecoder.decodeKeyed((check = Strings.StringDecoder.secondaryGuard()) * 2 % check == 0
                                    ? "" : Strings.StringDecoder.decode(99, ""), 3),
                            Strings.StringDecoder.decodeKeyed((check = Strings.StringDecoder.secondaryGuard()) * 4 % check != 0
                                    ? Strings.StringDecoder.decodeSimple("", 100) : "", 5),
                            Strings.StringDecoder.decodeKeyed((check = Strings.StringDecoder.secondaryGuard()) * 5 % check != 0
                                    ? Strings.StringDecoder.decodeOffset(18, "") : "", 1),
                            Strings.StringDecoder.decodeKeyed((check = Strings.StringDecoder.secondaryGuard()) * 3 % check != 0
                                    ? Strings.StringDecoder.decodeRange("", 110, 104) : "", 2),
                            Strings.StringDecoder.decodeKeyed((check = Strings.StringDecoder.secondaryGuard()) * 3 % check == 0
                                    ? "" : Strings.StringDecoder.decodeOffset(124, ""), 5),
                            Strings.StringDecoder.decodeKeyed((check = Strings.StringDecoder.secondaryGuard()) * 5 % check != 0
                                    ? Strings.StringDecoder.decodeMask("", 40, 70) : "", 5),
                            Strings.StringDecoder.decodeKeyed((check = Strings.StringDecoder.secondaryGuard()) * 5 % check != 0
                                    ? Strings.StringDecoder.decodeShift(124, 88, "") : "", 5),
                            Strings.StringDecoder.decodeKeyed((check = Strings.StringDecoder.secondaryGuard()) * 5 % check != 0
                                    ? Strings.StringDecoder.decodeShift(4, 103, "") : "", 6),
                            Strings.StringDecoder.decodeKeyed((check = Strings.StringDecoder.secondaryGuard()) * 2 % check != 0
                                    ? Strings.StringDecoder.decodePair(83, 29, "") : "", 4)},
                    whereClause, whereArgs, null, null,
                    Strings.StringDecoder.decodeKeyed((check = Strings.StringDecoder.secondaryGuard()) * 3 % check == 0
                            ? "" : Strings.StringDecoder.decodeSimple("", 53), 1),
                    Strings.StringDecoder.decodeKeyed((check = Strings.StringDecoder.secondaryGuard()) * 3 % check != 0
                            ? Strings.StringDecoder.decodeMixed("", 71, 37) : "", 2));
            if (cursor.moveToFirst()) {
                do {
                    if (results.size() >= 1000) {
                        getLogger().errorLogger.logArgs1(Strings.StringDecoder.decodeKeyed(
                                (check = Strings.StringDecoder.secondaryGuard()) * 5 % check != 0
                                        ? Strings.StringDecoder.decodePair(18, 99, "") : "", 4), Integer.valueOf(1000));
                        break;
                    }
                    String recordAppId = cursor.getString(0);
                    String recordOrigin = cursor.getString(1);
                    String attributeName = cursor.getString(2);
                    Object value = getCursorValue(cursor, 3);
                    boolean active = cursor.getInt(4) != 0;
                    String triggerName = cursor.getString(5);
                    long timeout = cursor.getLong(6);
                    EventParcel timeoutEvent = getConfig().unparcel(cursor.getBlob(7), EventParcel.CREATOR);
                    long createdAt = cursor.getLong(8);
                    EventParcel triggerEvent = getConfig().unparcel(cursor.getBlob(9), EventParcel.CREATOR);
                    long attributeTimestamp = cursor.getLong(10);
                    long triggeredAt = cursor.getLong(11);
                    EventParcel expiryEvent = getConfig().unparcel(cursor.getBlob(12), EventParcel.CREATOR);
                    UserAttributeParcel attribute = new UserAttributeParcel(attributeName, attributeTimestamp, value, recordOrigin);
                    results.add(new ConditionalUserProperty(recordAppId, recordOrigin, attribute, createdAt, active,
                            triggerName, timeoutEvent, timeout, triggerEvent, triggeredAt, expiryEvent));
                } while (cursor.moveToNext());
            }
            return results;
        } catch (SQLiteException e) {
            int check;
            getLogger().errorLogger.logArgs1(Strings.StringDecoder.decodeKeyed(
                    (check = Strings.StringDecoder.secondaryGuard()) * 4 % check == 0
                            ? "" : Strings.StringDecoder.decodeRange("", 9, 76), 1), e);
            return Collections.emptyList();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

}
