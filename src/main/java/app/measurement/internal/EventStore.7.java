package app.measurement.internal;

import app.collect.internal.MessageInput;
import app.collect.internal.PackedLongMessage;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lib.collection.CompactMap;
import lib.text.strings.StringDecoder;

public final class EventStore extends StartableComponent {
    public static final String[] EVENT_COLUMNS;
    public static final String[] indexNames;
    public final StringCache cache = new StringCache(CacheDefaults.source);
    public final DiagnosticLogger logger;

    public final List<EventRecord> loadEvents(String key) {
        Preconditions.checkNotEmpty(key);
        verifyState();
        verifyInitialized();
        ArrayList<EventRecord> arrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = openWritableDatabase();
            int seed1 = StringDecoder.seed();
            String table = StringDecoder.decode(seed1 * 2 % seed1 != 0 ? StringDecoder.unpack("", 106, 25) : "", 1);
            String[] columns = new String[4];
            int seed2 = StringDecoder.seed();
            columns[0] = StringDecoder.decode(seed2 * 3 % seed2 != 0 ? StringDecoder.untangle("", 96, 94) : "", 1);
            int seed3 = StringDecoder.seed();
            columns[1] = StringDecoder.decode(seed3 * 2 % seed3 == 0 ? "" : StringDecoder.unshift(86, 21, ""), 4);
            int seed4 = StringDecoder.seed();
            columns[2] = StringDecoder.decode(seed4 * 3 % seed4 != 0 ? StringDecoder.decipher(20, 41, "") : "", 4);
            int seed5 = StringDecoder.seed();
            columns[3] = StringDecoder.decode(seed5 * 3 % seed5 == 0 ? "" : StringDecoder.unmask(49, 30, ""), 5);
            int seed6 = StringDecoder.seed();
            String selection = StringDecoder.decode(seed6 * 5 % seed6 != 0 ? StringDecoder.unmask(44, 71, "") : "", 1);
            String[] selectionArgs = {key};
            int seed7 = StringDecoder.seed();
            String orderBy = StringDecoder.decode(seed7 * 5 % seed7 != 0 ? StringDecoder.unmask(73, 16, "") : "", 2);
            int seed8 = StringDecoder.seed();
            cursor = database.query(table, columns, selection, selectionArgs, null, null, orderBy,
                    StringDecoder.decode(seed8 * 3 % seed8 == 0 ? "" : StringDecoder.unscramble("", 33), 3));
            if (!cursor.moveToFirst()) {
                return arrayList;
            }
            do {
                String firstText = cursor.getString(0);
                String secondText = cursor.getString(1);
                if (secondText == null) {
                    secondText = "";
                }
                long number = cursor.getLong(2);
                Object value = readColumnValue(cursor, 3);
                if (value == null) {
                    LogChannel error = monitor().error;
                    int seed = StringDecoder.seed();
                    error.reportWith(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.unmask(88, 71, ""), 4), EventLogger.wrapString(key));
                } else {
                    arrayList.add(new EventRecord(key, secondText, firstText, number, value));
                }
            } while (cursor.moveToNext());
            return arrayList;
        } catch (SQLiteException e) {
            LogChannel error = monitor().error;
            int seed = StringDecoder.seed();
            error.reportWithPair(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.unmask(102, 104, "") : "", 2), EventLogger.wrapString(key), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final long deleteRecords(String key) {
        Preconditions.checkNotEmpty(key);
        verifyState();
        verifyInitialized();
        try {
            SQLiteDatabase database = openWritableDatabase();
            String limitArg = String.valueOf(Math.max(0, Math.min(1000000, CacheDefaults.config.getInt(key, FlagRegistry.intFlagZ))));
            int token1 = StringDecoder.token();
            String table = StringDecoder.unscramble(token1 * 5 % token1 != 0 ? StringDecoder.unmask(118, 107, "") : "", 1);
            int token2 = StringDecoder.token();
            String whereClause = StringDecoder.unscramble(token2 * 4 % token2 == 0 ? "" : StringDecoder.decipher(48, 2, ""), 2);
            return (long) database.delete(table, whereClause, new String[]{key, limitArg});
        } catch (SQLiteException e) {
            LogChannel error = monitor().error;
            int token = StringDecoder.token();
            error.reportWithPair(StringDecoder.unscramble(token * 3 % token != 0 ? StringDecoder.untangle("", 8, 32) : "", 3), EventLogger.wrapString(key), e);
            return 0;
        }
    }

    public final byte[] loadBlob(String key) {
        Preconditions.checkNotEmpty(key);
        verifyState();
        verifyInitialized();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = openWritableDatabase();
            int nonce1 = StringDecoder.nonce();
            String table = StringDecoder.unmask(5, 122, nonce1 * 4 % nonce1 == 0 ? "" : StringDecoder.unwrap("", 40, 51));
            String[] columns = new String[1];
            int nonce2 = StringDecoder.nonce();
            columns[0] = StringDecoder.unmask(1, 96, nonce2 * 5 % nonce2 != 0 ? StringDecoder.unwrap("", 114, 57) : "");
            int nonce3 = StringDecoder.nonce();
            cursor = database.query(table, columns, StringDecoder.unmask(2, 115, nonce3 * 4 % nonce3 != 0 ? StringDecoder.unscramble("", 41) : ""), new String[]{key}, null, null, null);
            if (!cursor.moveToFirst()) {
                return null;
            }
            byte[] blob = cursor.getBlob(0);
            if (cursor.moveToNext()) {
                LogChannel error = monitor().error;
                int nonce = StringDecoder.nonce();
                error.reportWith(StringDecoder.unmask(4, 74, nonce * 3 % nonce == 0 ? "" : StringDecoder.unmask(57, 6, "")), EventLogger.wrapString(key));
            }
            return blob;
        } catch (SQLiteException e) {
            LogChannel error = monitor().error;
            int nonce = StringDecoder.nonce();
            error.reportWithPair(StringDecoder.unmask(2, 92, nonce * 3 % nonce == 0 ? "" : StringDecoder.unscramble("", 67)), EventLogger.wrapString(key), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final Map<Integer, PackedLongMessage> loadEntryMap(String key) {
        verifyInitialized();
        verifyState();
        Preconditions.checkNotEmpty(key);
        SQLiteDatabase database = openWritableDatabase();
        Cursor cursor = null;
        try {
            int token1 = StringDecoder.token();
            String table = StringDecoder.unscramble(token1 * 4 % token1 == 0 ? "" : StringDecoder.unscramble("", 95), 4);
            String[] columns = new String[2];
            int token2 = StringDecoder.token();
            columns[0] = StringDecoder.unscramble(token2 * 4 % token2 == 0 ? "" : StringDecoder.decipher(20, 109, ""), 4);
            int token3 = StringDecoder.token();
            columns[1] = StringDecoder.unscramble(token3 * 5 % token3 != 0 ? StringDecoder.unpack("", 100, 10) : "", 5);
            int token4 = StringDecoder.token();
            cursor = database.query(table, columns, StringDecoder.unscramble(token4 * 3 % token4 != 0 ? StringDecoder.untangle("", 90, 80) : "", 3), new String[]{key}, null, null, null);
            if (!cursor.moveToFirst()) {
                return null;
            }
            CompactMap<Integer, PackedLongMessage> entries = new CompactMap<>();
            do {
                int i = cursor.getInt(0);
                byte[] blob = cursor.getBlob(1);
                MessageInput input = MessageInput.fromBytes(blob, blob.length);
                PackedLongMessage packedLongMessage = new PackedLongMessage();
                try {
                    packedLongMessage.readFrom(input);
                } catch (IOException e) {
                    LogChannel error = monitor().error;
                    int token = StringDecoder.token();
                    error.reportWithTriple(StringDecoder.unscramble(token * 3 % token != 0 ? StringDecoder.restore(44, "") : "", 5), EventLogger.wrapString(key), i, e);
                    continue;
                }
                entries.put(i, packedLongMessage);
            } while (cursor.moveToNext());
            return entries;
        } catch (SQLiteException e) {
            LogChannel error = monitor().error;
            int token = StringDecoder.token();
            error.reportWithPair(StringDecoder.unscramble(token * 5 % token != 0 ? StringDecoder.unpack("", 12, 102) : "", 3), EventLogger.wrapString(key), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @VisibleForTesting
    public final void deleteByIds(List<Long> list) {
        verifyState();
        verifyInitialized();
        Preconditions.checkNotNull(list);
        Preconditions.checkNotZero(list.size());
        if (databaseExists()) {
            String join = TextUtils.join("", list);
            String idList = new StringBuilder(String.valueOf(join).length() + 2).append("").append(join).append("").toString();
            StringBuilder countQuery = new StringBuilder(String.valueOf(idList).length() + 80);
            int salt1 = StringDecoder.salt();
            countQuery.append(StringDecoder.decipher(85, 2, salt1 * 3 % salt1 != 0 ? StringDecoder.untangle("", 77, 42) : "")).append(idList);
            int salt2 = StringDecoder.salt();
            if (queryLong(countQuery.append(StringDecoder.decipher(87, 2, salt2 * 4 % salt2 == 0 ? "" : StringDecoder.unscramble("", 39))).toString(), null) > 0) {
                LogChannel status = monitor().status;
                int salt3 = StringDecoder.salt();
                status.report(StringDecoder.decipher(5, 3, salt3 * 4 % salt3 != 0 ? StringDecoder.unmask(66, 3, "") : ""));
            }
            try {
                SQLiteDatabase database = openWritableDatabase();
                StringBuilder deleteQuery = new StringBuilder(String.valueOf(idList).length() + 127);
                int salt4 = StringDecoder.salt();
                deleteQuery.append(StringDecoder.decipher(12, 4, salt4 * 3 % salt4 == 0 ? "" : StringDecoder.unpack("", 44, 38))).append(idList);
                int salt5 = StringDecoder.salt();
                database.execSQL(deleteQuery.append(StringDecoder.decipher(93, 5, salt5 * 3 % salt5 == 0 ? "" : StringDecoder.decipher(124, 98, ""))).toString());
            } catch (SQLiteException e) {
                LogChannel error = monitor().error;
                int salt6 = StringDecoder.salt();
                error.reportWith(StringDecoder.decipher(110, 5, salt6 * 5 % salt6 == 0 ? "" : StringDecoder.unscramble("", 45)), e);
            }
        }
    }
}
