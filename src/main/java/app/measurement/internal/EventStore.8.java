package app.measurement.internal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.google.android.gms.common.internal.Preconditions;

import base.text.Strings;

public final class EventStore extends StartableComponent {
    public final StringCache cache = new StringCache(CacheDefaults.clock);
    public final StoreHelper storeHelper;
    public static final String[] EVENT_COLUMNS;
    public static final String[] ENTRY_COLUMNS;

    // Table, column and selection names throughout are decoded at run time.
    public final SessionRecord findEntry(String id, String name) {
        Preconditions.checkNotEmpty(id);
        Preconditions.checkNotEmpty(name);
        checkThread();
        checkInitialized();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = getDatabase();
            int key = Strings.StringDecoder.guardValue();
            String table = Strings.StringDecoder.decode(key * 3 % key != 0 ? Strings.StringDecoder.decodeShifted("", 103) : "", 23,
                    3);
            String[] columns = new String[8];
            key = Strings.StringDecoder.guardValue();
            columns[0] = Strings.StringDecoder.decode(key * 3 % key == 0 ? ""
                    : Strings.StringDecoder.decodePair(44, 50, ""), 82, 2);
            key = Strings.StringDecoder.guardValue();
            columns[1] = Strings.StringDecoder.decode(key * 3 % key == 0 ? ""
                    : Strings.StringDecoder.decodeSpan("", 54, 107), 10, 4);
            key = Strings.StringDecoder.guardValue();
            columns[2] = Strings.StringDecoder.decode(key * 2 % key == 0 ? ""
                    : Strings.StringDecoder.decodeKeyed(6, ""), 48, 5);
            key = Strings.StringDecoder.guardValue();
            columns[3] = Strings.StringDecoder.decode(key * 5 % key != 0 ? Strings.StringDecoder.decodeShifted("", 28)
                    : "", 74, 5);
            key = Strings.StringDecoder.guardValue();
            columns[4] = Strings.StringDecoder.decode(key * 5 % key == 0 ? ""
                    : Strings.StringDecoder.decodeKeyed(84, ""), 69, 4);
            key = Strings.StringDecoder.guardValue();
            columns[5] = Strings.StringDecoder.decode(key * 3 % key == 0 ? ""
                    : Strings.StringDecoder.decodeKeyed(86, ""), 118, 4);
            key = Strings.StringDecoder.guardValue();
            columns[6] = Strings.StringDecoder.decode(key * 4 % key != 0
                    ? Strings.StringDecoder.decodeSpan("", 58, 43)
                    : "", 29, 2);
            key = Strings.StringDecoder.guardValue();
            columns[7] = Strings.StringDecoder.decode(key * 4 % key == 0 ? ""
                    : Strings.StringDecoder.decode("", 56, 67), 126, 2);
            key = Strings.StringDecoder.guardValue();
            String selection = Strings.StringDecoder.decode(key * 5 % key == 0 ? ""
                    : Strings.StringDecoder.decodeKeyed(92, ""), 56, 3);
            cursor = database.query(table, columns, selection, new String[]{id, name}, null, null, null);
            if (!cursor.moveToFirst()) {
                return null;
            }
            long column0 = cursor.getLong(0);
            long column1 = cursor.getLong(1);
            long column2 = cursor.getLong(2);
            long column3 = cursor.isNull(3) ? 0L : cursor.getLong(3);
            Long column4 = cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4));
            Long column5 = cursor.isNull(5) ? null : Long.valueOf(cursor.getLong(5));
            Long column6 = cursor.isNull(6) ? null : Long.valueOf(cursor.getLong(6));
            Boolean column7 = cursor.isNull(7) ? null : Boolean.valueOf(cursor.getLong(7) == 1L);
            SessionRecord record = new SessionRecord(id, name, column0, column1, column2, column3, column4, column5, column6, column7);
            if (cursor.moveToNext()) {
                MessageTask error = getLog().error;
                key = Strings.StringDecoder.guardValue();
                error.log(Strings.StringDecoder.decode(key * 3 % key == 0
                        ? ""
                        : Strings.StringDecoder.decodePair(41, 44, ""), 12, 3), EventLogger.wrapString(id));
            }
            return record;
        } catch (SQLiteException e) {
            MessageTask error = getLog().error;
            int key = Strings.StringDecoder.guardValue();
            error.logWithArgs(Strings.StringDecoder.decode(key * 2 % key != 0 ? Strings.StringDecoder.decodeSimple("", 36)
                    : "", 71, 5), EventLogger.wrapString(id), getFormatter().formatName(name), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final void deleteEntry(String id, String name) {
        Preconditions.checkNotEmpty(id);
        Preconditions.checkNotEmpty(name);
        checkThread();
        checkInitialized();
        try {
            SQLiteDatabase database = getDatabase();
            int key = Strings.StringDecoder.guardSeed();
            String table = Strings.StringDecoder.decodeKeyed(3,
                    key * 2 % key != 0 ? Strings.StringDecoder.decodeKeyed(42, "")
                    : "");
            key = Strings.StringDecoder.guardSeed();
            int deleted = database.delete(table,
                    Strings.StringDecoder.decodeKeyed(6,
                    key * 3 % key != 0 ? Strings.StringDecoder.decodeIndexed(115, "")
                    : ""), new String[]{id, name});
            MessageTask verbose = getLog().verbose;
            key = Strings.StringDecoder.guardSeed();
            verbose.log(Strings.StringDecoder.decodeKeyed(4, key * 5 % key == 0 ? "" : Strings.StringDecoder.decodeShifted("", 22)),
                    deleted);
        } catch (SQLiteException e) {
            MessageTask error = getLog().error;
            int key = Strings.StringDecoder.guardSeed();
            error.logWithArgs(Strings.StringDecoder.decodeKeyed(3,
                    key * 3 % key != 0 ? Strings.StringDecoder.decodeIndexed(53, "") : ""),
                    EventLogger.wrapString(id), getFormatter().formatKey(name), e);
        }
    }

    public final UserAttributeRecord findValue(String id, String name) {
        Preconditions.checkNotEmpty(id);
        Preconditions.checkNotEmpty(name);
        checkThread();
        checkInitialized();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = getDatabase();
            int key = Strings.StringDecoder.guardSeed();
            String table = Strings.StringDecoder.decodeKeyed(5,
                    key * 3 % key != 0 ? Strings.StringDecoder.decodeMasked(62, 111, "")
                    : "");
            String[] columns = new String[3];
            key = Strings.StringDecoder.guardSeed();
            columns[0] = Strings.StringDecoder.decodeKeyed(2,
                    key * 2 % key == 0 ? "" : Strings.StringDecoder.decodeKeyed(100, ""));
            key = Strings.StringDecoder.guardSeed();
            columns[1] = Strings.StringDecoder.decodeKeyed(1,
                    key * 3 % key == 0 ? "" : Strings.StringDecoder.decode("", 103, 40));
            key = Strings.StringDecoder.guardSeed();
            columns[2] = Strings.StringDecoder.decodeKeyed(1,
                    key * 4 % key != 0
                    ? Strings.StringDecoder.decodeSpan("", 12, 123) : "");
            key = Strings.StringDecoder.guardSeed();
            String selection = Strings.StringDecoder.decodeKeyed(1,
                    key * 5 % key != 0
                    ? Strings.StringDecoder.decodeKeyed(119, "")
                    : "");
            cursor = database.query(table, columns, selection, new String[]{id, name}, null, null, null);
            if (!cursor.moveToFirst()) {
                return null;
            }
            long column0 = cursor.getLong(0);
            Object value = readColumnValue(cursor, 1);
            String column2 = cursor.getString(2);
            UserAttributeRecord record = new UserAttributeRecord(id, column2, name, column0, value);
            if (cursor.moveToNext()) {
                MessageTask error = getLog().error;
                key = Strings.StringDecoder.guardSeed();
                error.log(Strings.StringDecoder.decodeKeyed(2,
                        key * 2 % key == 0
                        ? ""
                        : Strings.StringDecoder.decodeIndexed(78, "")), EventLogger.wrapString(id));
            }
            return record;
        } catch (SQLiteException e) {
            MessageTask error = getLog().error;
            int key = Strings.StringDecoder.guardSeed();
            error.logWithArgs(Strings.StringDecoder.decodeKeyed(3,
                    key * 5 % key != 0 ? Strings.StringDecoder.decodeRanged("", 99, 58)
                    : ""), EventLogger.wrapString(id), getFormatter().formatKey(name), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final String readFirstString() {
        SQLiteDatabase database = getDatabase();
        Cursor cursor = null;
        try {
            int key = Strings.StringDecoder.guardBase();
            cursor = database.rawQuery(Strings.StringDecoder.decodeRanged(key * 5 % key != 0
                    ? Strings.StringDecoder.decodeIndexed(18, "")
                    : "",
                    2, 14), null);
            if (cursor.moveToFirst()) {
                return cursor.getString(0);
            }
            return null;
        } catch (SQLiteException e) {
            MessageTask error = getLog().error;
            int key = Strings.StringDecoder.guardBase();
            error.log(Strings.StringDecoder.decodeRanged(key * 3 % key == 0 ? ""
                    : Strings.StringDecoder.decode("", 71, 10), 4, 37), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final void purgeOldEntries() {
        checkThread();
        checkInitialized();
        if (!databaseExists()) {
            return;
        }
        long lastRun = getSettings().retryTimer.get();
        long elapsedRealtime = CacheDefaults.clock.elapsedRealtime();
        if (Math.abs(elapsedRealtime - lastRun) > FlagRegistry.longFlagI.get().longValue()) {
            getSettings().retryTimer.set(elapsedRealtime);
            checkThread();
            checkInitialized();
            if (databaseExists()) {
                SQLiteDatabase database = getDatabase();
                String[] args = {String.valueOf(CacheDefaults.clock.currentTimeMillis()), String.valueOf(FeatureFlags.getLongFlag())};
                int key = Strings.StringDecoder.guardCount();
                String table = Strings.StringDecoder.decodeShifted(key * 4 % key != 0
                        ? Strings.StringDecoder.decodeMasked(120, 29, "") : "", 5);
                key = Strings.StringDecoder.guardCount();
                int deleted = database.delete(table,
                        Strings.StringDecoder.decodeShifted(key * 4 % key == 0
                        ? ""
                        : Strings.StringDecoder.decodeShifted("",
                        91), 2), args);
                if (deleted > 0) {
                    MessageTask verbose = getLog().verbose;
                    key = Strings.StringDecoder.guardCount();
                    verbose.log(Strings.StringDecoder.decodeShifted(key * 3 % key != 0
                            ? Strings.StringDecoder.decodePair(110, 21, "")
                            : "", 5), deleted);
                }
            }
        }
    }

    public final long readFirstLong() {
        Cursor cursor = null;
        try {
            SQLiteDatabase database = getDatabase();
            int key = Strings.StringDecoder.guardValue();
            cursor = database.rawQuery(Strings.StringDecoder.decode(key * 2 % key != 0
                    ? Strings.StringDecoder.decodeSimple("",
                    28) : "", 100,
                    5), null);
            if (!cursor.moveToFirst()) {
                return -1L;
            }
            return cursor.getLong(0);
        } catch (SQLiteException e) {
            MessageTask error = getLog().error;
            int key = Strings.StringDecoder.guardValue();
            error.log(Strings.StringDecoder.decode(key * 5 % key != 0
                    ? Strings.StringDecoder.decodeShifted("",
                    101) : "", 24, 1), e);
            return -1L;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final boolean databaseExists() {
        Context context = this.owner.owner;
        int key = Strings.StringDecoder.guardCount();
        return context.getDatabasePath(Strings.StringDecoder.decodeShifted(key * 4 % key != 0
                ? Strings.StringDecoder.decodeRanged("", 64, 46) : "",
                5)).exists();
    }
}
