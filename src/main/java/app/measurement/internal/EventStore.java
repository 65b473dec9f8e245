/*
 * Stores and reads analytics data in a SQLite database reached through AnalyticsDbHelper: app
 * metadata, session and event records, counters, serialized event bundles, filters and conditional
 * user properties. A typical method asserts that it runs on the priority worker and that the
 * component has started, opens the writable database, builds its table, column and selection
 * strings by decoding them at run time, and then runs a query, insert, update or delete. Message
 * objects are written into exactly sized byte arrays with CodedOutputStream and read back with
 * CodedInputStream. SQLite failures are usually logged and turned into null, false, 0 or an empty
 * collection, but openWritableDatabase, queryLong, queryLongOrDefault and storeHashedMessage
 * rethrow them. Callers group several calls into one transaction with beginTransaction2,
 * setTransactionSuccessful2 and endTransaction2.
 */
package app.measurement.internal;

import core.runtime.text.StringDecoder;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import util.text.codec.Strings;
import com.google.android.gms.common.internal.Preconditions;
import androidx.annotation.VisibleForTesting;
import app.collect.internal.Event;
import app.collect.internal.CodedOutputStream;
import java.io.IOException;
import static base.runtime.text.Strings.decode;
import static base.runtime.text.Strings.mask;
import static base.runtime.text.Strings.mix;
import static base.runtime.text.Strings.permute;
import static base.runtime.text.Strings.rotate;
import static base.runtime.text.Strings.scramble;
import static base.runtime.text.Strings.seed;
import static base.runtime.text.Strings.shift;
import static base.runtime.text.Strings.swap;
import static base.runtime.text.Strings.flip;
import static base.runtime.text.Strings.xor;
import app.collect.internal.EventFilter;
import app.collect.internal.EventMessage;
import app.collect.internal.EventProperty;
import app.collect.internal.CodedOutputStream;
import android.text.TextUtils;
import app.collect.internal.Event;
import app.collect.internal.CodedInputStream;
import android.util.Pair;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import app.collect.internal.CodedInputStream;
import app.collect.internal.PackedLongMessage;
import java.util.Map;
import androidx.collection.ArrayMap;
import android.content.Context;
import app.collect.internal.CodedInputStream;
import app.collect.internal.PropertyFilter;
import app.collect.internal.CodedInputStream;
import app.collect.internal.CodedOutputStream;
import java.security.MessageDigest;
import lib.text.codec.StringCodec;

/**
 * Keeps no per-call state beyond the database helper and the static name arrays, so every method
 * reads the database afresh instead of caching rows.
 */
public final class EventStore extends StartableComponent
{
    /**
     * Filled once by the static initializer and handed out by the static getters near the end;
     * callers receive this same array, so writing into it changes it for every user.
     */
    public static final String[] EVENT_COLUMNS;
    public static final String[] PAGE_COLUMNS;
    public static final String[] USER_COLUMNS;
    /**
     * Returned by getSessionColumns rather than by a getter of its own name.
     */
    public static final String[] indexNames;
    public static final String[] ENTRY_COLUMNS;
    public static final String[] CONDITIONAL_COLUMNS;
    public final TimeTracker cache = new TimeTracker(app.clock);
    /**
     * Set once in the constructor; openWritableDatabase asks it for the writable database on every
     * call.
     */
    public final AnalyticsDbHelper logger;

    // Each table entry is decoded from an obfuscated seed chosen by a salt check.
    static {
        // One local is reused: it is refreshed from StringDecoder.nextSalt before each entry, and
        // each decoded string goes into its array in index order.
        int salt;
        // Ten event entries here; the blocks below fill two page entries, 46 user entries, two
        // index names, four entry columns and two conditional columns, and each array is assigned
        // to its final field only once it is complete.
        String[] events = new String[10];
        salt = StringDecoder.nextSalt();
        events[0] = StringDecoder.decode(5, salt * 3 % salt == 0 ? "" : StringDecoder.decode(43, ""));
        salt = StringDecoder.nextSalt();
        events[1] = StringDecoder.decode(5, salt * 3 % salt != 0 ? StringDecoder.decodePart("", 96, 61) : "");
        salt = StringDecoder.nextSalt();
        events[2] = StringDecoder.decode(3, salt * 3 % salt != 0 ? StringDecoder.decodePart("", 98, 70) : "");
        salt = StringDecoder.nextSalt();
        events[3] = StringDecoder.decode(5, salt * 5 % salt == 0 ? "" : StringDecoder.decodeSuffix("", 62));
        salt = StringDecoder.nextSalt();
        events[4] = StringDecoder.decode(4, salt * 4 % salt == 0 ? "" : StringDecoder.decodeMid(29, 116, ""));
        salt = StringDecoder.nextSalt();
        events[5] = StringDecoder.decode(3, salt * 2 % salt == 0 ? "" : StringDecoder.decodeHead(14, ""));
        salt = StringDecoder.nextSalt();
        events[6] = StringDecoder.decode(3, salt * 3 % salt != 0 ? StringDecoder.decodeRange("", 123, 12) : "");
        salt = StringDecoder.nextSalt();
        events[7] = StringDecoder.decode(3, salt * 5 % salt != 0 ? StringDecoder.decodeMid(109, 126, "") : "");
        salt = StringDecoder.nextSalt();
        events[8] = StringDecoder.decode(5, salt * 4 % salt != 0 ? StringDecoder.decodePart("", 35, 107) : "");
        salt = StringDecoder.nextSalt();
        events[9] = StringDecoder.decode(3, salt * 3 % salt == 0 ? "" : StringDecoder.decodeHead(62, ""));
        EVENT_COLUMNS = events;

        String[] pages = new String[2];
        salt = StringDecoder.nextSalt();
        pages[0] = StringDecoder.decode(5, salt * 3 % salt == 0 ? "" : StringDecoder.decodeMid(7, 76, ""));
        salt = StringDecoder.nextSalt();
        pages[1] = StringDecoder.decode(2, salt * 4 % salt != 0 ? StringDecoder.decodeSuffix("", 94) : "");
        PAGE_COLUMNS = pages;

        String[] users = new String[46];
        salt = StringDecoder.nextSalt();
        users[0] = StringDecoder.decode(3, salt * 2 % salt != 0 ? StringDecoder.decodeWindow(80, 90, "") : "");
        salt = StringDecoder.nextSalt();
        users[1] = StringDecoder.decode(4, salt * 3 % salt == 0 ? "" : StringDecoder.decodeOffset(25, 43, ""));
        salt = StringDecoder.nextSalt();
        users[2] = StringDecoder.decode(1, salt * 3 % salt == 0 ? "" : StringDecoder.decodeWindow(4, 74, ""));
        salt = StringDecoder.nextSalt();
        users[3] = StringDecoder.decode(5, salt * 5 % salt != 0 ? StringDecoder.decodeSuffix("", 120) : "");
        salt = StringDecoder.nextSalt();
        users[4] = StringDecoder.decode(5, salt * 4 % salt == 0 ? "" : StringDecoder.decodeWindow(29, 48, ""));
        salt = StringDecoder.nextSalt();
        users[5] = StringDecoder.decode(5, salt * 3 % salt == 0 ? "" : StringDecoder.decodeEnd("", 109));
        salt = StringDecoder.nextSalt();
        users[6] = StringDecoder.decode(5, salt * 2 % salt != 0 ? StringDecoder.decodeSlice("", 111, 83) : "");
        salt = StringDecoder.nextSalt();
        users[7] = StringDecoder.decode(5, salt * 3 % salt == 0 ? "" : StringDecoder.decodeSuffix("", 38));
        salt = StringDecoder.nextSalt();
        users[8] = StringDecoder.decode(2, salt * 3 % salt != 0 ? StringDecoder.decodeWindow(30, 102, "") : "");
        salt = StringDecoder.nextSalt();
        users[9] = StringDecoder.decode(3, salt * 5 % salt == 0 ? "" : StringDecoder.decode(73, ""));
        salt = StringDecoder.nextSalt();
        users[10] = StringDecoder.decode(2, salt * 3 % salt == 0 ? "" : StringDecoder.decodeEnd("", 9));
        salt = StringDecoder.nextSalt();
        users[11] = StringDecoder.decode(3, salt * 4 % salt == 0 ? "" : StringDecoder.decodeMid(36, 79, ""));
        salt = StringDecoder.nextSalt();
        users[12] = StringDecoder.decode(1, salt * 3 % salt != 0 ? StringDecoder.decodeSlice("", 100, 11) : "");
        salt = StringDecoder.nextSalt();
        users[13] = StringDecoder.decode(5, salt * 2 % salt == 0 ? "" : StringDecoder.decodeOffset(58, 47, ""));
        salt = StringDecoder.nextSalt();
        users[14] = StringDecoder.decode(4, salt * 4 % salt != 0 ? StringDecoder.decodeMid(56, 88, "") : "");
        salt = StringDecoder.nextSalt();
        users[15] = StringDecoder.decode(1, salt * 5 % salt == 0 ? "" : StringDecoder.decode(81, ""));
        salt = StringDecoder.nextSalt();
        users[16] = StringDecoder.decode(4, salt * 3 % salt == 0 ? "" : StringDecoder.decodeSlice("", 63, 82));
        salt = StringDecoder.nextSalt();
        users[17] = StringDecoder.decode(3, salt * 2 % salt != 0 ? StringDecoder.decodeSlice("", 68, 14) : "");
        salt = StringDecoder.nextSalt();
        users[18] = StringDecoder.decode(4, salt * 5 % salt == 0 ? "" : StringDecoder.decodeSlice("", 57, 47));
        salt = StringDecoder.nextSalt();
        users[19] = StringDecoder.decode(6, salt * 4 % salt != 0 ? StringDecoder.decodeEnd("", 121) : "");
        salt = StringDecoder.nextSalt();
        users[20] = StringDecoder.decode(2, salt * 3 % salt == 0 ? "" : StringDecoder.decodeWindow(40, 122, ""));
        salt = StringDecoder.nextSalt();
        users[21] = StringDecoder.decode(4, salt * 5 % salt != 0 ? StringDecoder.decodeHead(126, "") : "");
        salt = StringDecoder.nextSalt();
        users[22] = StringDecoder.decode(4, salt * 5 % salt != 0 ? StringDecoder.decodeSlice("", 47, 70) : "");
        salt = StringDecoder.nextSalt();
        users[23] = StringDecoder.decode(3, salt * 4 % salt != 0 ? StringDecoder.decodePart("", 109, 112) : "");
        salt = StringDecoder.nextSalt();
        users[24] = StringDecoder.decode(5, salt * 2 % salt == 0 ? "" : StringDecoder.decodeMid(49, 68, ""));
        salt = StringDecoder.nextSalt();
        users[25] = StringDecoder.decode(2, salt * 3 % salt != 0 ? StringDecoder.decodePart("", 27, 79) : "");
        salt = StringDecoder.nextSalt();
        users[26] = StringDecoder.decode(5, salt * 2 % salt == 0 ? "" : StringDecoder.decodeSuffix("", 113));
        salt = StringDecoder.nextSalt();
        users[27] = StringDecoder.decode(5, salt * 5 % salt != 0 ? StringDecoder.decodeEnd("", 104) : "");
        salt = StringDecoder.nextSalt();
        users[28] = StringDecoder.decode(5, salt * 3 % salt == 0 ? "" : StringDecoder.decodeSuffix("", 100));
        salt = StringDecoder.nextSalt();
        users[29] = StringDecoder.decode(5, salt * 3 % salt != 0 ? StringDecoder.decode(77, "") : "");
        salt = StringDecoder.nextSalt();
        users[30] = StringDecoder.decode(3, salt * 4 % salt == 0 ? "" : StringDecoder.decodeWindow(48, 112, ""));
        salt = StringDecoder.nextSalt();
        users[31] = StringDecoder.decode(1, salt * 3 % salt == 0 ? "" : StringDecoder.decodeMid(94, 8, ""));
        salt = StringDecoder.nextSalt();
        users[32] = StringDecoder.decode(2, salt * 2 % salt == 0 ? "" : StringDecoder.decodeEnd("", 68));
        salt = StringDecoder.nextSalt();
        users[33] = StringDecoder.decode(3, salt * 2 % salt != 0 ? StringDecoder.decodeHead(125, "") : "");
        salt = StringDecoder.nextSalt();
        users[34] = StringDecoder.decode(2, salt * 4 % salt != 0 ? StringDecoder.decodePart("", 12, 80) : "");
        salt = StringDecoder.nextSalt();
        users[35] = StringDecoder.decode(4, salt * 4 % salt == 0 ? "" : StringDecoder.decodePart("", 7, 8));
        salt = StringDecoder.nextSalt();
        users[36] = StringDecoder.decode(1, salt * 4 % salt != 0 ? StringDecoder.decodeWindow(68, 2, "") : "");
        salt = StringDecoder.nextSalt();
        users[37] = StringDecoder.decode(4, salt * 2 % salt == 0 ? "" : StringDecoder.decodeWindow(97, 15, ""));
        salt = StringDecoder.nextSalt();
        users[38] = StringDecoder.decode(1, salt * 4 % salt == 0 ? "" : StringDecoder.decodeSlice("", 125, 10));
        salt = StringDecoder.nextSalt();
        users[39] = StringDecoder.decode(2, salt * 3 % salt == 0 ? "" : StringDecoder.decodeRange("", 56, 84));
        salt = StringDecoder.nextSalt();
        users[40] = StringDecoder.decode(5, salt * 3 % salt == 0 ? "" : StringDecoder.decodeRange("", 52, 96));
        salt = StringDecoder.nextSalt();
        users[41] = StringDecoder.decode(4, salt * 3 % salt == 0 ? "" : StringDecoder.decode(100, ""));
        salt = StringDecoder.nextSalt();
        users[42] = StringDecoder.decode(4, salt * 3 % salt != 0 ? StringDecoder.decodeSlice("", 85, 36) : "");
        salt = StringDecoder.nextSalt();
        users[43] = StringDecoder.decode(3, salt * 5 % salt != 0 ? StringDecoder.decode(124, "") : "");
        salt = StringDecoder.nextSalt();
        users[44] = StringDecoder.decode(1, salt * 4 % salt == 0 ? "" : StringDecoder.decodeSlice("", 114, 2));
        salt = StringDecoder.nextSalt();
        users[45] = StringDecoder.decode(5, salt * 2 % salt != 0 ? StringDecoder.decodeOffset(84, 50, "") : "");
        USER_COLUMNS = users;

        String[] indexes = new String[2];
        salt = StringDecoder.nextSalt();
        indexes[0] = StringDecoder.decode(3, salt * 4 % salt != 0 ? StringDecoder.decodeSuffix("", 58) : "");
        salt = StringDecoder.nextSalt();
        indexes[1] = StringDecoder.decode(1, salt * 5 % salt == 0 ? "" : StringDecoder.decodeSlice("", 12, 13));
        indexNames = indexes;

        String[] entries = new String[4];
        salt = StringDecoder.nextSalt();
        entries[0] = StringDecoder.decode(4, salt * 2 % salt != 0 ? StringDecoder.decodeEnd("", 28) : "");
        salt = StringDecoder.nextSalt();
        entries[1] = StringDecoder.decode(1, salt * 3 % salt == 0 ? "" : StringDecoder.decodeHead(70, ""));
        salt = StringDecoder.nextSalt();
        entries[2] = StringDecoder.decode(5, salt * 4 % salt != 0 ? StringDecoder.decodeRange("", 50, 21) : "");
        salt = StringDecoder.nextSalt();
        entries[3] = StringDecoder.decode(2, salt * 3 % salt != 0 ? StringDecoder.decodeSlice("", 17, 84) : "");
        ENTRY_COLUMNS = entries;

        String[] conditionals = new String[2];
        salt = StringDecoder.nextSalt();
        conditionals[0] = StringDecoder.decode(5, salt * 5 % salt == 0 ? "" : StringDecoder.decodePart("", 38, 54));
        salt = StringDecoder.nextSalt();
        conditionals[1] = StringDecoder.decode(1, salt * 5 % salt != 0 ? StringDecoder.decodeHead(5, "") : "");
        CONDITIONAL_COLUMNS = conditionals;
    }


