package app.measurement.internal;

import app.collect.internal.Event;
import app.collect.internal.EventBundle;
import app.collect.internal.EventRecord;
import app.collect.internal.MessageReader;
import app.collect.internal.MessageWriter;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.common.internal.Preconditions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventStore extends StartableComponent {
    public static final String[] indexNames;
    public static final String[] EVENT_COLUMNS;
    public static final String[] ENTRY_COLUMNS;
    public final StringCache cache = new StringCache(CacheDefaults.clock);
    public final LocalOperations local;

    public final boolean insertOrReplaceEntry(String appExperimentName, int index, Event entry) {
        checkInitialized();
        checkOnWorkerThread();
        Preconditions.checkNotEmpty(appExperimentName);
        Preconditions.checkNotNull(entry);
        if (TextUtils.isEmpty(entry.name)) {
            LogStream warn = log().warn;
            int warnSeed = b.r.a_2.a_3.c();
            warn.logArgs3(b.r.a_2.a_3.d(79, 5,
                    warnSeed * 5 % warnSeed != 0 ? b.r.a_2.a_3.b("", 7)
                    : ""),
                    EventLogger.wrapString(appExperimentName), index, String.valueOf(entry.code));
            return false;
        }

        byte[] byteArray;
        try {
            int entrySize = entry.getSerializedSize();
            byteArray = new byte[entrySize];
            MessageWriter codedOutputStream = MessageWriter.newInstance(byteArray, entrySize);
            entry.writeTo(codedOutputStream);
            codedOutputStream.checkNoSpaceLeft();
        } catch (IOException e) {
            LogStream error = log().error;
            int serializeErrorSeed = b.r.a_2.a_3.c();
            error.logArgs2(b.r.a_2.a_3.d(52, 4,
                    serializeErrorSeed * 5 % serializeErrorSeed == 0 ? ""
                    : b.r.a_2.a_3.m(92, 22, "")), EventLogger.wrapString(appExperimentName), e);
            return false;
        }

        ContentValues values = new ContentValues();
        int idColumnSeed = b.r.a_2.a_3.c();
        values.put(b.r.a_2.a_3.d(74, 4,
                idColumnSeed * 5 % idColumnSeed != 0 ? b.r.a_2.a_3.g("", 11, 10) : ""),
                appExperimentName);
        int indexColumnSeed = b.r.a_2.a_3.c();
        values.put(b.r.a_2.a_3.d(17, 3,
                indexColumnSeed * 3 % indexColumnSeed != 0 ? b.r.a_2.a_3.b("", 34) : ""),
                Integer.valueOf(index));
        int codeColumnSeed = b.r.a_2.a_3.c();
        values.put(b.r.a_2.a_3.d(34, 5,
                codeColumnSeed * 2 % codeColumnSeed == 0 ? "" : b.r.a_2.a_3.o("", 50)), entry.code);
        int nameColumnSeed = b.r.a_2.a_3.c();
        values.put(b.r.a_2.a_3.d(78, 5,
                nameColumnSeed * 3 % nameColumnSeed == 0 ? "" : b.r.a_2.a_3.u(78, "")),
                entry.name);
        int dataColumnSeed = b.r.a_2.a_3.c();
        values.put(b.r.a_2.a_3.d(36, 3,
                dataColumnSeed * 3 % dataColumnSeed == 0 ? "" : b.r.a_2.a_3.u(40, "")), byteArray);
        try {
            SQLiteDatabase database = openDatabase();
            int tableSeed = b.r.a_2.a_3.c();
            // 5 = SQLiteDatabase.CONFLICT_REPLACE
            if (database.insertWithOnConflict(b.r.a_2.a_3.d(118, 3,
                    tableSeed * 3 % tableSeed != 0 ? b.r.a_2.a_3.k("", 62, 112) : ""), null,
                    values, 5) == -1L) {
                LogStream error = log().error;
                int insertErrorSeed = b.r.a_2.a_3.c();
                error.logArgs1(b.r.a_2.a_3.d(97, 5,
                        insertErrorSeed * 4 % insertErrorSeed == 0 ? ""
                        : b.r.a_2.a_3.o("", 56)), EventLogger.wrapString(appExperimentName));
                return false;
            } else {
                return true;
            }
        } catch (SQLiteException sQLiteException2) {
            LogStream error = log().error;
            int storeErrorSeed = b.r.a_2.a_3.c();
            error.logArgs2(b.r.a_2.a_3.d(110, 5,
                    storeErrorSeed * 4 % storeErrorSeed == 0 ? ""
                    : b.r.a_2.a_3.i(93, 72, "")), EventLogger.wrapString(appExperimentName), sQLiteException2);
            return false;
        }
    }

    public final boolean insertEventRecord(String appId, Long groupRowId, long metaFingerPrint, EventRecord record) {
        checkOnWorkerThread();
        checkInitialized();
        Preconditions.checkNotNull(record);
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotNull(groupRowId);
        int entrySize;
        byte[] byteArray;
        try {
            entrySize = record.getSerializedSize();
            byteArray = new byte[entrySize];
            MessageWriter codedOutputStream = MessageWriter.newInstance(byteArray, entrySize);
            record.writeTo(codedOutputStream);
            codedOutputStream.checkNoSpaceLeft();

        } catch (IOException assertionError10) {
            LogStream error = log().error;
            int serializeErrorSeed = b.r.a_2.a_3.j();
            error.logArgs3(b.r.a_2.a_3.k(serializeErrorSeed * 2 % serializeErrorSeed != 0
                    ? b.r.a_2.a_3.k("", 77, 94)
                    : "", 5, 82),
                    EventLogger.wrapString(appId), groupRowId, assertionError10);
            return false;
        }
        LogStream verbose = log().verbose;
        int sizeSeed = b.r.a_2.a_3.j();
        verbose.logArgs2(b.r.a_2.a_3.k(sizeSeed * 2 % sizeSeed != 0 ? b.r.a_2.a_3.i(100, 114, "")
                : "", 3, 74), idFormatter().format(appId), entrySize);
        ContentValues values = new ContentValues();
        int idColumnSeed = b.r.a_2.a_3.j();
        values.put(b.r.a_2.a_3.k(idColumnSeed * 2 % idColumnSeed != 0
                ? b.r.a_2.a_3.q("", 109, 107) : "", 2, 94), appId);
        int groupColumnSeed = b.r.a_2.a_3.j();
        values.put(b.r.a_2.a_3.k(groupColumnSeed * 2 % groupColumnSeed == 0 ? ""
                : b.r.a_2.a_3.b("", 41), 6, 20), groupRowId);
        int fingerprintColumnSeed = b.r.a_2.a_3.j();
        values.put(b.r.a_2.a_3.k(fingerprintColumnSeed * 3 % fingerprintColumnSeed != 0
                ? b.r.a_2.a_3.g("", 24, 95)
                : "", 3, 31), Long.valueOf(metaFingerPrint));
        int dataColumnSeed = b.r.a_2.a_3.j();
        values.put(b.r.a_2.a_3.k(dataColumnSeed * 5 % dataColumnSeed != 0
                ? b.r.a_2.a_3.m(1, 43, "") : "", 6, 92), byteArray);

        try {
            SQLiteDatabase database = openDatabase();
            int tableSeed = b.r.a_2.a_3.j();
            // 5 = SQLiteDatabase.CONFLICT_REPLACE
            if (database.insertWithOnConflict(b.r.a_2.a_3.k(tableSeed * 4 % tableSeed == 0 ? ""
                    : b.r.a_2.a_3.d(56, 97, ""), 5, 38), null, values,
                    5) == -1L) {
                LogStream error = log().error;
                int insertErrorSeed = b.r.a_2.a_3.j();
                error.logArgs1(b.r.a_2.a_3.k(insertErrorSeed * 5 % insertErrorSeed == 0
                        ? ""
                        : b.r.a_2.a_3.k("",
                        88, 81), 4, 109), EventLogger.wrapString(appId));
                return false;
            }

        } catch (SQLiteException e) {
            LogStream error = log().error;
            int storeErrorSeed = b.r.a_2.a_3.j();
            error.logArgs2(b.r.a_2.a_3.k(storeErrorSeed * 2 % storeErrorSeed != 0
                    ? b.r.a_2.a_3.o("", 7)
                    : "", 3, 46), EventLogger.wrapString(appId), e);
            return false;
        }
        return true;
    }

    public final boolean deleteEntriesByIds(String appId, List<Integer> entityIds) {
        Preconditions.checkNotEmpty(appId);
        checkInitialized();
        checkOnWorkerThread();
        SQLiteDatabase writableDb = openDatabase();
        final long queueCount;
        try {
            int countSeed = b.r.a_2.a_3.f();
            queueCount = queryLong(b.r.a_2.a_3.g(countSeed * 3 % countSeed != 0
                    ? b.r.a_2.a_3.d(38, 21, "")
                    : "", 75, 2), new String[]{appId});
        } catch (SQLiteException sQLiteException1) {
            LogStream error = log().error;
            int countErrorSeed = b.r.a_2.a_3.f();
            error.logArgs2(b.r.a_2.a_3.g(countErrorSeed * 5 % countErrorSeed == 0 ? ""
                    : b.r.a_2.a_3.m(93, 16, ""), 107, 5), EventLogger.wrapString(appId), sQLiteException1);
            return false;
        }
        // The configured limit is clamped to the range 0..2000
        final int maxEntryQueueSize = Math.max(0, Math.min(2000,
                CacheDefaults.settings.getInt(appId, FlagRegistry.QUEUE_SIZE_LIMIT)));

        if (queueCount <= maxEntryQueueSize) {
            return false;
        }

        ArrayList<String> ids = new ArrayList<>();

        for (int i = 0; i < entityIds.size(); ++i) {
            Integer id = entityIds.get(i);
            if (id == null) {
                return false;
            }

            ids.add(Integer.toString(id.intValue()));
        }

        final String joined = TextUtils.join("", ids);
        String sql = "" + joined + "";
        int tableSeed = b.r.a_2.a_3.f();
        String table = b.r.a_2.a_3.g(tableSeed * 3 % tableSeed == 0 ? ""
                : b.r.a_2.a_3.g("", 19, 78), 41, 2);
        StringBuilder delSql = new StringBuilder(sql.length() + 140);
        int prefixSeed = b.r.a_2.a_3.f();
        StringBuilder whereBuilder = delSql.append(b.r.a_2.a_3.g(prefixSeed * 5 % prefixSeed == 0
                ? ""
                : b.r.a_2.a_3.g("", 117, 105), 46, 4)).append(sql);
        int suffixSeed = b.r.a_2.a_3.f();
        return writableDb.delete(table,
                whereBuilder.append(b.r.a_2.a_3.g(suffixSeed * 5 % suffixSeed == 0 ? ""
                : b.r.a_2.a_3.s(45, ""), 120, 5)).toString(),
                new String[]{appId, Integer.toString(maxEntryQueueSize)}) > 0;
    }

    public final String getValueById(final long entryId) {
        Cursor cursor = null;
        checkOnWorkerThread();
        checkInitialized();
        try {
            SQLiteDatabase value = openDatabase();
            int querySeed = b.r.a_2.a_3.j();
            cursor = value.rawQuery(b.r.a_2.a_3.k(querySeed * 5 % querySeed == 0
                    ? ""
                    : b.r.a_2.a_3.b("", 8), 3, 115),
                    new String[]{String.valueOf(entryId)});
            if (!cursor.moveToFirst()) {
                LogStream verbose = log().verbose;
                int emptySeed = b.r.a_2.a_3.j();
                verbose.log(b.r.a_2.a_3.k(emptySeed * 3 % emptySeed != 0
                        ? b.r.a_2.a_3.q("", 42, 45)
                        : "", 1, 36));
                return null;
            } else {
                return cursor.getString(0);
            }
        } catch (SQLiteException e2) {
            LogStream error = log().error;
            int selectErrorSeed = b.r.a_2.a_3.j();
            error.logArgs1(b.r.a_2.a_3.k(selectErrorSeed * 5 % selectErrorSeed == 0 ? ""
                    : b.r.a_2.a_3.q("", 8, 71), 2, 7), e2);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }
    }

    public final List<Pair<EventBundle, Long>> loadEntries(String appId, int rowLimit, int entryLimit) {
        checkOnWorkerThread();
        checkInitialized();
        Preconditions.checkArgument(rowLimit > 0);
        Preconditions.checkArgument(entryLimit > 0);
        Preconditions.checkNotEmpty(appId);

        Cursor cursor = null;

        SQLiteDatabase database;
        try {
            database = openDatabase();
            int tableSeed = b.r.a_2.a_3.h();
            String table = b.r.a_2.a_3.i(3, 36,
                    tableSeed * 3 % tableSeed == 0 ? ""
                    : b.r.a_2.a_3.k("", 13, 71));
            String[] values = new String[3];
            int keyColumnSeed = b.r.a_2.a_3.h();
            values[0] = b.r.a_2.a_3.i(1, 53,
                    keyColumnSeed * 2 % keyColumnSeed == 0 ? ""
                    : b.r.a_2.a_3.m(80, 78, ""));
            int blobColumnSeed = b.r.a_2.a_3.h();
            values[1] = b.r.a_2.a_3.i(1, 36,
                    blobColumnSeed * 3 % blobColumnSeed == 0 ? ""
                    : b.r.a_2.a_3.m(87, 37, ""));
            int statusColumnSeed = b.r.a_2.a_3.h();
            values[2] = b.r.a_2.a_3.i(5, 54,
                    statusColumnSeed * 4 % statusColumnSeed == 0 ? "" : b.r.a_2.a_3.m(7, 86, ""));
            int whereSeed = b.r.a_2.a_3.h();
            String whereclause = b.r.a_2.a_3.i(4, 112,
                    whereSeed * 3 % whereSeed == 0 ? ""
                    : b.r.a_2.a_3.d(48, 81, ""));
            String[] whereArgs = new String[]{appId};
            int orderSeed = b.r.a_2.a_3.h();
            String orderBy = b.r.a_2.a_3.i(3, 88,
                    orderSeed * 5 % orderSeed == 0 ? "" : b.r.a_2.a_3.d(59, 6, ""));

            cursor = (database.query(
                    table,
                    values,
                    whereclause,
                    whereArgs,
                    null,
                    null,
                    orderBy,
                    String.valueOf(rowLimit)));
            if (!cursor.moveToFirst()) {
                return Collections.emptyList();
            }

            ArrayList<Pair<EventBundle, Long>> entries = new ArrayList<>();

            byte[] bytes;
            int totalBytes = 0;
            // Rows are collected until their total payload size exceeds entryLimit
            do {
                long rowId = cursor.getLong(0);

                try {
                    byte[] blob = cursor.getBlob(1);
                    bytes = codec().unpack(blob);
                } catch (IOException e1) {
                    LogStream error = log().error;
                    int unpackErrorSeed = b.r.a_2.a_3.h();
                    error.logArgs2(b.r.a_2.a_3.i(4, 22,
                            unpackErrorSeed * 5 % unpackErrorSeed != 0 ? b.r.a_2.a_3.s(41, "")
                            : ""), EventLogger.wrapString(appId), e1);
                    continue;
                }

                if (!entries.isEmpty() && bytes.length + totalBytes > entryLimit) {
                    break;
                }

                MessageReader codedInputStream = MessageReader.newInstance(bytes, bytes.length);
                EventBundle bundle = new EventBundle();
                try {
                    bundle.mergeFrom(codedInputStream);
                } catch (IOException assertionError5) {
                    LogStream error = log().error;
                    int mergeErrorSeed = b.r.a_2.a_3.h();
                    error.logArgs2(b.r.a_2.a_3.i(5, 45,
                            mergeErrorSeed * 4 % mergeErrorSeed != 0
                            ? b.r.a_2.a_3.m(121, 15, "")
                            : ""), EventLogger.wrapString(appId), assertionError5);
                    continue;
                }

                if (!cursor.isNull(2)) {
                    bundle.status = cursor.getInt(2);
                }

                totalBytes += bytes.length;
                entries.add(Pair.create(bundle, Long.valueOf(rowId)));
            } while (cursor.moveToNext() && totalBytes <= entryLimit);

            return entries;
        } catch (SQLiteException e) {
            LogStream error = log().error;
            int loadErrorSeed = b.r.a_2.a_3.h();
            error.logArgs2(b.r.a_2.a_3.i(2, 71,
                    loadErrorSeed * 2 % loadErrorSeed == 0 ? ""
                    : b.r.a_2.a_3.b("", 105)), EventLogger.wrapString(appId), e);
            return Collections.emptyList();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
