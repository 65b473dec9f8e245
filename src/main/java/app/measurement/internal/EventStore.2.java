package app.measurement.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import util.text.codec.Strings;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;

public final class EventStore extends ServiceComponent {
    public static final String[] COLUMN_SPECS;
    public static final String[] COLUMN_NAMES;
    public final StringCache cache = new StringCache(CacheDefaults.source);
    public final EventLogger eventLogger;

    public EventStore(UploadController controller) {
        super(controller);
        int seed = Strings.salt();
        String name = Strings.unscramble(seed * 3 % seed == 0 ? ""
                : Strings.unmask("", 126),
                3, 91);
        eventLogger = new EventLogger(this, CacheDefaults.databaseContext, name);
    }

    /**
     * Loads the stored counters for {@code id}, keeping them only when the stored period matches
     * {@code period}, increments the requested ones and writes them back.
     */
    public final TimingStats incrementCounters(long period, String id, boolean incrementSum, boolean incrementCount,
            boolean incrementMin, boolean incrementMax, boolean incrementLast) {
        try {
            Preconditions.checkNotEmpty(id);
            checkThread();
            checkInitialized();
            String[] whereArgs = {id};
            TimingStats timingStats = new TimingStats();
            Cursor cursor = null;
            try {
                SQLiteDatabase db = openWritableDatabase();
                int seed = Strings.seed();
                String table = Strings.decode(3, 19,
                        seed * 5 % seed != 0 ? Strings.unshift("", 72, 78) : "");
                String[] columns = new String[6];
                seed = Strings.seed();
                columns[0] = Strings.decode(5, 95,
                        seed * 3 % seed == 0 ? "" : Strings.decode(37, 116, ""));
                seed = Strings.seed();
                columns[1] = Strings.decode(2, 83,
                        seed * 5 % seed == 0 ? "" : Strings.unwrap("", 1));
                seed = Strings.seed();
                columns[2] = Strings.decode(5, 102,
                        seed * 4 % seed == 0 ? "" : Strings.reveal(36, 7, ""));
                seed = Strings.seed();
                columns[3] = Strings.decode(5, 35,
                        seed * 3 % seed != 0 ? Strings.unscramble("", 33, 46) : "");
                seed = Strings.seed();
                columns[4] = Strings.decode(2, 86,
                        seed * 3 % seed == 0 ? "" : Strings.restore("", 48, 27));
                seed = Strings.seed();
                columns[5] = Strings.decode(4, 55,
                        seed * 3 % seed == 0 ? "" : Strings.translate(15, 123, ""));
                seed = Strings.seed();
                cursor = db.query(table, columns,
                        Strings.decode(2, 73,
                        seed * 4 % seed != 0 ? Strings.restore("", 1, 114) : ""),
                        new String[]{id}, null, null, null);
                if (!cursor.moveToFirst()) {
                    LogChannel warning = getLog().warning;
                    seed = Strings.seed();
                    warning.log(Strings.decode(4, 85,
                            seed * 5 % seed == 0 ? "" : Strings.reveal(8, 86, "")), LogArg.of(id));
                    return timingStats;
                }
                if (cursor.getLong(0) == period) {
                    timingStats.sumDuration = cursor.getLong(1);
                    timingStats.count = cursor.getLong(2);
                    timingStats.minDuration = cursor.getLong(3);
                    timingStats.maxDuration = cursor.getLong(4);
                    timingStats.lastValue = cursor.getLong(5);
                }
                if (incrementSum) {
                    timingStats.sumDuration++;
                }
                if (incrementCount) {
                    timingStats.count++;
                }
                if (incrementMin) {
                    timingStats.minDuration++;
                }
                if (incrementMax) {
                    timingStats.maxDuration++;
                }
                if (incrementLast) {
                    timingStats.lastValue++;
                }
                ContentValues contentValues = new ContentValues();
                seed = Strings.seed();
                contentValues.put(Strings.decode(4, 43,
                        seed * 3 % seed == 0 ? "" : Strings.unscramble("", 29, 25)), Long.valueOf(period));
                seed = Strings.seed();
                contentValues.put(Strings.decode(4, 12,
                        seed * 4 % seed == 0 ? "" : Strings.reveal(48, 83, "")), Long.valueOf(timingStats.count));
                seed = Strings.seed();
                contentValues.put(Strings.decode(4, 122,
                        seed * 2 % seed == 0 ? "" : Strings.decode(61, 59, "")),
                        Long.valueOf(timingStats.sumDuration));
                seed = Strings.seed();
                contentValues.put(Strings.decode(5, 125,
                        seed * 4 % seed == 0 ? "" : Strings.unshift("", 104, 32)),
                        Long.valueOf(timingStats.minDuration));
                seed = Strings.seed();
                contentValues.put(Strings.decode(6, 23,
                        seed * 4 % seed != 0 ? Strings.translate(59, 73, "") : ""),
                        Long.valueOf(timingStats.maxDuration));
                seed = Strings.seed();
                contentValues.put(Strings.decode(6, 33,
                        seed * 5 % seed == 0 ? "" : Strings.unscramble("", 58, 60)),
                        Long.valueOf(timingStats.lastValue));
                seed = Strings.seed();
                String updateTable = Strings.decode(4, 70,
                        seed * 4 % seed == 0 ? "" : Strings.unscramble("", 115, 52));
                seed = Strings.seed();
                db.update(updateTable, contentValues,
                        Strings.decode(5, 67,
                        seed * 5 % seed == 0 ? "" : Strings.unscramble("", 7, 18)), whereArgs);
                return timingStats;
            } catch (SQLiteException e) {
                LogChannel error = getLog().error;
                int seed = Strings.seed();
                error.log(Strings.decode(4, 89,
                        seed * 2 % seed != 0 ? Strings.unwrap("", 48) : ""), LogArg.of(id), e);
                return timingStats;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    @VisibleForTesting
    public final Object getCursorValue(Cursor cursor, int i) {
        int type = cursor.getType(i);
        if (type == 0) {
            LogChannel error = getLog().error;
            int seed = Strings.key();
            error.log(Strings.translate(122, 5,
                    seed * 5 % seed == 0 ? "" : Strings.translate(79, 27, "")));
            return null;
        } else if (type == 1) {
            return Long.valueOf(cursor.getLong(i));
        } else {
            if (type == 2) {
                return Double.valueOf(cursor.getDouble(i));
            }
            if (type == 3) {
                return cursor.getString(i);
            }
            if (type != 4) {
                LogChannel error = getLog().error;
                int seed = Strings.key();
                error.log(Strings.translate(118, 3,
                        seed * 4 % seed == 0 ? "" : Strings.unwrap("", 115)), Integer.valueOf(type));
                return null;
            }
            LogChannel error = getLog().error;
            int seed = Strings.key();
            error.log(Strings.translate(90, 2,
                    seed * 3 % seed != 0 ? Strings.unwrap("", 10) : ""));
            return null;
        }
    }

    public final void saveRecord(sessionRecord sessionrecord) {
        Preconditions.checkNotNull(sessionrecord);
        checkThread();
        checkInitialized();
        ContentValues contentValues = new ContentValues();
        int seed = Strings.offset();
        contentValues.put(Strings.expand(1,
                seed * 4 % seed != 0 ? Strings.translate(48, 120, "") : ""), sessionrecord.appId);
        seed = Strings.offset();
        contentValues.put(Strings.expand(3,
                seed * 4 % seed == 0 ? "" : Strings.unmask("", 52)), sessionrecord.origin);
        seed = Strings.offset();
        contentValues.put(Strings.expand(4,
                seed * 4 % seed != 0 ? Strings.reveal(57, 51, "") : ""), Long.valueOf(sessionrecord.creationTime));
        seed = Strings.offset();
        contentValues.put(Strings.expand(2,
                seed * 4 % seed == 0 ? "" : Strings.translate(5, 46, "")), Long.valueOf(sessionrecord.lastOpenTime));
        seed = Strings.offset();
        contentValues.put(Strings.expand(3,
                seed * 4 % seed != 0 ? Strings.translate(93, 34, "") : ""), Long.valueOf(sessionrecord.firstOpenTime));
        seed = Strings.offset();
        contentValues.put(Strings.expand(3,
                seed * 2 % seed == 0 ? "" : Strings.unshift("", 59, 65)), Long.valueOf(sessionrecord.sessionLength));
        seed = Strings.offset();
        contentValues.put(Strings.expand(3,
                seed * 2 % seed != 0 ? Strings.reveal(36, 73, "") : ""), sessionrecord.sessionCount);
        seed = Strings.offset();
        contentValues.put(Strings.expand(5,
                seed * 3 % seed == 0 ? "" : Strings.translate(14, 102, "")), sessionrecord.lastEventTime);
        seed = Strings.offset();
        contentValues.put(Strings.expand(2,
                seed * 4 % seed != 0 ? Strings.rotate(112, "") : ""), sessionrecord.engagementTime);
        // Stored as 1 when enabled, otherwise left null.
        Boolean measurementEnabled = sessionrecord.measurementEnabled;
        Long enabledValue = measurementEnabled != null && measurementEnabled.booleanValue() ? Long.valueOf(1L) : null;
        seed = Strings.offset();
        contentValues.put(Strings.expand(5,
                seed * 2 % seed != 0 ? Strings.unmask("", 52) : ""), enabledValue);
        try {
            SQLiteDatabase db = openWritableDatabase();
            seed = Strings.offset();
            if (db.insertWithOnConflict(Strings.expand(5,
                    seed * 4 % seed == 0 ? "" : Strings.reveal(83, 4, "")), null, contentValues, 5) == -1L) {
                LogChannel error = getLog().error;
                seed = Strings.offset();
                error.log(Strings.expand(6,
                        seed * 2 % seed != 0 ? Strings.unscramble("", 53, 30) : ""), LogArg.of(sessionrecord.appId));
            }
        } catch (SQLiteException e) {
            LogChannel error = getLog().error;
            seed = Strings.offset();
            error.log(Strings.expand(4,
                    seed * 4 % seed == 0 ? "" : Strings.decode(100, 94, "")),
                    LogArg.of(sessionrecord.appId), e);
        }
    }
}