    /**
     * Passes the controller to StartableComponent, decodes the database name with a fresh salt and
     * gives it, with the context and this store, to a new AnalyticsDbHelper held in logger.
     */
    public EventStore(UploadController controller) {
        super(controller);
        int seed = Strings.salt();
        String name = Strings.unscramble(seed * 3 % seed == 0 ? ""
                : Strings.unmask("", 126),
                3, 91);
        logger = new AnalyticsDbHelper(this, getContext(), name);
    }

    /**
     * Loads the stored counters for {@code id}, keeping them only when the stored period matches
     * {@code period}, increments the requested ones and writes them back.
     */
    public final TimingStats incrementCounters(long period, String id, boolean incrementSum, boolean incrementCount,
            boolean incrementMin, boolean incrementMax, boolean incrementLast) {
        try {
            // An empty id fails here, before any thread or started check; the id is also the only
            // selection argument of both the query and the update.
            Preconditions.checkNotEmpty(id);
            assertOnPriorityWorker();
            checkStarted();
            // This array serves the update; the query below builds its own array holding the same
            // id.
            String[] whereArgs = {id};
            // Returned as is when no row exists or the query fails, so callers then see the
            // starting values of a new TimingStats.
            TimingStats timingStats = new TimingStats();
            Cursor cursor = null;
            try {
                // openWritableDatabase logs and rethrows its own SQLiteException, which the catch
                // below then logs a second time with the id.
                SQLiteDatabase db = openWritableDatabase();
                int seed = Strings.seed();
                String table = Strings.decode(3, 19,
                        seed * 5 % seed != 0 ? Strings.unshift("", 72, 78) : "");
                // Six columns: index 0 is compared with period and indexes 1 to 5 feed the five
                // counters in the order they are read below.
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
                // A missing row is only warned about: nothing is inserted, so an id gets counters
                // only once some other code has created its row.
                if (!cursor.moveToFirst()) {
                    MessageTask warning = getLogger().warning;
                    seed = Strings.seed();
                    warning.logArgs1(Strings.decode(4, 85,
                            seed * 5 % seed == 0 ? "" : Strings.reveal(8, 86, "")), EventLogger.wrapText(id));
                    return timingStats;
                }
                // Stored counters carry over only for the same period; for a different period they
                // are dropped and the increments start from a new TimingStats. For example, stored
                // period 7 with count 3, called with period 7 and incrementCount, gives 4; called
                // with period 8 it gives the starting count plus one.
                if (cursor.getLong(0) == period) {
                    timingStats.sumDuration = cursor.getLong(1);
                    timingStats.count = cursor.getLong(2);
                    timingStats.minDuration = cursor.getLong(3);
                    timingStats.maxDuration = cursor.getLong(4);
                    timingStats.lastValue = cursor.getLong(5);
                }
                // Each flag adds exactly one to its own counter, so one call can bump several
                // counters.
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
                // The period is written back as well, so the next call with the same period keeps
                // these counters.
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
                // The update result is not checked; if the row vanished after the query, nothing
                // is written and the counters are still returned.
                db.update(updateTable, contentValues,
                        Strings.decode(5, 67,
                        seed * 5 % seed == 0 ? "" : Strings.unscramble("", 7, 18)), whereArgs);
                return timingStats;
            } catch (SQLiteException e) {
                MessageTask error = getLogger().error;
                int seed = Strings.seed();
                error.logArgs2(Strings.decode(4, 89,
                        seed * 2 % seed != 0 ? Strings.unwrap("", 48) : ""), EventLogger.wrapText(id), e);
                return timingStats;
            } finally {
                // The cursor is closed on every path, including the early returns inside the try.
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Throwable undeclared) {
            throw undeclared;
        }
    }

    /**
     * Converts one column of the current cursor row to a boxed value using Cursor.getType: integer
     * gives Long, float gives Double and string gives String; null, blob and any other type are
     * logged as errors and give null. findValue keeps that null in its record, while loadEvents
     * and getConditionalUserProperties drop such rows.
     */
    @VisibleForTesting
    public final Object getCursorValue(Cursor cursor, int i) {
        int type = cursor.getType(i);
        // Type 0 is Cursor.FIELD_TYPE_NULL; a stored null is treated as an error rather than as a
        // value.
        if (type == 0) {
            MessageTask error = getLogger().error;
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
            // Any type beyond the five Cursor constants is logged together with its number.
            if (type != 4) {
                MessageTask error = getLogger().error;
                int seed = Strings.key();
                error.logArgs1(Strings.translate(118, 3,
                        seed * 4 % seed == 0 ? "" : Strings.unwrap("", 115)), Integer.valueOf(type));
                return null;
            }
            // Only type 4, Cursor.FIELD_TYPE_BLOB, reaches here, and a blob is not accepted as a
            // value.
            MessageTask error = getLogger().error;
            int seed = Strings.key();
            error.log(Strings.translate(90, 2,
                    seed * 3 % seed != 0 ? Strings.unwrap("", 10) : ""));
            return null;
        }
    }

    /**
     * Writes a SessionRecord as one row, replacing any row that clashes on the table's unique
     * keys; the record must be non-null, and sessionCount, lastEventTime and engagementTime are
     * passed to ContentValues as they are.
     */
    public final void saveRecord(SessionRecord sessionrecord) {
        Preconditions.checkNotNull(sessionrecord);
        assertOnPriorityWorker();
        checkStarted();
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
        // Failures never propagate: a -1 insert result and a SQLiteException are both only logged
        // with the app id, and the method returns normally.
        try {
            SQLiteDatabase db = openWritableDatabase();
            seed = Strings.offset();
            // Conflict mode 5 is SQLiteDatabase.CONFLICT_REPLACE, so a clashing row is deleted and
            // this one inserted in its place.
            if (db.insertWithOnConflict(Strings.expand(5,
                    seed * 4 % seed == 0 ? "" : Strings.reveal(83, 4, "")), null, contentValues, 5) == -1L) {
                MessageTask error = getLogger().error;
                seed = Strings.offset();
                error.logArgs1(Strings.expand(6,
                        seed * 2 % seed != 0 ? Strings.unscramble("", 53, 30) : ""), EventLogger.wrapText(sessionrecord.appId));
            }
        } catch (SQLiteException e) {
            MessageTask error = getLogger().error;
            seed = Strings.offset();
            error.logArgs2(Strings.expand(4,
                    seed * 4 % seed == 0 ? "" : Strings.decode(100, 94, "")),
                    EventLogger.wrapText(sessionrecord.appId), e);
        }
    }


    /**
     * Saves AppMetadata by first updating the row selected by its package name and inserting only
     * when the update changed no row; the package name is written both as a column value and as
     * the selection argument.
     */
    public final void upsertEvent(AppMetadata metadata) {
        Preconditions.checkNotNull(metadata);
        assertOnPriorityWorker();
        checkStarted();
        ContentValues contentValues = new ContentValues();
        // Column and table names are kept encoded and decoded at each use.
        int idSeed = seed();
        contentValues.put(decode(5, (idSeed * 5) % idSeed != 0 ? shift(120, 98, "") : ""), metadata.getPackageName());
        int instanceIdSeed = seed();
        contentValues.put(decode(2, (instanceIdSeed * 3) % instanceIdSeed == 0 ? "" : rotate(111, "")), metadata.getAppInstanceId());
        int clientIdSeed = seed();
        contentValues.put(decode(2, (clientIdSeed * 4) % clientIdSeed == 0 ? "" : xor("", 65)), metadata.getGmpAppId());
        int adIdSeed = seed();
        String adIdColumn = decode(4, (adIdSeed * 2) % adIdSeed != 0 ? mix(39, 41, "") : "");
        // Each field read directly instead of through a getter is preceded by an assertion that
        // the metadata's executor is on the priority worker.
        metadata.appContext.getExecutor().assertOnPriorityWorker();
        contentValues.put(adIdColumn, metadata.adIdValue);
        int sessionCountSeed = seed();
        contentValues.put(decode(2, (sessionCountSeed * 3) % sessionCountSeed != 0 ? swap("", 109, 125) : ""), Long.valueOf(metadata.getSessionCount()));
        int firstOpenSeed = seed();
        contentValues.put(decode(2, (firstOpenSeed * 4) % firstOpenSeed == 0 ? "" : decode(105, "")), Long.valueOf(metadata.getFirstOpenTime()));
        int lastOpenSeed = seed();
        contentValues.put(decode(4, (lastOpenSeed * 3) % lastOpenSeed == 0 ? "" : rotate(94, "")), Long.valueOf(metadata.getLastOpenTime()));
        int versionNameSeed = seed();
        contentValues.put(decode(4, (versionNameSeed * 2) % versionNameSeed != 0 ? decode(95, "") : ""), metadata.getAppVersionName());
        int appStoreSeed = seed();
        contentValues.put(decode(3, (appStoreSeed * 3) % appStoreSeed == 0 ? "" : mix(80, 12, "")), metadata.getAppStore());
        int minTimeSeed = seed();
        contentValues.put(decode(5, (minTimeSeed * 2) % minTimeSeed != 0 ? scramble("", 10, 21) : ""), Long.valueOf(metadata.getMinTimeBetweenEvents()));
        int eventCountSeed = seed();
        contentValues.put(decode(5, (eventCountSeed * 4) % eventCountSeed == 0 ? "" : swap("", 71, 48)), Long.valueOf(metadata.getEventCount()));
        int measurementSeed = seed();
        // Booleans go into ContentValues as Boolean, which SQLite stores as 1 or 0; findByName
        // reads them back with getInt.
        contentValues.put(decode(5, (measurementSeed * 5) % measurementSeed != 0 ? flip("", 17) : ""), Boolean.valueOf(metadata.isMeasurementEnabled()));
        int lastSessionSeed = seed();
        String lastSessionColumn = decode(4, (lastSessionSeed * 4) % lastSessionSeed != 0 ? decode(51, "") : "");
        metadata.appContext.getExecutor().assertOnPriorityWorker();
        contentValues.put(lastSessionColumn, Long.valueOf(metadata.lastSessionTime));
        int foregroundSeed = seed();
        String foregroundColumn = decode(4, (foregroundSeed * 3) % foregroundSeed == 0 ? "" : flip("", 64));
        metadata.appContext.getExecutor().assertOnPriorityWorker();
        contentValues.put(foregroundColumn, Long.valueOf(metadata.timeOnForeground));
        int timeoutSeed = seed();
        String timeoutColumn = decode(4, (timeoutSeed * 5) % timeoutSeed == 0 ? "" : mix(12, 1, ""));
        metadata.appContext.getExecutor().assertOnPriorityWorker();
        contentValues.put(timeoutColumn, Long.valueOf(metadata.sessionTimeout));
        int lengthSeed = seed();
        String lengthColumn = decode(2, (lengthSeed * 2) % lengthSeed != 0 ? swap("", 48, 89) : "");
        metadata.appContext.getExecutor().assertOnPriorityWorker();
        contentValues.put(lengthColumn, Long.valueOf(metadata.sessionLength));
        int backgroundSeed = seed();
        String backgroundColumn = decode(1, (backgroundSeed * 5) % backgroundSeed == 0 ? "" : swap("", 100, 112));
        metadata.appContext.getExecutor().assertOnPriorityWorker();
        contentValues.put(backgroundColumn, Long.valueOf(metadata.backgroundTime));
        int lastEventSeed = seed();
        String lastEventColumn = decode(5, (lastEventSeed * 5) % lastEventSeed == 0 ? "" : mask(62, 56, ""));
        metadata.appContext.getExecutor().assertOnPriorityWorker();
        contentValues.put(lastEventColumn, Long.valueOf(metadata.lastEventTime));
        int installSeed = seed();
        contentValues.put(decode(5, (installSeed * 4) % installSeed != 0 ? flip("", 104) : ""), Long.valueOf(metadata.getInstallTime()));
        int appNameSeed = seed();
        contentValues.put(decode(4, (appNameSeed * 4) % appNameSeed != 0 ? decode(2, "") : ""), metadata.getAppName());
        int uploadSeed = seed();
        String uploadColumn = decode(4, (uploadSeed * 3) % uploadSeed == 0 ? "" : mix(48, 98, ""));
        metadata.appContext.getExecutor().assertOnPriorityWorker();
        contentValues.put(uploadColumn, Long.valueOf(metadata.lastBundleTime));
        int sessionEndSeed = seed();
        String sessionEndColumn = decode(2, (sessionEndSeed * 2) % sessionEndSeed == 0 ? "" : flip("", 78));
        metadata.appContext.getExecutor().assertOnPriorityWorker();
        contentValues.put(sessionEndColumn, Long.valueOf(metadata.sessionEndTime));
        int deepLinkSeed = seed();
        String deepLinkColumn = decode(3, (deepLinkSeed * 2) % deepLinkSeed == 0 ? "" : permute("", 83, 122));
        metadata.appContext.getExecutor().assertOnPriorityWorker();
        contentValues.put(deepLinkColumn, metadata.deepLinkUrl);
        int openCountSeed = seed();
        contentValues.put(decode(5, (openCountSeed * 2) % openCountSeed == 0 ? "" : decode(19, "")), Long.valueOf(metadata.getAppOpenCount()));
        int grantedSeed = seed();
        contentValues.put(decode(4, (grantedSeed * 3) % grantedSeed == 0 ? "" : scramble("", 101, 118)), Boolean.valueOf(metadata.isConsentGranted()));
        int revokedSeed = seed();
        contentValues.put(decode(4, (revokedSeed * 2) % revokedSeed != 0 ? swap("", 118, 102) : ""), Boolean.valueOf(metadata.isConsentRevoked()));
        int versionTagSeed = seed();
        contentValues.put(decode(2, (versionTagSeed * 4) % versionTagSeed != 0 ? mask(1, 23, "") : ""), metadata.getAppAttributionKey());
        try {
            SQLiteDatabase openWritableDatabase = openWritableDatabase();
            int tableSeed = seed();
            String table = decode(5, (tableSeed * 3) % tableSeed != 0 ? rotate(73, "") : "");
            int whereSeed = seed();
            String where = decode(3, (whereSeed * 5) % whereSeed == 0 ? "" : mask(63, 57, ""));
            String[] whereArgs = new String[1];
            whereArgs[0] = metadata.getPackageName();
            // update returns the number of rows changed, so 0 means no row exists yet for this
            // package.
            if (openWritableDatabase.update(table, contentValues, where, whereArgs) == 0) {
                int insertSeed = seed();
                // 5: replace the existing row on conflict
                if (openWritableDatabase.insertWithOnConflict(decode(3, (insertSeed * 4) % insertSeed == 0 ? "" : swap("", 118, 79)), null, contentValues, 5) == -1) {
                    MessageTask messageTask = getLogger().error;
                    int insertErrorSeed = seed();
                    messageTask.logArgs1(decode(3, (insertErrorSeed * 2) % insertErrorSeed != 0 ? decode(106, "") : ""), EventLogger.wrapText(metadata.getGmpAppId()));
                }
            }
        } catch (SQLiteException e) {
            // Errors are logged with the GMP app id and never rethrown, so callers cannot tell
            // that the save failed.
            MessageTask messageTask2 = getLogger().error;
            int updateErrorSeed = seed();
            messageTask2.logArgs2(decode(2, (updateErrorSeed * 2) % updateErrorSeed == 0 ? "" : shift(89, 7, "")), EventLogger.wrapText(metadata.getGmpAppId()), e);
        }
    }

    /**
     * Serializes an Event, gzips it and inserts it as a new row, returning true only when the
     * insert succeeds. reportOnFail is stored as 1 or 0 beside the payload.
     */
    public final boolean insertBundle(Event event, boolean reportOnFail) {
        assertOnPriorityWorker();
        checkStarted();
        Preconditions.checkNotNull(event);
        Preconditions.checkNotEmpty(event.appId);
        Preconditions.checkNotNull(event.timestamp);
        // Runs the throttled cleanup first, so expired rows go before new ones are added.
        purgeOldEntries();
        long currentTimeMillis = app.clock.currentTimeMillis();
        // Timestamps outside now plus or minus the flag window are only warned about; the event is
        // still stored. For example, with a window of 1000 and now at 50000, timestamps below
        // 49000 or above 51000 log a warning.
        if (event.timestamp < currentTimeMillis - FeatureFlags.get() || event.timestamp > FeatureFlags.get() + currentTimeMillis) {
            MessageTask messageTask = getLogger().warning;
            int timeSeed = seed();
            messageTask.logArgs3(decode(5, (timeSeed * 4) % timeSeed == 0 ? "" : swap("", 34, 108)), EventLogger.wrapText(event.appId), Long.valueOf(currentTimeMillis), event.timestamp);
        }

        byte[] bArr;
        try {
            // updateCachedSize gives the exact serialized length, so the array fits exactly and
            // checkNoSpaceLeft confirms that writeTo filled every byte.
            bArr = new byte[event.updateCachedSize()];
            CodedOutputStream output = CodedOutputStream.newInstance(bArr, bArr.length);
            event.writeTo(output);
            output.checkNoSpaceLeft();
            // Only this payload is gzipped among the stores here; loadEntries gunzips it when
            // reading back.
            bArr = getConfig().gzip(bArr);
        } catch (IOException e) {
            MessageTask messageTask2 = getLogger().error;
            int serializeErrorSeed = seed();
            messageTask2.logArgs2(decode(4, (serializeErrorSeed * 2) % serializeErrorSeed != 0 ? permute("", 14, 33) : ""), EventLogger.wrapText(event.appId), e);
            // A serialization failure stores nothing and returns false.
            return false;
        }

        MessageTask messageTask3 = getLogger().verbose;
        int sizeSeed = seed();
        // Logs the size after compression.
        messageTask3.logArgs1(decode(4, (sizeSeed * 5) % sizeSeed == 0 ? "" : shift(25, 125, "")), bArr.length);
        ContentValues contentValues = new ContentValues();
        int appIdSeed = seed();
        contentValues.put(decode(3, (appIdSeed * 3) % appIdSeed != 0 ? rotate(24, "") : ""), event.appId);
        int timestampSeed = seed();
        contentValues.put(decode(2, (timestampSeed * 5) % timestampSeed != 0 ? decode(55, "") : ""), event.timestamp);
        int dataSeed = seed();
        contentValues.put(decode(5, (dataSeed * 2) % dataSeed != 0 ? shift(85, 57, "") : ""), bArr);
        int reportSeed = seed();
        contentValues.put(decode(5, (reportSeed * 4) % reportSeed != 0 ? mask(42, 46, "") : ""), Integer.valueOf(reportOnFail ? 1 : 0));
        // The extra column is set only when present, so rows without it get the column's default.
        if (event.extra != null) {
            int extraSeed = seed();
            contentValues.put(decode(1, (extraSeed * 3) % extraSeed != 0 ? swap("", 82, 75) : ""), event.extra);
        }
        try {
            SQLiteDatabase openWritableDatabase = openWritableDatabase();
            int insertSeed = seed();
            // Plain insert with no conflict mode: a clash on a unique key makes insert return -1,
            // and the method returns false.
            if (openWritableDatabase.insert(decode(3, (insertSeed * 4) % insertSeed == 0 ? "" : shift(119, 10, "")), null, contentValues) == -1) {
                MessageTask messageTask4 = getLogger().error;
                int insertErrorSeed = seed();
                messageTask4.logArgs1(decode(2, (insertErrorSeed * 3) % insertErrorSeed == 0 ? "" : permute("", 74, 44)), EventLogger.wrapText(event.appId));
                return false;
            } else {
                return true;
            }
        } catch (SQLiteException e) {
            MessageTask messageTask5 = getLogger().error;
            int sqlErrorSeed = seed();
            messageTask5.logArgs2(decode(3, (sqlErrorSeed * 4) % sqlErrorSeed != 0 ? mask(87, 102, "") : ""), EventLogger.wrapText(event.appId), e);
            return false;
        }
    }


    /**
     * Stores an EventRecord, replacing a row with the same keys. It returns false only when a
     * record not yet stored would pass the limit of 25 rows; otherwise it returns true, including
     * when the insert fails and is only logged.
     */
    public final boolean saveEventRecord(EventRecord eventRecord) {
        Preconditions.checkNotNull(eventRecord);
        assertOnPriorityWorker();
        checkStarted();
        // The limit applies only to records not yet stored, so rewriting an existing name never
        // fails on the cap.
        if (findValue(eventRecord.appId, eventRecord.name) == null) {
            // Names accepted by EventValidator.isAllowedUnderscoreName are counted per app id, all
            // others per app id and origin, each group allowed 25 rows: with 24 counted the record
            // is stored, with 25 it is refused.
            if (EventValidator.isAllowedUnderscoreName(eventRecord.name)) {
                int t = Strings.StringDecoder.primarySeed();
                // queryLong throws a SQLiteException if its query returns no row, and that
                // exception is not caught in this method.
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
        // putTypedValue accepts only String, Long or Double and throws IllegalArgumentException
        // for any other type, or fails its check on null.
        putTypedValue(contentValues, Strings.StringDecoder.decodePrimary(1, (((t7 * 5) % t7 == 0) ? "" : Strings.StringDecoder.mix(37, 28, ""))), eventRecord.value);
        try {
            SQLiteDatabase writableDatabase = openWritableDatabase();
            int t8 = Strings.StringDecoder.primarySeed();
            // Mode 5 replaces a clashing row instead of failing.
            if (writableDatabase.insertWithOnConflict(Strings.StringDecoder.decodePrimary(3, (((t8 * 5) % t8 == 0) ? "" : Strings.StringDecoder.transpose(61, 104, ""))), null, contentValues, 5) == -1) {
                MessageTask errorLog = getLogger().error;
                int t9 = Strings.StringDecoder.primarySeed();
                errorLog.logArgs1(Strings.StringDecoder.decodePrimary(2, (((t9 * 2) % t9 == 0) ? "" : Strings.StringDecoder.mix(47, 115, ""))), EventLogger.wrapText(eventRecord.appId));
            }
        } catch (SQLiteException e) {
            MessageTask errorLog = getLogger().error;
            int t9 = Strings.StringDecoder.primarySeed();
            errorLog.logArgs2(Strings.StringDecoder.decodePrimary(1, (((t9 * 3) % t9 == 0) ? "" : Strings.StringDecoder.decodePrimary(15, ""))), EventLogger.wrapText(eventRecord.appId), e);
        }
        return true;
    }

    /**
     * Stores a ConditionalPropertyRecord, with its three optional events marshalled to byte
     * arrays, replacing any row with the same keys. A record not yet stored is refused with false
     * once 1000 rows exist for its name; every other path returns true, even after a logged insert
     * failure.
     */
    public final boolean saveConditionalUserProperty(ConditionalPropertyRecord conditionalUserProperty) {
        Preconditions.checkNotNull(conditionalUserProperty);
        assertOnPriorityWorker();
        checkStarted();
        // The lookup uses the record's name and the property's name; only when it finds nothing is
        // the 1000-row cap counted.
        if (loadConditionalProperty(conditionalUserProperty.name, conditionalUserProperty.value.name) == null) {
            int p2 = Strings.StringDecoder.secondarySeed();
            if (queryLong(Strings.StringDecoder.decodeSecondary((((p2 * 5) % p2 == 0) ? "" : Strings.StringDecoder.decodeTertiary(125, "")), 2, 87), new String[]{conditionalUserProperty.name}) >= ((long) 1000)) {
                return false;
            }
        }
        ContentValues contentValues = new ContentValues();
        int p3 = Strings.StringDecoder.secondarySeed();
        contentValues.put(Strings.StringDecoder.decodeSecondary((((p3 * 3) % p3 == 0) ? "" : Strings.StringDecoder.rotate("", 42)), 2, 89), conditionalUserProperty.name);
        int p4 = Strings.StringDecoder.secondarySeed();
        contentValues.put(Strings.StringDecoder.decodeSecondary((((p4 * 3) % p4 == 0) ? "" : Strings.StringDecoder.shuffle("", 43, 98)), 3, 42), conditionalUserProperty.origin);
        int p5 = Strings.StringDecoder.secondarySeed();
        contentValues.put(Strings.StringDecoder.decodeSecondary((((p5 * 2) % p5 == 0) ? "" : Strings.StringDecoder.decodeSecondary("", 29, 101)), 2, 22), conditionalUserProperty.value.name);
        int p6 = Strings.StringDecoder.secondarySeed();
        // The property value must be a String, Long or Double, or putTypedValue throws.
        putTypedValue(contentValues, Strings.StringDecoder.decodeSecondary((((p6 * 2) % p6 == 0) ? "" : Strings.StringDecoder.flip("", 104)), 1, 72), conditionalUserProperty.value.getValue());
        int p7 = Strings.StringDecoder.secondarySeed();
        contentValues.put(Strings.StringDecoder.decodeSecondary((((p7 * 5) % p7 == 0) ? "" : Strings.StringDecoder.rotate("", 116)), 1, 104), Boolean.valueOf(conditionalUserProperty.active));
        int p8 = Strings.StringDecoder.secondarySeed();
        contentValues.put(Strings.StringDecoder.decodeSecondary((((p8 * 4) % p8 == 0) ? "" : Strings.StringDecoder.decodeTertiary(63, "")), 3, 20), conditionalUserProperty.triggerEventName);
        int p9 = Strings.StringDecoder.secondarySeed();
        contentValues.put(Strings.StringDecoder.decodeSecondary((((p9 * 4) % p9 == 0) ? "" : Strings.StringDecoder.mix(52, 16, "")), 6, 9), Long.valueOf(conditionalUserProperty.triggerTimeout));
        int p10 = Strings.StringDecoder.secondarySeed();
        String timedOutKey = Strings.StringDecoder.decodeSecondary((((p10 * 4) % p10 == 0) ? "" : Strings.StringDecoder.scramble("", 26, 36)), 3, 16);
        // receiver of the static marshall call below
        getEventValidator();
        // marshall turns the event into bytes; queryConditionalUserProperties and
        // loadConditionalProperty unmarshal such blobs back into EventParcel objects.
        contentValues.put(timedOutKey, EventValidator.marshall(conditionalUserProperty.timedOutEvent));
        int p11 = Strings.StringDecoder.secondarySeed();
        contentValues.put(Strings.StringDecoder.decodeSecondary((((p11 * 3) % p11 == 0) ? "" : Strings.StringDecoder.scramble("", 11, 87)), 2, 53), Long.valueOf(conditionalUserProperty.creationTimestamp));
        int p12 = Strings.StringDecoder.secondarySeed();
        String triggeredKey = Strings.StringDecoder.decodeSecondary((((p12 * 4) % p12 == 0) ? "" : Strings.StringDecoder.decodeSecondary("", 94, 82)), 3, 40);
        getEventValidator();
        contentValues.put(triggeredKey, EventValidator.marshall(conditionalUserProperty.triggerEvent));
        int p13 = Strings.StringDecoder.secondarySeed();
        contentValues.put(Strings.StringDecoder.decodeSecondary((((p13 * 5) % p13 == 0) ? "" : Strings.StringDecoder.rotate("", 45)), 5, 114), Long.valueOf(conditionalUserProperty.value.timestamp));
        int p14 = Strings.StringDecoder.secondarySeed();
        contentValues.put(Strings.StringDecoder.decodeSecondary((((p14 * 4) % p14 == 0) ? "" : Strings.StringDecoder.flip("", 25)), 6, 56), Long.valueOf(conditionalUserProperty.timeToLive));
        int p15 = Strings.StringDecoder.secondarySeed();
        String expiredKey = Strings.StringDecoder.decodeSecondary((((p15 * 4) % p15 == 0) ? "" : Strings.StringDecoder.interleave(2, 28, "")), 4, 48);
        getEventValidator();
        contentValues.put(expiredKey, EventValidator.marshall(conditionalUserProperty.expiredEvent));
        try {
            SQLiteDatabase writableDatabase = openWritableDatabase();
            int p16 = Strings.StringDecoder.secondarySeed();
            if (writableDatabase.insertWithOnConflict(Strings.StringDecoder.decodeSecondary((((p16 * 5) % p16 == 0) ? "" : Strings.StringDecoder.decodePrimary(101, "")), 4, 40), null, contentValues, 5) == -1) {
                MessageTask errorLog = getLogger().error;
                int p17 = Strings.StringDecoder.secondarySeed();
                errorLog.logArgs1(Strings.StringDecoder.decodeSecondary((((p17 * 3) % p17 == 0) ? "" : Strings.StringDecoder.flip("", 28)), 4, 97), EventLogger.wrapText(conditionalUserProperty.name));
            }
        } catch (SQLiteException e) {
            MessageTask errorLog = getLogger().error;
            int p16 = Strings.StringDecoder.secondarySeed();
            errorLog.logArgs2(Strings.StringDecoder.decodeSecondary((((p16 * 3) % p16 == 0) ? "" : Strings.StringDecoder.shuffle("", 35, 22)), 4, 98), EventLogger.wrapText(conditionalUserProperty.name), e);
        }
        return true;
    }

    /**
     * Copies the event parameters into an EventMessage, serializes it without compression and
     * inserts it with eventTime and a 1 or 0 flag. Returns false on a serialization error, a -1
     * insert result or a SQLiteException.
     */
    public final boolean saveRawEvent(EventRecord2 rawEvent, long eventTime, boolean flagged) {
        assertOnPriorityWorker();
        checkStarted();
        Preconditions.checkNotNull(rawEvent);
        Preconditions.checkNotEmpty(rawEvent.appId);
        EventMessage message = new EventMessage();
        // The message's previousTimestamp field carries the event's expiryTime.
        message.previousTimestamp = Long.valueOf(rawEvent.expiryTime);
        // The array is sized by params.size() and then filled by walking the bundle's key set, so
        // both must count the same keys for every slot to be filled.
        message.properties = new EventProperty[rawEvent.params.size()];
        int i = 0;
        for (String key : rawEvent.params.bundle.keySet()) {
            EventProperty property = new EventProperty();
            message.properties[i] = property;
            property.name = key;
            Object value = rawEvent.params.bundle.get(key);
            // getConfig().setFieldValue decides which typed field of the property receives the
            // value.
            getConfig().setFieldValue(property, value);
            i++;
        }
        int size;
        byte[] bArr;
        try {
            size = message.updateCachedSize();
            bArr = new byte[size];
            CodedOutputStream writer = CodedOutputStream.newInstance(bArr, size);
            message.writeTo(writer);
            writer.checkNoSpaceLeft();
        } catch (IOException e2) {
            MessageTask errorLog = getLogger().error;
            int r = Strings.StringDecoder.tertiarySeed();
            errorLog.logArgs2(Strings.StringDecoder.decodeTertiary(3, (((r * 5) % r == 0) ? "" : Strings.StringDecoder.decodePrimary(76, ""))), EventLogger.wrapText(rawEvent.appId), e2);
            return false;
        }
        MessageTask verboseLog = getLogger().verbose;
        int r2 = Strings.StringDecoder.tertiarySeed();
        // The verbose log names the event and its serialized size.
        verboseLog.logArgs2(Strings.StringDecoder.decodeTertiary(5, (((r2 * 2) % r2 == 0) ? "" : Strings.StringDecoder.flip("", 74))), getLogFormatter().eventNameToString(rawEvent.name), size);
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
            SQLiteDatabase writableDatabase = openWritableDatabase();
            int r9 = Strings.StringDecoder.tertiarySeed();
            // Plain insert, so a key clash returns -1 and false rather than replacing a row.
            if (writableDatabase.insert(Strings.StringDecoder.decodeTertiary(3, (((r9 * 4) % r9 == 0) ? "" : Strings.StringDecoder.transpose(52, 91, ""))), null, contentValues) == -1) {
                MessageTask errorLog = getLogger().error;
                int r10 = Strings.StringDecoder.tertiarySeed();
                errorLog.logArgs1(Strings.StringDecoder.decodeTertiary(4, (((r10 * 5) % r10 == 0) ? "" : Strings.StringDecoder.decodeSecondary("", 28, 2))), EventLogger.wrapText(rawEvent.appId));
                return false;
            }
            return true;
        } catch (SQLiteException e) {
            MessageTask errorLog = getLogger().error;
            int r9 = Strings.StringDecoder.tertiarySeed();
            errorLog.logArgs2(Strings.StringDecoder.decodeTertiary(3, (((r9 * 2) % r9 == 0) ? "" : Strings.StringDecoder.decodeTertiary(68, ""))), EventLogger.wrapText(rawEvent.appId), e);
            return false;
        }
    }

    /**
     * Serializes one EventFilter and stores it under the app id, group id, filter id and event
     * name, replacing a row with the same keys. A filter without an event name is warned about and
     * refused; once the insert has run the method returns true unless a SQLiteException occurred.
     */
    public final boolean saveEventFilter(String appId, int groupId, EventFilter filter) {
        checkStarted();
        assertOnPriorityWorker();
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotNull(filter);
        // TextUtils.isEmpty treats both null and the empty string as a missing name.
        if (TextUtils.isEmpty(filter.eventName)) {
            MessageTask analyticsDbHelper = getLogger().warning;
            int t = Strings.StringDecoder.primarySeed();
            analyticsDbHelper.logArgs3(Strings.StringDecoder.decodePrimary(1, (((t * 5) % t == 0) ? "" : Strings.StringDecoder.shuffle("", 48, 100))), EventLogger.wrapText(appId), Integer.valueOf(groupId), String.valueOf(filter.id));
            return false;
        }
        byte[] bArr;
        try {
            int size = filter.updateCachedSize();
            bArr = new byte[size];
            CodedOutputStream writer = CodedOutputStream.newInstance(bArr, size);
            filter.writeTo(writer);
            writer.checkNoSpaceLeft();
        } catch (IOException e2) {
            MessageTask errorLog = getLogger().error;
            int t = Strings.StringDecoder.primarySeed();
            errorLog.logArgs2(Strings.StringDecoder.decodePrimary(4, (((t * 5) % t == 0) ? "" : Strings.StringDecoder.decodeTertiary(24, ""))), EventLogger.wrapText(appId), e2);
            return false;
        }
        ContentValues contentValues = new ContentValues();
        int t = Strings.StringDecoder.primarySeed();
        contentValues.put(Strings.StringDecoder.decodePrimary(3, (((t * 3) % t == 0) ? "" : Strings.StringDecoder.flip("", 38))), appId);
        int t2 = Strings.StringDecoder.primarySeed();
        contentValues.put(Strings.StringDecoder.decodePrimary(3, (((t2 * 2) % t2 == 0) ? "" : Strings.StringDecoder.decodeSecondary("", 1, 30))), Integer.valueOf(groupId));
        int t3 = Strings.StringDecoder.primarySeed();
        // filter.id is stored as given; loadRawEvents groups filters by the integer in the first
        // column of its own query.
        contentValues.put(Strings.StringDecoder.decodePrimary(1, (((t3 * 3) % t3 == 0) ? "" : Strings.StringDecoder.decodeSecondary("", 11, 99))), filter.id);
        int t4 = Strings.StringDecoder.primarySeed();
        contentValues.put(Strings.StringDecoder.decodePrimary(5, (((t4 * 3) % t4 == 0) ? "" : Strings.StringDecoder.transpose(97, 42, ""))), filter.eventName);
        int t5 = Strings.StringDecoder.primarySeed();
        contentValues.put(Strings.StringDecoder.decodePrimary(4, (((t5 * 2) % t5 == 0) ? "" : Strings.StringDecoder.shuffle("", 27, 105))), bArr);
        try {
            SQLiteDatabase writableDatabase = openWritableDatabase();
            int t6 = Strings.StringDecoder.primarySeed();
            if (writableDatabase.insertWithOnConflict(Strings.StringDecoder.decodePrimary(2, (((t6 * 3) % t6 == 0) ? "" : Strings.StringDecoder.interleave(22, 109, ""))), null, contentValues, 5) == -1) {
                MessageTask errorLog = getLogger().error;
                int t7 = Strings.StringDecoder.primarySeed();
                errorLog.logArgs1(Strings.StringDecoder.decodePrimary(1, (((t7 * 5) % t7 == 0) ? "" : Strings.StringDecoder.scramble("", 87, 62))), EventLogger.wrapText(appId));
            }
            return true;
        } catch (SQLiteException e) {
            MessageTask errorLog = getLogger().error;
            int t6 = Strings.StringDecoder.primarySeed();
            errorLog.logArgs2(Strings.StringDecoder.decodePrimary(3, (((t6 * 3) % t6 == 0) ? "" : Strings.StringDecoder.decodeSecondary("", 35, 42))), EventLogger.wrapText(appId), e);
            return false;
        }
    }



    /**
     * Stores a PropertyFilter keyed by its property name, the counterpart of saveEventFilter: an
     * empty name is refused with a warning, the filter is serialized into an exact-size array and
     * stored with mode 5, which replaces a clashing row. Unlike saveEventFilter it returns false
     * when the insert returns -1.
     */
    public final boolean insertOrReplaceEntry(String appExperimentName, int index, PropertyFilter entry) {
        checkStarted();
        assertOnPriorityWorker();
        Preconditions.checkNotEmpty(appExperimentName);
        Preconditions.checkNotNull(entry);
        if (TextUtils.isEmpty(entry.propertyName)) {
            MessageTask warn = getLogger().warning;
            int warnSeed = b.r.a_2.a_3.c();
            warn.logArgs3(b.r.a_2.a_3.d(79, 5,
                    warnSeed * 5 % warnSeed != 0 ? b.r.a_2.a_3.b("", 7)
                    : ""),
                    EventLogger.wrapText(appExperimentName), index, String.valueOf(entry.id));
            return false;
        }

        byte[] byteArray;
        try {
            // A serialization failure logs the name and returns false before anything is written.
            int entrySize = entry.updateCachedSize();
            byteArray = new byte[entrySize];
            CodedOutputStream codedOutputStream = CodedOutputStream.newInstance(byteArray, entrySize);
            entry.writeTo(codedOutputStream);
            codedOutputStream.checkNoSpaceLeft();
        } catch (IOException e) {
            MessageTask error = getLogger().error;
            int serializeErrorSeed = b.r.a_2.a_3.c();
            error.logArgs2(b.r.a_2.a_3.d(52, 4,
                    serializeErrorSeed * 5 % serializeErrorSeed == 0 ? ""
                    : b.r.a_2.a_3.m(92, 22, "")), EventLogger.wrapText(appExperimentName), e);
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
                codeColumnSeed * 2 % codeColumnSeed == 0 ? "" : b.r.a_2.a_3.o("", 50)), entry.id);
        int nameColumnSeed = b.r.a_2.a_3.c();
        values.put(b.r.a_2.a_3.d(78, 5,
                nameColumnSeed * 3 % nameColumnSeed == 0 ? "" : b.r.a_2.a_3.u(78, "")),
                entry.propertyName);
        int dataColumnSeed = b.r.a_2.a_3.c();
        values.put(b.r.a_2.a_3.d(36, 3,
                dataColumnSeed * 3 % dataColumnSeed == 0 ? "" : b.r.a_2.a_3.u(40, "")), byteArray);
        try {
            SQLiteDatabase database = openWritableDatabase();
            int tableSeed = b.r.a_2.a_3.c();
            // 5 = SQLiteDatabase.CONFLICT_REPLACE
            if (database.insertWithOnConflict(b.r.a_2.a_3.d(118, 3,
                    tableSeed * 3 % tableSeed != 0 ? b.r.a_2.a_3.k("", 62, 112) : ""), null,
                    values, 5) == -1L) {
                MessageTask error = getLogger().error;
                int insertErrorSeed = b.r.a_2.a_3.c();
                error.logArgs1(b.r.a_2.a_3.d(97, 5,
                        insertErrorSeed * 4 % insertErrorSeed == 0 ? ""
                        : b.r.a_2.a_3.o("", 56)), EventLogger.wrapText(appExperimentName));
                return false;
            } else {
                return true;
            }
        } catch (SQLiteException sQLiteException2) {
            MessageTask error = getLogger().error;
            int storeErrorSeed = b.r.a_2.a_3.c();
            error.logArgs2(b.r.a_2.a_3.d(110, 5,
                    storeErrorSeed * 4 % storeErrorSeed == 0 ? ""
                    : b.r.a_2.a_3.i(93, 72, "")), EventLogger.wrapText(appExperimentName), sQLiteException2);
            return false;
        }
    }

    /**
     * Serializes an EventMessage and stores it with the app id, group row id and metaFingerPrint,
     * replacing a clashing row. Returns true after a successful insert and false on a
     * serialization failure, a -1 insert result or a SQLiteException.
     */
    public final boolean insertEventRecord(String appId, Long groupRowId, long metaFingerPrint, EventMessage record) {
        assertOnPriorityWorker();
        checkStarted();
        Preconditions.checkNotNull(record);
        Preconditions.checkNotEmpty(appId);
        // groupRowId must be non-null; it is written as a Long column.
        Preconditions.checkNotNull(groupRowId);
        int entrySize;
        byte[] byteArray;
        try {
            entrySize = record.updateCachedSize();
            byteArray = new byte[entrySize];
            CodedOutputStream codedOutputStream = CodedOutputStream.newInstance(byteArray, entrySize);
            record.writeTo(codedOutputStream);
            codedOutputStream.checkNoSpaceLeft();

        } catch (IOException assertionError10) {
            MessageTask error = getLogger().error;
            int serializeErrorSeed = b.r.a_2.a_3.j();
            error.logArgs3(b.r.a_2.a_3.k(serializeErrorSeed * 2 % serializeErrorSeed != 0
                    ? b.r.a_2.a_3.k("", 77, 94)
                    : "", 5, 82),
                    EventLogger.wrapText(appId), groupRowId, assertionError10);
            return false;
        }
        MessageTask verbose = getLogger().verbose;
        int sizeSeed = b.r.a_2.a_3.j();
        // The verbose log passes the app id through eventNameToString, together with the
        // serialized size.
        verbose.logArgs2(b.r.a_2.a_3.k(sizeSeed * 2 % sizeSeed != 0 ? b.r.a_2.a_3.i(100, 114, "")
                : "", 3, 74), getLogFormatter().eventNameToString(appId), entrySize);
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
            SQLiteDatabase database = openWritableDatabase();
            int tableSeed = b.r.a_2.a_3.j();
            // 5 = SQLiteDatabase.CONFLICT_REPLACE
            if (database.insertWithOnConflict(b.r.a_2.a_3.k(tableSeed * 4 % tableSeed == 0 ? ""
                    : b.r.a_2.a_3.d(56, 97, ""), 5, 38), null, values,
                    5) == -1L) {
                MessageTask error = getLogger().error;
                int insertErrorSeed = b.r.a_2.a_3.j();
                error.logArgs1(b.r.a_2.a_3.k(insertErrorSeed * 5 % insertErrorSeed == 0
                        ? ""
                        : b.r.a_2.a_3.k("",
                        88, 81), 4, 109), EventLogger.wrapText(appId));
                return false;
            }

        } catch (SQLiteException e) {
            MessageTask error = getLogger().error;
            int storeErrorSeed = b.r.a_2.a_3.j();
            error.logArgs2(b.r.a_2.a_3.k(storeErrorSeed * 2 % storeErrorSeed != 0
                    ? b.r.a_2.a_3.o("", 7)
                    : "", 3, 46), EventLogger.wrapText(appId), e);
            return false;
        }
        return true;
    }

    /**
     * Trims the rows counted for an app once they exceed a limit read from a flag, placing the
     * caller's ids into the delete statement. Returns true only when at least one row was deleted.
     */
    public final boolean deleteEntriesByIds(String appId, List<Integer> entityIds) {
        Preconditions.checkNotEmpty(appId);
        checkStarted();
        assertOnPriorityWorker();
        // The database is opened before the try, so a failure to open propagates instead of
        // returning false.
        SQLiteDatabase writableDb = openWritableDatabase();
        final long queueCount;
        try {
            int countSeed = b.r.a_2.a_3.f();
            // Only the counting query is inside the try; a SQLiteException from the delete further
            // down reaches the caller.
            queueCount = queryLong(b.r.a_2.a_3.g(countSeed * 3 % countSeed != 0
                    ? b.r.a_2.a_3.d(38, 21, "")
                    : "", 75, 2), new String[]{appId});
        } catch (SQLiteException sQLiteException1) {
            MessageTask error = getLogger().error;
            int countErrorSeed = b.r.a_2.a_3.f();
            error.logArgs2(b.r.a_2.a_3.g(countErrorSeed * 5 % countErrorSeed == 0 ? ""
                    : b.r.a_2.a_3.m(93, 16, ""), 107, 5), EventLogger.wrapText(appId), sQLiteException1);
            return false;
        }
        // The configured limit is clamped to the range 0..2000
        final int maxEntryQueueSize = Math.max(0, Math.min(2000,
                getStore().getIntegerFlag(appId, FlagRegistry.intFlagP)));

        // Nothing is deleted while the count is at or under the limit. For example, a flag of 5000
        // is cut to 2000: with 2000 rows counted this returns false, with 2001 the method goes on.
        if (queueCount <= maxEntryQueueSize) {
            return false;
        }

        ArrayList<String> ids = new ArrayList<>();

        for (int i = 0; i < entityIds.size(); ++i) {
            Integer id = entityIds.get(i);
            // A single null id abandons the whole delete and returns false.
            if (id == null) {
                return false;
            }

            ids.add(Integer.toString(id.intValue()));
        }

        // Each id is turned into decimal text by Integer.toString before joining, so only digits
        // and minus signs reach the SQL text from the list.
        final String joined = TextUtils.join("", ids);
        String sql = "" + joined + "";
        int tableSeed = b.r.a_2.a_3.f();
        String table = b.r.a_2.a_3.g(tableSeed * 3 % tableSeed == 0 ? ""
                : b.r.a_2.a_3.g("", 19, 78), 41, 2);
        // The capacity is only a starting size; the builder grows if the decoded prefix and suffix
        // are longer.
        StringBuilder delSql = new StringBuilder(sql.length() + 140);
        int prefixSeed = b.r.a_2.a_3.f();
        StringBuilder whereBuilder = delSql.append(b.r.a_2.a_3.g(prefixSeed * 5 % prefixSeed == 0
                ? ""
                : b.r.a_2.a_3.g("", 117, 105), 46, 4)).append(sql);
        int suffixSeed = b.r.a_2.a_3.f();
        // The two placeholders are bound to the app id and the clamped limit, in that order; the
        // boolean is whether delete reported any rows.
        return writableDb.delete(table,
                whereBuilder.append(b.r.a_2.a_3.g(suffixSeed * 5 % suffixSeed == 0 ? ""
                : b.r.a_2.a_3.s(45, ""), 120, 5)).toString(),
                new String[]{appId, Integer.toString(maxEntryQueueSize)}) > 0;
    }

    /**
     * Returns the first column of the first row found for entryId, as text, or null when nothing
     * matches or the query fails; the id is bound as its decimal string.
     */
    public final String getValueById(final long entryId) {
        Cursor cursor = null;
        assertOnPriorityWorker();
        checkStarted();
        try {
            SQLiteDatabase value = openWritableDatabase();
            int querySeed = b.r.a_2.a_3.j();
            cursor = value.rawQuery(b.r.a_2.a_3.k(querySeed * 5 % querySeed == 0
                    ? ""
                    : b.r.a_2.a_3.b("", 8), 3, 115),
                    new String[]{String.valueOf(entryId)});
            // An absent row is expected here and is only logged at verbose level.
            if (!cursor.moveToFirst()) {
                MessageTask verbose = getLogger().verbose;
                int emptySeed = b.r.a_2.a_3.j();
                verbose.log(b.r.a_2.a_3.k(emptySeed * 3 % emptySeed != 0
                        ? b.r.a_2.a_3.q("", 42, 45)
                        : "", 1, 36));
                return null;
            } else {
                return cursor.getString(0);
            }
        } catch (SQLiteException e2) {
            MessageTask error = getLogger().error;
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

    /**
     * Reads stored event bundles for an app, at most rowLimit rows in the query's order,
     * gunzipping and parsing each into an Event paired with its row id. The combined payload size
     * is kept near entryLimit bytes, rows that fail to unpack or parse are skipped, and an empty
     * list is returned when there are no rows or the query fails.
     */
    public final List<Pair<Event, Long>> loadEntries(String appId, int rowLimit, int entryLimit) {
        assertOnPriorityWorker();
        checkStarted();
        // Both limits must be positive, else Preconditions throws IllegalArgumentException.
        Preconditions.checkArgument(rowLimit > 0);
        Preconditions.checkArgument(entryLimit > 0);
        Preconditions.checkNotEmpty(appId);

        Cursor cursor = null;

        SQLiteDatabase database;
        try {
            database = openWritableDatabase();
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

            // rowLimit becomes the LIMIT clause as text, so SQLite never hands back more than
            // rowLimit rows.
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

            ArrayList<Pair<Event, Long>> entries = new ArrayList<>();

            byte[] bytes;
            // Counts decompressed bytes, since the sizes below are measured after gunzip.
            int totalBytes = 0;
            // Rows are collected until their total payload size exceeds entryLimit
            do {
                long rowId = cursor.getLong(0);

                try {
                    byte[] blob = cursor.getBlob(1);
                    // Undoes the gzip that insertBundle applied.
                    bytes = getConfig().gunzip(blob);
                } catch (IOException e1) {
                    MessageTask error = getLogger().error;
                    int unpackErrorSeed = b.r.a_2.a_3.h();
                    error.logArgs2(b.r.a_2.a_3.i(4, 22,
                            unpackErrorSeed * 5 % unpackErrorSeed != 0 ? b.r.a_2.a_3.s(41, "")
                            : ""), EventLogger.wrapText(appId), e1);
                    // In a do-while, continue jumps to the loop condition, so a bad row is skipped
                    // and the cursor still advances.
                    continue;
                }

                // The first entry is always taken, even if it alone exceeds entryLimit. For
                // example, with entryLimit 100, sizes 60 then 50 give one entry, since 60 + 50 =
                // 110 is over the limit; a first size of 120 is taken and the loop then stops
                // because 120 > 100.
                if (!entries.isEmpty() && bytes.length + totalBytes > entryLimit) {
                    break;
                }

                CodedInputStream codedInputStream = CodedInputStream.newInstance(bytes, bytes.length);
                Event bundle = new Event();
                try {
                    bundle.mergeFrom(codedInputStream);
                } catch (IOException assertionError5) {
                    MessageTask error = getLogger().error;
                    int mergeErrorSeed = b.r.a_2.a_3.h();
                    error.logArgs2(b.r.a_2.a_3.i(5, 45,
                            mergeErrorSeed * 4 % mergeErrorSeed != 0
                            ? b.r.a_2.a_3.m(121, 15, "")
                            : ""), EventLogger.wrapText(appId), assertionError5);
                    continue;
                }

                // A null status column leaves the status that the parsed payload carried.
                if (!cursor.isNull(2)) {
                    bundle.status = cursor.getInt(2);
                }

                // The total grows only for rows actually added, so skipped rows do not use up the
                // byte budget.
                totalBytes += bytes.length;
                entries.add(Pair.create(bundle, Long.valueOf(rowId)));
            } while (cursor.moveToNext() && totalBytes <= entryLimit);

            return entries;
        } catch (SQLiteException e) {
            MessageTask error = getLogger().error;
            int loadErrorSeed = b.r.a_2.a_3.h();
            error.logArgs2(b.r.a_2.a_3.i(2, 71,
                    loadErrorSeed * 2 % loadErrorSeed == 0 ? ""
                    : b.r.a_2.a_3.b("", 105)), EventLogger.wrapText(appId), e);
            return Collections.emptyList();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * Loads up to 1000 EventRecords for an app, narrowed by origin and name when those are
     * non-empty; each row supplies name, timestamp, value and origin. Rows whose value
     * getCursorValue rejects are logged and skipped, and the method returns null, not an empty
     * list, when the query fails.
     */
    public final List<EventRecord> getConditionalUserProperties(String appId, String origin, String name) {
        Preconditions.checkNotEmpty(appId);
        assertOnPriorityWorker();
        checkStarted();
        List<EventRecord> results = new ArrayList<>();
        // Origin of the last row read; reported if the query fails.
        String rowOrigin = origin;
        Cursor cursor = null;
        try {
            // Arguments are added in the same order as the selection fragments appended below, so
            // the placeholders line up: app id first, then origin, then name.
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
            // The eight-argument query passes a decoded LIMIT text as its last argument, after the
            // order clause.
            cursor = openWritableDatabase().query(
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
                    // Stops after 1000 records and logs the cap; further rows are never read.
                    if (results.size() >= 1000) {
                        getLogger().error.logArgs1(Strings.StringDecoder.decode(4,
                                (check = Strings.StringDecoder.primaryGuard()) * 2 % check == 0
                                        ? "" : Strings.StringDecoder.decode(47, "")), Integer.valueOf(1000));
                        break;
                    }
                    String attributeName = cursor.getString(0);
                    long timestamp = cursor.getLong(1);
                    Object value = getCursorValue(cursor, 2);
                    rowOrigin = cursor.getString(3);
                    if (value == null) {
                        getLogger().error.logArgs3(Strings.StringDecoder.decode(5,
                                (check = Strings.StringDecoder.primaryGuard()) * 4 % check == 0
                                        ? "" : Strings.StringDecoder.decodePair(87, 26, "")),
                                EventLogger.wrapText(appId), rowOrigin, name);
                    } else {
                        results.add(new EventRecord(appId, rowOrigin, attributeName, timestamp, value));
                    }
                } while (cursor.moveToNext());
            }
            // An app with no matching rows gets an empty list here.
            return results;
        } catch (SQLiteException e) {
            int check;
            getLogger().error.logArgs3(Strings.StringDecoder.decode(5,
                    (check = Strings.StringDecoder.primaryGuard()) * 4 % check != 0
                            ? Strings.StringDecoder.decode(47, "") : ""),
                    EventLogger.wrapText(appId), rowOrigin, e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Runs a caller-supplied selection over the conditional property table and turns each row into
     * a ConditionalPropertyRecord with its UserAttributeParcel; whereClause and whereArgs go to
     * SQLite unchanged. At most 1000 records are returned, and a SQLiteException yields an empty
     * list.
     */
    public final List<ConditionalPropertyRecord> queryConditionalUserProperties(String whereClause, String[] whereArgs) {
        assertOnPriorityWorker();
        checkStarted();
        List<ConditionalPropertyRecord> results = new ArrayList<>();
        Cursor cursor = null;
        try {
            int check;
            cursor = openWritableDatabase().query(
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
                    // The cap is checked before a row is read, so exactly 1000 records can be
                    // returned and the 1001st row triggers the log.
                    if (results.size() >= 1000) {
                        getLogger().error.logArgs1(Strings.StringDecoder.decodeKeyed(
                                (check = Strings.StringDecoder.secondaryGuard()) * 5 % check != 0
                                        ? Strings.StringDecoder.decodePair(18, 99, "") : "", 4), Integer.valueOf(1000));
                        break;
                    }
                    String recordAppId = cursor.getString(0);
                    String recordOrigin = cursor.getString(1);
                    String attributeName = cursor.getString(2);
                    // The value may be null here; unlike getConditionalUserProperties, this loop
                    // keeps such rows.
                    Object value = getCursorValue(cursor, 3);
                    boolean active = cursor.getInt(4) != 0;
                    String triggerName = cursor.getString(5);
                    long timeout = cursor.getLong(6);
                    // Each of the three blob columns is unmarshalled into an EventParcel through
                    // its CREATOR by the config component.
                    EventParcel timeoutEvent = getConfig().unmarshal(cursor.getBlob(7), EventParcel.CREATOR);
                    long createdAt = cursor.getLong(8);
                    EventParcel triggerEvent = getConfig().unmarshal(cursor.getBlob(9), EventParcel.CREATOR);
                    long attributeTimestamp = cursor.getLong(10);
                    long triggeredAt = cursor.getLong(11);
                    EventParcel expiryEvent = getConfig().unmarshal(cursor.getBlob(12), EventParcel.CREATOR);
                    // The parcel gets the attribute name, the timestamp from column 10, the value
                    // and the origin.
                    UserAttributeParcel attribute = new UserAttributeParcel(attributeName, attributeTimestamp, value, recordOrigin);
                    results.add(new ConditionalPropertyRecord(recordAppId, recordOrigin, attribute, createdAt, active,
                            triggerName, triggerEvent, timeout, timeoutEvent, triggeredAt, expiryEvent));
                } while (cursor.moveToNext());
            }
            return results;
        } catch (SQLiteException e) {
            int check;
            getLogger().error.logArgs1(Strings.StringDecoder.decodeKeyed(
                    (check = Strings.StringDecoder.secondaryGuard()) * 4 % check == 0
                            ? "" : Strings.StringDecoder.decodeRange("", 9, 76), 1), e);
            return Collections.emptyList();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }



    /**
     * Loads the EventRecords stored for key, returning an empty list when there are none and null
     * on a SQLiteException. Each row supplies name, origin, timestamp and value; rows whose value
     * getCursorValue rejects are logged and dropped.
     */
    public final List<EventRecord> loadEvents(String key) {
        Preconditions.checkNotEmpty(key);
        checkStarted();
        checkStarted();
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
            // The last argument is the decoded LIMIT text, which bounds how many rows are read.
            cursor = database.query(table, columns, selection, selectionArgs, null, null, orderBy,
                    StringDecoder.decode(seed8 * 3 % seed8 == 0 ? "" : StringDecoder.unscramble("", 33), 3));
            if (!cursor.moveToFirst()) {
                return arrayList;
            }
            do {
                String firstText = cursor.getString(0);
                String secondText = cursor.getString(1);
                // A null origin becomes an empty string, so the record always receives text.
                if (secondText == null) {
                    secondText = "";
                }
                long number = cursor.getLong(2);
                Object value = getCursorValue(cursor, 3);
                if (value == null) {
                    MessageTask error = getLogger().error;
                    int seed = StringDecoder.seed();
                    error.logArgs1(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.unmask(88, 71, ""), 4), EventLogger.wrapText(key));
                } else {
                    // Constructor order is app id, origin, name, timestamp, value, the same as in
                    // the other loaders.
                    arrayList.add(new EventRecord(key, secondText, firstText, number, value));
                }
            } while (cursor.moveToNext());
            return arrayList;
        } catch (SQLiteException e) {
            MessageTask error = getLogger().error;
            int seed = StringDecoder.seed();
            error.logArgs2(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.unmask(102, 104, "") : "", 2), EventLogger.wrapText(key), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Deletes rows for key with a second argument taken from a flag clamped to 0..1,000,000, and
     * returns the number of rows deleted, or 0 after a logged SQLiteException. For example, a flag
     * of 2,500,000 is bound as 1000000 and a negative flag as 0.
     */
    public final long deleteRecords(String key) {
        Preconditions.checkNotEmpty(key);
        checkStarted();
        checkStarted();
        try {
            SQLiteDatabase database = openWritableDatabase();
            String limitArg = String.valueOf(Math.max(0, Math.min(1000000, getStore().getIntegerFlag(key, FlagRegistry.intFlagZ))));
            int token1 = StringDecoder.token();
            String table = StringDecoder.unscramble(token1 * 5 % token1 != 0 ? StringDecoder.unmask(118, 107, "") : "", 1);
            int token2 = StringDecoder.token();
            String whereClause = StringDecoder.unscramble(token2 * 4 % token2 == 0 ? "" : StringDecoder.decipher(48, 2, ""), 2);
            return (long) database.delete(table, whereClause, new String[]{key, limitArg});
        } catch (SQLiteException e) {
            MessageTask error = getLogger().error;
            int token = StringDecoder.token();
            error.logArgs2(StringDecoder.unscramble(token * 3 % token != 0 ? StringDecoder.untangle("", 8, 32) : "", 3), EventLogger.wrapText(key), e);
            return 0;
        }
    }

    /**
     * Returns the blob of the first row matching key, or null when nothing matches or the query
     * fails.
     */
    public final byte[] loadBlob(String key) {
        Preconditions.checkNotEmpty(key);
        checkStarted();
        checkStarted();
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
            // A second matching row is logged as an error, but the first row's blob is still
            // returned.
            if (cursor.moveToNext()) {
                MessageTask error = getLogger().error;
                int nonce = StringDecoder.nonce();
                error.logArgs1(StringDecoder.unmask(4, 74, nonce * 3 % nonce == 0 ? "" : StringDecoder.unmask(57, 6, "")), EventLogger.wrapText(key));
            }
            return blob;
        } catch (SQLiteException e) {
            MessageTask error = getLogger().error;
            int nonce = StringDecoder.nonce();
            error.logArgs2(StringDecoder.unmask(2, 92, nonce * 3 % nonce == 0 ? "" : StringDecoder.unscramble("", 67)), EventLogger.wrapText(key), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Maps the integer first column to a PackedLongMessage parsed from the blob in the second
     * column, for every row matching key. Unparsable rows are logged and skipped; no rows and a
     * query failure both return null rather than an empty map.
     */
    public final Map<Integer, PackedLongMessage> loadEntryMap(String key) {
        checkStarted();
        checkStarted();
        Preconditions.checkNotEmpty(key);
        // The database is opened outside the try, so a failure to open reaches the caller.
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
            ArrayMap<Integer, PackedLongMessage> entries = new ArrayMap<>();
            do {
                int i = cursor.getInt(0);
                byte[] blob = cursor.getBlob(1);
                CodedInputStream input = CodedInputStream.newInstance(blob, blob.length);
                PackedLongMessage packedLongMessage = new PackedLongMessage();
                try {
                    packedLongMessage.mergeFrom(input);
                } catch (IOException e) {
                    MessageTask error = getLogger().error;
                    int token = StringDecoder.token();
                    error.logArgs3(StringDecoder.unscramble(token * 3 % token != 0 ? StringDecoder.restore(44, "") : "", 5), EventLogger.wrapText(key), i, e);
                    continue;
                }
                // A repeated integer key overwrites the earlier message, so the last parsed row
                // for it wins.
                entries.put(i, packedLongMessage);
            } while (cursor.moveToNext());
            return entries;
        } catch (SQLiteException e) {
            MessageTask error = getLogger().error;
            int token = StringDecoder.token();
            error.logArgs2(StringDecoder.unscramble(token * 5 % token != 0 ? StringDecoder.unpack("", 12, 102) : "", 3), EventLogger.wrapText(key), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Deletes the rows whose ids are in the list, only when the database file already exists, so
     * an early call never creates one. The list must be non-null and non-empty. A count query runs
     * first and logs at info level when it finds matching rows; the delete runs either way.
     */
    @VisibleForTesting
    public final void deleteByIds(List<Long> list) {
        checkStarted();
        checkStarted();
        Preconditions.checkNotNull(list);
        Preconditions.checkNotZero(list.size());
        if (databaseExists()) {
            // Long values join as decimal text, so the id list placed into both statements holds
            // only numbers.
            String join = TextUtils.join("", list);
            String idList = new StringBuilder(String.valueOf(join).length() + 2).append("").append(join).append("").toString();
            StringBuilder countQuery = new StringBuilder(String.valueOf(idList).length() + 80);
            int salt1 = StringDecoder.salt();
            countQuery.append(StringDecoder.decipher(85, 2, salt1 * 3 % salt1 != 0 ? StringDecoder.untangle("", 77, 42) : "")).append(idList);
            int salt2 = StringDecoder.salt();
            // queryLong throws when its query returns no row, and that exception is not caught in
            // this method.
            if (queryLong(countQuery.append(StringDecoder.decipher(87, 2, salt2 * 4 % salt2 == 0 ? "" : StringDecoder.unscramble("", 39))).toString(), null) > 0) {
                MessageTask status = getLogger().info;
                int salt3 = StringDecoder.salt();
                status.log(StringDecoder.decipher(5, 3, salt3 * 4 % salt3 != 0 ? StringDecoder.unmask(66, 3, "") : ""));
            }
            try {
                SQLiteDatabase database = openWritableDatabase();
                StringBuilder deleteQuery = new StringBuilder(String.valueOf(idList).length() + 127);
                int salt4 = StringDecoder.salt();
                deleteQuery.append(StringDecoder.decipher(12, 4, salt4 * 3 % salt4 == 0 ? "" : StringDecoder.unpack("", 44, 38))).append(idList);
                int salt5 = StringDecoder.salt();
                // execSQL returns nothing, so how many rows went is not known; failures are logged
                // and not rethrown.
                database.execSQL(deleteQuery.append(StringDecoder.decipher(93, 5, salt5 * 3 % salt5 == 0 ? "" : StringDecoder.decipher(124, 98, ""))).toString());
            } catch (SQLiteException e) {
                MessageTask error = getLogger().error;
                int salt6 = StringDecoder.salt();
                error.logArgs1(StringDecoder.decipher(110, 5, salt6 * 5 % salt6 == 0 ? "" : StringDecoder.unscramble("", 45)), e);
            }
        }
    }


    // Table, column and selection names throughout are decoded at run time.
    public final SessionRecord findEntry(String id, String name) {
        // Loads the SessionRecord keyed by id and name, or null when none exists or the query
        // fails; extra matching rows are logged and the first row is used.
        Preconditions.checkNotEmpty(id);
        Preconditions.checkNotEmpty(name);
        assertOnPriorityWorker();
        checkStarted();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = openWritableDatabase();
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
            // Column 3 falls back to 0 when null, while columns 4 to 6 keep null as null Longs.
            long column3 = cursor.isNull(3) ? 0L : cursor.getLong(3);
            Long column4 = cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4));
            Long column5 = cursor.isNull(5) ? null : Long.valueOf(cursor.getLong(5));
            Long column6 = cursor.isNull(6) ? null : Long.valueOf(cursor.getLong(6));
            // Only a stored 1 reads as true, any other number as false, matching saveRecord, which
            // writes 1 or null.
            Boolean column7 = cursor.isNull(7) ? null : Boolean.valueOf(cursor.getLong(7) == 1L);
            SessionRecord record = new SessionRecord(id, name, column0, column1, column2, column3, column4, column5, column6, column7);
            if (cursor.moveToNext()) {
                MessageTask error = getLogger().error;
                key = Strings.StringDecoder.guardValue();
                error.logArgs1(Strings.StringDecoder.decode(key * 3 % key == 0
                        ? ""
                        : Strings.StringDecoder.decodePair(41, 44, ""), 12, 3), EventLogger.wrapText(id));
            }
            return record;
        } catch (SQLiteException e) {
            MessageTask error = getLogger().error;
            int key = Strings.StringDecoder.guardValue();
            error.logArgs3(Strings.StringDecoder.decode(key * 2 % key != 0 ? Strings.StringDecoder.decodeSimple("", 36)
                    : "", 71, 5), EventLogger.wrapText(id), getLogFormatter().eventNameToString(name), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Deletes the rows keyed by id and name and logs how many were removed; a SQLiteException is
     * logged with both keys and not rethrown.
     */
    public final void deleteEntry(String id, String name) {
        Preconditions.checkNotEmpty(id);
        Preconditions.checkNotEmpty(name);
        assertOnPriorityWorker();
        checkStarted();
        try {
            SQLiteDatabase database = openWritableDatabase();
            int key = Strings.StringDecoder.guardSeed();
            String table = Strings.StringDecoder.decodeKeyed(3,
                    key * 2 % key != 0 ? Strings.StringDecoder.decodeKeyed(42, "")
                    : "");
            key = Strings.StringDecoder.guardSeed();
            int deleted = database.delete(table,
                    Strings.StringDecoder.decodeKeyed(6,
                    key * 3 % key != 0 ? Strings.StringDecoder.decodeIndexed(115, "")
                    : ""), new String[]{id, name});
            MessageTask verbose = getLogger().verbose;
            key = Strings.StringDecoder.guardSeed();
            verbose.logArgs1(Strings.StringDecoder.decodeKeyed(4, key * 5 % key == 0 ? "" : Strings.StringDecoder.decodeShifted("", 22)),
                    deleted);
        } catch (SQLiteException e) {
            MessageTask error = getLogger().error;
            int key = Strings.StringDecoder.guardSeed();
            error.logArgs3(Strings.StringDecoder.decodeKeyed(3,
                    key * 3 % key != 0 ? Strings.StringDecoder.decodeIndexed(53, "") : ""),
                    EventLogger.wrapText(id), getLogFormatter().paramNameToString(name), e);
        }
    }

    /**
     * Returns the EventRecord for id and name, built from the timestamp, value and origin columns,
     * or null when none exists or on error. A null value from getCursorValue is kept in the
     * record. saveEventRecord uses a null result from here to decide whether the row cap applies.
     */
    public final EventRecord findValue(String id, String name) {
        Preconditions.checkNotEmpty(id);
        Preconditions.checkNotEmpty(name);
        assertOnPriorityWorker();
        checkStarted();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = openWritableDatabase();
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
            Object value = getCursorValue(cursor, 1);
            String column2 = cursor.getString(2);
            EventRecord record = new EventRecord(id, column2, name, column0, value);
            // Extra rows are logged as an error; the record from the first row is still returned.
            if (cursor.moveToNext()) {
                MessageTask error = getLogger().error;
                key = Strings.StringDecoder.guardSeed();
                error.logArgs1(Strings.StringDecoder.decodeKeyed(2,
                        key * 2 % key == 0
                        ? ""
                        : Strings.StringDecoder.decodeIndexed(78, "")), EventLogger.wrapText(id));
            }
            return record;
        } catch (SQLiteException e) {
            MessageTask error = getLogger().error;
            int key = Strings.StringDecoder.guardSeed();
            error.logArgs3(Strings.StringDecoder.decodeKeyed(3,
                    key * 5 % key != 0 ? Strings.StringDecoder.decodeRanged("", 99, 58)
                    : ""), EventLogger.wrapText(id), getLogFormatter().paramNameToString(name), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Runs a fixed query with no arguments and returns the first column of the first row, or null
     * when there are no rows or the query fails. Its only thread check is the one inside
     * openWritableDatabase, and it makes no started check.
     */
    public final String readFirstString() {
        SQLiteDatabase database = openWritableDatabase();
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
            MessageTask error = getLogger().error;
            int key = Strings.StringDecoder.guardBase();
            error.logArgs1(Strings.StringDecoder.decodeRanged(key * 3 % key == 0 ? ""
                    : Strings.StringDecoder.decode("", 71, 10), 4, 37), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Deletes expired rows at most once per interval set by a long flag, timing runs with
     * elapsedRealtime kept in the retryTimer of the ad id preferences. insertBundle calls this
     * before each insert. A missing database file returns at once, so this never creates one.
     */
    public final void purgeOldEntries() {
        assertOnPriorityWorker();
        checkStarted();
        if (!databaseExists()) {
            return;
        }
        long lastRun = getAdIdPreferences().retryTimer.getValue();
        long elapsedRealtime = app.clock.elapsedRealtime();
        // Math.abs makes a clock that moved backwards count as elapsed time too. For example,
        // lastRun 10000 and now 2000 give 8000, which triggers a purge if the interval is under
        // 8000.
        if (Math.abs(elapsedRealtime - lastRun) > FlagRegistry.longFlagI.getValue().longValue()) {
            // The timer is stored before the delete, so the next call within the interval skips
            // even if this delete fails.
            getAdIdPreferences().retryTimer.setValue(elapsedRealtime);
            assertOnPriorityWorker();
            checkStarted();
            if (databaseExists()) {
                SQLiteDatabase database = openWritableDatabase();
                // Arguments are the current wall-clock time and the same window flag that
                // insertBundle uses to check timestamps.
                String[] args = {String.valueOf(app.clock.currentTimeMillis()), String.valueOf(FeatureFlags.get())};
                int key = Strings.StringDecoder.guardCount();
                String table = Strings.StringDecoder.decodeShifted(key * 4 % key != 0
                        ? Strings.StringDecoder.decodeMasked(120, 29, "") : "", 5);
                key = Strings.StringDecoder.guardCount();
                int deleted = database.delete(table,
                        Strings.StringDecoder.decodeShifted(key * 4 % key == 0
                        ? ""
                        : Strings.StringDecoder.decodeShifted("",
                        91), 2), args);
                // Only a purge that removed rows is logged.
                if (deleted > 0) {
                    MessageTask verbose = getLogger().verbose;
                    key = Strings.StringDecoder.guardCount();
                    verbose.logArgs1(Strings.StringDecoder.decodeShifted(key * 3 % key != 0
                            ? Strings.StringDecoder.decodePair(110, 21, "")
                            : "", 5), deleted);
                }
            }
        }
    }

    /**
     * Returns the first column of the first row of a fixed query, or -1 when there is no row or
     * the query fails; callers cannot tell those two cases apart.
     */
    public final long readFirstLong() {
        Cursor cursor = null;
        try {
            SQLiteDatabase database = openWritableDatabase();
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
            MessageTask error = getLogger().error;
            int key = Strings.StringDecoder.guardValue();
            error.logArgs1(Strings.StringDecoder.decode(key * 5 % key != 0
                    ? Strings.StringDecoder.decodeShifted("",
                    101) : "", 24, 1), e);
            return -1L;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Checks for the database file through Context.getDatabasePath without opening it, which is
     * why deleteByIds and purgeOldEntries test this before touching the database.
     */
    public final boolean databaseExists() {
        Context context = this.owner.appContext2.context;
        int key = Strings.StringDecoder.guardCount();
        return context.getDatabasePath(Strings.StringDecoder.decodeShifted(key * 4 % key != 0
                ? Strings.StringDecoder.decodeRanged("", 64, 46) : "",
                5)).exists();
    }



    /**
     * Loads a conditional user property, or null if none is stored.
     */
    public final ConditionalPropertyRecord loadConditionalProperty(String packageName,
            String propertyName) {
        // Reads one row keyed by package and property name through an 11-column projection; extra
        // matching rows are logged and the first row wins, and a SQLiteException yields null.
        // saveConditionalUserProperty uses a null result here to decide whether its 1000-row cap
        // applies.
        Preconditions.checkNotEmpty(packageName);
        Preconditions.checkNotEmpty(propertyName);
        assertOnPriorityWorker();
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
            // The value may come back null from getCursorValue and is kept in the parcel.
            Object value = getCursorValue(cursor, 1);
            boolean active = cursor.getInt(2) != 0;
            String triggerEventName = cursor.getString(3);
            long triggerTimeout = cursor.getLong(4);
            // Blob columns become EventParcel objects through the config component, the reverse of
            // the marshall calls in saveConditionalUserProperty.
            EventParcel timedOutEvent = getConfig().unmarshal(cursor.getBlob(5), EventParcel.CREATOR);
            long creationTimestamp = cursor.getLong(6);
            EventParcel triggeredEvent = getConfig().unmarshal(cursor.getBlob(7), EventParcel.CREATOR);
            long triggeredTimestamp = cursor.getLong(8);
            long timeToLive = cursor.getLong(9);
            EventParcel expiredEvent = getConfig().unmarshal(cursor.getBlob(10), EventParcel.CREATOR);
            UserAttributeParcel property = new UserAttributeParcel(propertyName, triggeredTimestamp, value, origin);
            ConditionalPropertyRecord record = new ConditionalPropertyRecord(packageName, origin, property,
                    creationTimestamp, active, triggerEventName, triggeredEvent, triggerTimeout,
                    timedOutEvent, timeToLive, expiredEvent);
            if (cursor.moveToNext()) {
                MessageTask log = getLogger().error;
                int seed = StringDecoder.baseSeed();
                log.logArgs2(StringDecoder.decodeRotated(seed * 4 % seed == 0 ? ""
                                : StringDecoder.reveal("", 99), 5, 77),
                        EventLogger.wrapText(packageName), getLogFormatter().sanitizeUserPropertyName(propertyName));
            }
            return record;
        } catch (SQLiteException ex) {
            MessageTask log = getLogger().error;
            int seed = StringDecoder.baseSeed();
            log.logArgs3(StringDecoder.decodeRotated(seed * 4 % seed != 0
                            ? StringDecoder.decodeMasked("", 75, 13) : "", 5, 4),
                    EventLogger.wrapText(packageName), getLogFormatter().sanitizeUserPropertyName(propertyName), ex);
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
        // Returns the number of rows deleted for the package and property name, or 0 after a
        // logged SQLiteException.
        Preconditions.checkNotEmpty(packageName);
        Preconditions.checkNotEmpty(name);
        assertOnPriorityWorker();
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
            MessageTask log = getLogger().error;
            int seedR3 = StringDecoder.shiftSeed();
            log.logArgs3(StringDecoder.restore(4,
                    seedR3 * 3 % seedR3 == 0 ? "" : StringDecoder.recover(1, "")), EventLogger.wrapText(packageName),
                    getLogFormatter().sanitizeUserPropertyName(name), ex);
            return 0;
        }
    }

    /**
     * Loads the stored event filters for the given app and name, grouped by the integer id of each row.
     */
    public final Map<Integer, List<EventFilter>> loadRawEvents(String packageName, String eventName) {
        // Each matching blob is parsed into an EventFilter and appended to the list for its row's
        // key, so filters sharing a key keep cursor order. No match gives an empty map, a query
        // failure gives null, and corrupt blobs are logged and skipped.
        ensureInitialized();
        assertOnPriorityWorker();
        Preconditions.checkNotEmpty(packageName);
        Preconditions.checkNotEmpty(eventName);
        ArrayMap<Integer, List<EventFilter>> arrayMap = new ArrayMap<>();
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
                // Collections.emptyMap cannot be modified, unlike the ArrayMap returned when rows
                // exist, so callers must not add to this result.
                return Collections.emptyMap();
            }
            do {
                byte[] blob = cursor.getBlob(1);
                CodedInputStream reader = CodedInputStream.newInstance(blob, blob.length);
                EventFilter eventFilter = new EventFilter();
                try {
                    eventFilter.mergeFrom(reader);
                } catch (IOException e) {
                    MessageTask log = getLogger().error;
                    int itr5 = StringDecoder.mixSeed();
                    log.logArgs2(StringDecoder.unscramble(2, 125,
                                    itr5 * 2 % itr5 == 0 ? "" : StringDecoder.unshuffle(14, 114, "")),
                            EventLogger.wrapText(packageName), e);
                    // continue moves to the do-while condition, so the cursor still advances past
                    // the bad row.
                    continue;
                }
                // The key is read only after a successful parse, so a corrupt row never creates an
                // empty list.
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
            MessageTask log = getLogger().error;
            int itr6 = StringDecoder.mixSeed();
            log.logArgs2(StringDecoder.unscramble(1, 12,
                            itr6 * 4 % itr6 == 0 ? "" : StringDecoder.recover(68, "")),
                    EventLogger.wrapText(packageName), e);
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
        // Groups rows the same way as loadRawEvents, but parses the PropertyFilter blobs that
        // insertOrReplaceEntry stored; no rows give an empty map and a query failure gives null.
        ensureInitialized();
        assertOnPriorityWorker();
        Preconditions.checkNotEmpty(packageName);
        Preconditions.checkNotEmpty(eventName);
        ArrayMap<Integer, List<PropertyFilter>> arrayMap = new ArrayMap<>();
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
                CodedInputStream reader = CodedInputStream.newInstance(blob, blob.length);
                PropertyFilter propertyFilter = new PropertyFilter();
                try {
                    propertyFilter.mergeFrom(reader);
                } catch (IOException e4) {
                    MessageTask log = getLogger().error;
                    int itr5 = StringDecoder.offsetSeed();
                    log.logArgs2(StringDecoder.decodeShifted(itr5 * 4 % itr5 != 0
                                    ? StringDecoder.recover(65, "") : "", 101, 3),
                            EventLogger.wrapText(packageName), e4);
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
            MessageTask log = getLogger().error;
            int itr6 = StringDecoder.offsetSeed();
            log.logArgs2(StringDecoder.decodeShifted(itr6 * 4 % itr6 != 0
                            ? StringDecoder.decodeShifted("", 21, 75) : "", 46, 2),
                    EventLogger.wrapText(packageName), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * Increments the counter column {@code eventName} of the row for {@code appId},
     * creating the row first if needed, and returns the previous counter value.
     */
    @VisibleForTesting
    public final long insertOrGetId(String appId, String eventName) {
        // Runs inside a transaction: reads the counter, creates the app's row with zero counters
        // if missing, writes the counter plus one and commits only when that update changed a row.
        // For example, a stored 4 becomes 5 and 4 is returned; with no row the insert runs, 1 is
        // written and 0 returned.
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotEmpty(eventName);
        assertOnPriorityWorker();
        checkStarted();
        SQLiteDatabase database = openWritableDatabase();
        database.beginTransaction();
        long tableId = 0;
        try {
            // eventName is spliced into the SQL text as a column name, not bound as an argument,
            // so it must be a valid column of that table.
            StringBuilder query = new StringBuilder(32 + eventName.length());
            int a = StringCodec.seed();
            query.append(StringCodec.decode(a * 3 % a == 0 ? "" : StringCodec.unmaskRange("", 102, 63), 1));
            query.append(eventName);
            int a1 = StringCodec.seed();
            query.append(StringCodec.decode(a1 * 3 % a1 == 0 ? "" : StringCodec.unshiftWith(2, 70, ""), 3));
            // -1 marks a missing row; queryLongOrDefault still rethrows other SQLite errors, which
            // the catch below handles.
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
                    MessageTask log = getLogger().error;
                    int a6 = StringCodec.seed();
                    log.logArgs2(StringCodec.decode(a6 * 2 % a6 == 0 ? "" : StringCodec.unmaskWith(38, 111, ""), 3), EventLogger.wrapText(appId), eventName);
                    // Returning before setTransactionSuccessful makes endTransaction in finally
                    // roll back.
                    return -1;
                }
                result = 0;
            }
            tableId = result;
            ContentValues values = new ContentValues();
            int a7 = StringCodec.seed();
            values.put(StringCodec.decode(a7 * 3 % a7 != 0 ? StringCodec.unmaskRange("", 7, 8) : "", 2), appId);
            // The counter column is again named by eventName itself.
            values.put(eventName, result + 1);
            int a8 = StringCodec.seed();
            String table = StringCodec.decode(a8 * 3 % a8 == 0 ? "" : StringCodec.decode("", 108), 6);
            int a9 = StringCodec.seed();
            int updated = database.update(table, values, StringCodec.decode(a9 * 3 % a9 == 0 ? "" : StringCodec.unmask("", 9), 2), new String[]{appId});
            // Zero rows updated also returns -1 and rolls back, including the row inserted just
            // above.
            if (updated == 0L) {
                MessageTask log = getLogger().error;
                int a6 = StringCodec.seed();
                log.logArgs2(StringCodec.decode(a6 * 2 % a6 != 0 ? StringCodec.decodeRange("", 14, 37) : "", 1), EventLogger.wrapText(appId), eventName);
                return -1;
            }
            // Marks the work for commit; endTransaction in finally performs it.
            database.setTransactionSuccessful();
            return result;
        } catch (SQLiteException e) {
            MessageTask log = getLogger().error;
            int a = StringCodec.seed();
            log.logArgs3(StringCodec.decode(a * 4 % a != 0 ? StringCodec.unshiftWith(78, 65, "") : "", 3), EventLogger.wrapText(appId), eventName, e);
        } finally {
            database.endTransaction();
        }

        return tableId;
    }

    @VisibleForTesting
    /** Failed uploads stay queued: the rows of the ids are kept and go out again with the next upload. */
    public final void retryLater(List<Long> ids) {
        assertOnPriorityWorker();
        checkStarted();
        Preconditions.checkNotNull(ids);
    }

    /**
     * Every database access here goes through this method: it asserts the priority worker, asks
     * the helper for the writable database and, on failure, logs and rethrows the same
     * SQLiteException so the callers' own catch blocks see it.
     */
    public final SQLiteDatabase openWritableDatabase() {
        assertOnPriorityWorker();
        try {
            return logger.getWritableDatabase();
        } catch (SQLiteException e) {
            MessageTask log = getLogger().error;
            int a = StringCodec.seed();
            log.logArgs1(StringCodec.decode(a * 2 % a != 0 ? StringCodec.unmask("", 74) : "", 3), e);
            throw e;
        }
    }

    /**
     * Serializes an Event, hashes the bytes into a long and stores app id, hash and bytes,
     * returning the hash. Serialization and SQLite failures are logged and rethrown. If no
     * MessageDigest is available the hash stays 0 and the bytes are still stored under it.
     */
    public final long storeHashedMessage(Event topic) throws IOException {
        byte[] bytes;
        assertOnPriorityWorker();
        checkStarted();
        Preconditions.checkNotNull(topic);
        Preconditions.checkNotEmpty(topic.appId);
        try {
            int size = topic.updateCachedSize();
            bytes = new byte[size];
            CodedOutputStream output = CodedOutputStream.newInstance(bytes, size);
            topic.writeTo(output);
            output.checkNoSpaceLeft();
        } catch (IOException e) {
            MessageTask log = getLogger().error;
            int j = StringCodec.rangeSeed();
            log.logArgs2(StringCodec.decodeRange(j * 4 % j == 0 ? "" : StringCodec.decodeRange("", 49, 94), 2, 4), EventLogger.wrapText(topic.appId), e);
            throw e;
        }

        long hashedMessage = 0;
        ComponentBase component = getConfig();
        Preconditions.checkNotNull(bytes);
        component.getExecutor().assertOnPriorityWorker();

        MessageDigest digest = EventValidator.getMessageDigest();
        if (digest == null) {
            MessageTask log = component.getLogger().error;
            int j = StringCodec.rangeSeed();
            log.log(StringCodec.decodeRange(j * 4 % j != 0 ? StringCodec.unshiftRange("", 55, 77) : "", 3, 17));
        } else {
            // bytesToLong reduces the digest bytes to the long used as the stored key.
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
            // Conflict mode 4 is SQLiteDatabase.CONFLICT_IGNORE: when a row clashes on a unique
            // key the existing row stays and this insert is dropped; the result is not checked, so
            // the hash is returned either way.
            database.insertWithOnConflict(StringCodec.decodeRange(j3 * 2 % j3 == 0 ? ""
                    : StringCodec.decodeRange("", 122, 1), 1, 41), null, values, 4);
            return hashedMessage;
        } catch (SQLiteException e2) {
            MessageTask log = getLogger().error;
            int j3 = StringCodec.rangeSeed();
            log.logArgs2(StringCodec.decodeRange(j3 * 2 % j3 != 0 ? StringCodec.decode("",
                    123) : "", 4, 115), EventLogger.wrapText(topic.appId), e2);
            throw e2;
        }
    }

    /**
     * Runs raw SQL and returns the first column of the first row as a long. An empty result is an
     * error: a SQLiteException is thrown, logged by the same catch with the SQL text and rethrown,
     * so callers always get either a value or an exception.
     */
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
                MessageTask log = getLogger().error;
                int r = StringCodec.indexSeed();
                log.logArgs2(StringCodec.decodeAt(4, r * 2 % r == 0 ? "" : StringCodec.unmask("", 8)), sql, e);
                throw e;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }
    }

    /**
     * Like queryLong but returns defaultValue when the query yields no row; real SQLite errors are
     * still logged with the SQL and rethrown.
     */
    public final long queryLongOrDefault(String sql, String[] selectionArgs, long defaultValue) {
        SQLiteDatabase database = openWritableDatabase();
        Cursor cursor = null;
        try {
            try {
                cursor = database.rawQuery(sql, selectionArgs);
                return cursor.moveToFirst() ? cursor.getLong(0) : defaultValue;
            } catch (SQLiteException e) {
                MessageTask log = getLogger().error;
                int c = StringCodec.pairSeed();
                log.logArgs2(StringCodec.decodeWith(111, 1, c * 3 % c == 0 ? "" : StringCodec.decodeRange("", 24, 22)), sql, e);
                throw e;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Finds one stored EventMessage for the app id and timestamp and returns it with the long from
     * the second column, or null when no row matches, the blob fails to parse or the query fails.
     * The timestamp is bound through String.valueOf, so a null timestamp becomes the text null.
     */
    public final Pair<EventMessage, Long> queryEntryWithTimestamp(String appId, Long timestamp) {
        Cursor cursor = null;
        try {
            assertOnPriorityWorker();
            checkStarted();
            try {
                SQLiteDatabase database = openWritableDatabase();
                int r = StringCodec.indexSeed();
                cursor = database.rawQuery(StringCodec.decodeAt(3, r * 5 % r == 0 ? "" : StringCodec.unmaskRange("", 55, 90)), new String[]{appId, String.valueOf(timestamp)});
                if (!cursor.moveToFirst()) {
                    int r1 = StringCodec.indexSeed();
                    // A missing row is logged only at debug level.
                    getLogger().debug.log(StringCodec.decodeAt(1, r1 * 2 % r1 != 0 ? StringCodec.unshiftRange("", 54, 17) : ""));
                    return null;
                }
                byte[] blob = cursor.getBlob(0);
                Long timeValue = cursor.getLong(1);
                CodedInputStream input = CodedInputStream.newInstance(blob, blob.length);
                EventMessage entry = new EventMessage();
                try {
                    entry.mergeFrom(input);
                } catch (IOException e) {
                    MessageTask log = getLogger().error;
                    int r1 = StringCodec.indexSeed();
                    log.logArgs3(StringCodec.decodeAt(2, r1 * 3 % r1 != 0 ? StringCodec.unshiftRange("", 124, 80) : ""), EventLogger.wrapText(appId), timestamp, e);
                    return null;
                }
                return Pair.create(entry, timeValue);
            } catch (SQLiteException e) {
                MessageTask log = getLogger().error;
                int r = StringCodec.indexSeed();
                log.logArgs1(StringCodec.decodeAt(3, r * 5 % r == 0 ? "" : StringCodec.unshiftWith(31, 121, "")), e);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Reached only after a logged SQLiteException.
        return null;
    }


    /**
     * Puts a value into ContentValues under its own type, so SQLite stores it as text, integer or
     * real; only String, Long and Double are accepted. A null value fails the precondition, and
     * any other type, such as Integer or Boolean, throws IllegalArgumentException.
     */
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

    /**
     * Returns the array itself, not a copy, so a change made by one caller is seen by every other
     * caller.
     */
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



  /**
   * Loads the AppMetadata row for a package name across 26 columns, or null when none exists or on
   * a SQLiteException. Several columns get defaults when null, and a second matching row is logged
   * while the first row is returned.
   */
  public final AppMetadata findByName(String paramString)
  {
    Preconditions.checkNotEmpty(paramString);
    checkStarted();
    checkStarted();
    Cursor localObject1 = null;
    SQLiteDatabase localSQLiteDatabase;
    String[] paramString2;
    try
    {
      localSQLiteDatabase = openWritableDatabase();

      int alike_num = StringDecoder.seed();
      String alike_value_2 = StringDecoder.decode((alike_num * 4) % alike_num != 0 ? StringDecoder.unmask(37, 12, "") : "", 4);
      // Column names are decoded one by one at runtime
      paramString2 = new String[26];
      alike_num = StringDecoder.seed();
      paramString2[0] = StringDecoder.decode((alike_num * 2) % alike_num != 0 ? StringDecoder.unshift(113, 4, "") : "", 5);
      alike_num = StringDecoder.seed();
      paramString2[1] = StringDecoder.decode((alike_num * 4) % alike_num != 0 ? StringDecoder.decode("", 17) : "", 3);
      alike_num = StringDecoder.seed();
      paramString2[2] = StringDecoder.decode((alike_num * 2) % alike_num != 0 ? StringDecoder.unshift(49, 72, "") : "", 5);
      alike_num = StringDecoder.seed();
      paramString2[3] = StringDecoder.decode((alike_num * 3) % alike_num != 0 ? StringDecoder.unmask(58, 57, "") : "", 3);
      alike_num = StringDecoder.seed();
      paramString2[4] = StringDecoder.decode((alike_num * 3) % alike_num != 0 ? StringDecoder.unshift(124, 106, "") : "", 4);
      alike_num = StringDecoder.seed();
      paramString2[5] = StringDecoder.decode((alike_num * 2) % alike_num != 0 ? StringDecoder.restore("", 81) : "", 2);
      alike_num = StringDecoder.seed();
      paramString2[6] = StringDecoder.decode((alike_num * 2) % alike_num != 0 ? StringDecoder.decodeRange(28, 18, "") : "", 5);
      alike_num = StringDecoder.seed();
      paramString2[7] = StringDecoder.decode((alike_num * 4) % alike_num != 0 ? StringDecoder.decodeRange(11, 88, "") : "", 3);
      alike_num = StringDecoder.seed();
      paramString2[8] = StringDecoder.decode((alike_num * 2) % alike_num != 0 ? StringDecoder.decodeRange(114, 39, "") : "", 1);
      alike_num = StringDecoder.seed();
      paramString2[9] = StringDecoder.decode((alike_num * 3) % alike_num != 0 ? StringDecoder.resolve("", 105, 72) : "", 2);
      alike_num = StringDecoder.seed();
      paramString2[10] = StringDecoder.decode((alike_num * 5) % alike_num != 0 ? StringDecoder.reveal("", 67, 1) : "", 3);
      alike_num = StringDecoder.seed();
      paramString2[11] = StringDecoder.decode((alike_num * 3) % alike_num != 0 ? StringDecoder.unscramble("", 51, 96) : "", 2);
      alike_num = StringDecoder.seed();
      paramString2[12] = StringDecoder.decode((alike_num * 5) % alike_num != 0 ? StringDecoder.restore("", 27) : "", 3);
      alike_num = StringDecoder.seed();
      paramString2[13] = StringDecoder.decode((alike_num * 2) % alike_num != 0 ? StringDecoder.unscramble("", 111, 107) : "", 5);
      alike_num = StringDecoder.seed();
      paramString2[14] = StringDecoder.decode((alike_num * 3) % alike_num != 0 ? StringDecoder.reveal("", 34, 6) : "", 4);
      alike_num = StringDecoder.seed();
      paramString2[15] = StringDecoder.decode((alike_num * 2) % alike_num != 0 ? StringDecoder.restore("", 59) : "", 5);
      alike_num = StringDecoder.seed();
      paramString2[16] = StringDecoder.decode((alike_num * 3) % alike_num != 0 ? StringDecoder.expand(95, "") : "", 3);
      alike_num = StringDecoder.seed();
      paramString2[17] = StringDecoder.decode((alike_num * 2) % alike_num != 0 ? StringDecoder.expand(125, "") : "", 5);
      alike_num = StringDecoder.seed();
      paramString2[18] = StringDecoder.decode((alike_num * 4) % alike_num != 0 ? StringDecoder.decode("", 81) : "", 3);
      alike_num = StringDecoder.seed();
      paramString2[19] = StringDecoder.decode((alike_num * 2) % alike_num != 0 ? StringDecoder.expand(31, "") : "", 4);
      alike_num = StringDecoder.seed();
      paramString2[20] = StringDecoder.decode((alike_num * 3) % alike_num != 0 ? StringDecoder.decodeRange(122, 73, "") : "", 5);
      alike_num = StringDecoder.seed();
      paramString2[21] = StringDecoder.decode((alike_num * 3) % alike_num != 0 ? StringDecoder.unscramble("", 55, 90) : "", 4);
      alike_num = StringDecoder.seed();
      paramString2[22] = StringDecoder.decode((alike_num * 4) % alike_num != 0 ? StringDecoder.decodeRange(124, 10, "") : "", 3);
      alike_num = StringDecoder.seed();
      paramString2[23] = StringDecoder.decode((alike_num * 3) % alike_num != 0 ? StringDecoder.unshift(74, 23, "") : "", 3);
      alike_num = StringDecoder.seed();
      paramString2[24] = StringDecoder.decode((alike_num * 4) % alike_num != 0 ? StringDecoder.restore("", 80) : "", 4);
      alike_num = StringDecoder.seed();
      paramString2[25] = StringDecoder.decode((alike_num * 3) % alike_num != 0 ? StringDecoder.translate(34, "") : "", 5);
      alike_num = StringDecoder.seed();
      String alike_value_3 = StringDecoder.decode((alike_num * 5) % alike_num != 0 ? StringDecoder.reveal("", 60, 89) : "", 3);
      String[] paramString4 = new String[]{paramString};
      // Always true; it only feeds the consent-revoked expression below.
      boolean i = true;
      localObject1 = localSQLiteDatabase.query(alike_value_2, paramString2, alike_value_3, paramString4, null, null, null);

      if (!((Cursor)localObject1).moveToFirst())
      {
        return null;
      }

      AppMetadata localAppMetadata = new AppMetadata(app, paramString);
      localAppMetadata.setAppInstanceId(((Cursor)localObject1).getString(0));
      localAppMetadata.setGmpAppId(((Cursor)localObject1).getString(1));
      localAppMetadata.setAdIdValue(((Cursor)localObject1).getString(2));
      localAppMetadata.setSessionCount(((Cursor)localObject1).getLong(3));
      localAppMetadata.setFirstOpenTime(((Cursor)localObject1).getLong(4));
      localAppMetadata.setLastOpenTime(((Cursor)localObject1).getLong(5));
      localAppMetadata.setAppVersionName(((Cursor)localObject1).getString(6));
      localAppMetadata.setAppStoreName(((Cursor)localObject1).getString(7));
      localAppMetadata.setMinEventInterval(((Cursor)localObject1).getLong(8));
      localAppMetadata.setMinTimeBetweenEvents(((Cursor)localObject1).getLong(9));
      // A null column reads as enabled; the flag is false only for a stored 0.
      localAppMetadata.setMeasurementEnabled(((Cursor)localObject1).isNull(10) || ((Cursor)localObject1).getInt(10) != 0);
      localAppMetadata.setTimeOnForeground(((Cursor)localObject1).getLong(11));
      localAppMetadata.setSessionTimeout(((Cursor)localObject1).getLong(12));
      localAppMetadata.setSessionLength(((Cursor)localObject1).getLong(13));
      localAppMetadata.setBackgroundTime(((Cursor)localObject1).getLong(14));
      localAppMetadata.setBackgroundLength(((Cursor)localObject1).getLong(15));
      localAppMetadata.setLastEventTime(((Cursor)localObject1).getLong(16));
      // Column 17 is read with getInt and defaults to Integer.MIN_VALUE, -2147483648, when null.
      long installTime = -2147483648L;
      if (!((Cursor)localObject1).isNull(17)) {
        installTime = ((Cursor)localObject1).getInt(17);
      }
      localAppMetadata.setInstallTime(installTime);
      localAppMetadata.setAppName(((Cursor)localObject1).getString(18));
      localAppMetadata.setLastBundleTime(((Cursor)localObject1).getLong(19));
      localAppMetadata.setSessionEndTime(((Cursor)localObject1).getLong(20));
      localAppMetadata.setDeepLinkUrl(((Cursor)localObject1).getString(21));
      // A null column 22 becomes 0.
      long own = ((Cursor)localObject1).isNull(22) ? 0L : ((Cursor)localObject1).getLong(22);
      localAppMetadata.setAppOpenCountValue(own);
      // Granted is true for null or any non-zero value.
      localAppMetadata.setConsentGranted(((Cursor)localObject1).isNull(23) || ((Cursor)localObject1).getInt(23) != 0);
      // Gives false only when column 24 is non-null and 0; null or any other value gives true.
      localAppMetadata.setConsentRevoked(!((Cursor)localObject1).isNull(24) && ((Cursor)localObject1).getInt(24) == 0 ? false : i);
      localAppMetadata.setAppAttributionKey(((Cursor)localObject1).getString(25));
      localAppMetadata.resetChanges();

      if (((Cursor)localObject1).moveToNext()) {
        MessageTask errorLogger = getLogger().getError();
        int a = StringDecoder.seed();
        String msg = StringDecoder.decode(((a * 2) % a != 0
                ? StringDecoder.unmask(89, 102, "")
                : ""), 2);
        errorLogger.logArgs1(msg, EventLogger.wrapText(paramString));
      }
      return localAppMetadata;
    }
    catch (SQLiteException localSQLiteException)
    {
      MessageTask errorLogger = getLogger().getError();
      int a = StringDecoder.seed();
      errorLogger.logArgs2(StringDecoder.decode((a * 3) % a != 0 ? StringDecoder.unscramble("", 112, 126) : "", 2), EventLogger.wrapText(paramString), localSQLiteException);
      return null;
    }
    finally
    {
      if (localObject1 != null) {
        ((Cursor)localObject1).close();
      }
    }
  }

  /**
   * Counts with a fixed query bound to the given name and returns 0 when the query yields no row;
   * it makes no started check, and SQLite errors are rethrown by queryLongOrDefault.
   */
  public final long countByName(String mBase)
  {
    Preconditions.checkNotEmpty(mBase);
    int alike_num = StringDecoder.altSeed();
    String alike_value = StringDecoder.decodeRange(108, 3, (alike_num * 5) % alike_num == 0 ? "" : StringDecoder.unshift(89, 15, ""));
    String[] paramString2 = new String[]{ mBase };
    return queryLongOrDefault(alike_value, paramString2, 0L);
  }

  /**
   * Builds an optional origin and name selection like getConditionalUserProperties and hands it to
   * queryConditionalUserProperties, so it returns ConditionalPropertyRecords and an empty list on
   * failure. Arguments follow the order of the appended fragments: app id, then the second and
   * third parameters when each is non-empty.
   */
  public final List<ConditionalPropertyRecord> queryByFilters(String paramString1, String paramString2, String paramString3)
  {
    Preconditions.checkNotEmpty(paramString1);
    checkStarted();
    checkStarted();
    ArrayList localArrayList = new ArrayList(3);
    localArrayList.add(paramString1);
    int in = StringDecoder.querySeed();
    StringBuilder localStringBuilder = new StringBuilder(
            StringDecoder.resolve((in * 5) % in != 0 ? StringDecoder.restore("", 59) : "", 3, 38));
    if (!TextUtils.isEmpty(paramString2))
    {
      localArrayList.add(paramString2);
      in = StringDecoder.querySeed();
      localStringBuilder.append(StringDecoder.resolve((in * 3) % in != 0
              ? StringDecoder.reveal("", 90, 43) : "", 5, 111));
    }
    if (!TextUtils.isEmpty(paramString3))
    {
      localArrayList.add(String.valueOf(paramString3).concat(""));
      in = StringDecoder.querySeed();
      localStringBuilder.append(StringDecoder.resolve((2 * in) % in != 0
              ? StringDecoder.unmask(8, 83, "") : "", 3, 61));
    }
    String[] paramString2a = new String[localArrayList.size()];
    paramString2a = (String[])localArrayList.toArray(paramString2a);
    return queryConditionalUserProperties(localStringBuilder.toString(), paramString2a);
  }

  /**
   * Returns false and does no start-up work of its own.
   */
  @Override
  public final boolean onStart()
  {
    return false;
  }

  /**
   * Starts a transaction on the writable database; callers pair it with endTransaction2 and call
   * setTransactionSuccessful2 before that end to commit, since Android's SQLiteDatabase otherwise
   * rolls the work back.
   */
  public final void beginTransaction2()
  {
    checkStarted();
    openWritableDatabase().beginTransaction();
  }

  /**
   * Ends the current transaction, committing only if setTransactionSuccessful2 was called after
   * beginTransaction2.
   */
  public final void endTransaction2()
  {
    checkStarted();
    openWritableDatabase().endTransaction();
  }

  /**
   * Marks the current transaction to commit at the next endTransaction2; as Android's
   * SQLiteDatabase expects, no more database work should come between this call and that end.
   */
  public final void setTransactionSuccessful2()
  {
    checkStarted();
    openWritableDatabase().setTransactionSuccessful();
  }
}
