/*
 * Opens the analytics SQLite database for an EventStore owner. When an open fails, it deletes the
 * database file and retries once. If that retry also fails, it refuses further opens for an hour.
 * The failure timestamp and clock live in the owner's cache, not in this helper. Each successful
 * open passes through onOpen, which hands twelve table descriptions to
 * CollectionFilters.ensureTable; a newly created file first goes through onCreate, which delegates
 * to CollectionFilters.initialize.
 */
package app.measurement.internal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import app.maps.model.CollectionFilters;
import common.text.Strings;

import androidx.annotation.VisibleForTesting;

/**
 * Holds no state of its own beyond the owner reference; all failure bookkeeping is read from and
 * written to owner.cache.
 */
@VisibleForTesting
public final class AnalyticsDbHelper extends SQLiteOpenHelper {
    /**
     * Back-reference that supplies the logger, the application context used to locate the database
     * file, and the cache holding the failure timestamp and its clock.
     */
    public final EventStore owner;

    /**
     * Wraps the framework open with a one-shot recovery. The first failure records the time,
     * deletes the file and retries. A successful retry clears the timestamp; a failed retry is
     * logged and rethrown with the timestamp left set.
     */
    @Override
    public final SQLiteDatabase getWritableDatabase() {
        // After a failed open, further attempts are refused for one hour.
        if (!(this.owner.cache.startTime == 0L || this.owner.cache.clock.elapsedRealtime() - this.owner.cache.startTime >= 3600000L)) {
            // Example: with a failure recorded at clock 10,000 ms, a call at 2,000,000 ms sees a
            // gap of 1,990,000, below 3,600,000, so it lands here and throws SQLiteException
            // without touching the file. A call at 3,610,000 ms sees exactly 3,600,000 and
            // proceeds. A startTime of 0 skips the wait entirely.
            int r0 = Strings.StringDecoder.seed();
            throw new SQLiteException(Strings.StringDecoder.decode(3, r0 * 2 % r0 != 0 ? Strings.StringDecoder.unscramble("", 58) : ""));
        } else {
            // Normal path with no cooldown active: the framework opens or creates the file,
            // running onCreate and onOpen as needed.
            try {
                return super.getWritableDatabase();
            } catch (SQLiteException e) {
                // Stamp the failure before any recovery, so that if the retry below also fails,
                // calls within the next hour are refused.
                this.owner.cache.startTime = this.owner.cache.clock.elapsedRealtime();
                MessageTask logWrapper = this.owner.getLogger().error;
                int r1 = Strings.StringDecoder.seed();
                logWrapper.log(Strings.StringDecoder.decode(2, r1 * 4 % r1 != 0 ? Strings.StringDecoder.decode(21, "") : ""));
                int r12 = Strings.StringDecoder.seed();
                // The file to delete is resolved through the application context's database
                // directory using this name.
                String name = Strings.StringDecoder.decode(5, r12 * 3 % r12 != 0 ? Strings.StringDecoder.unmask(10, 99, "") : "");
                // File.delete returns false when nothing was removed, including when the file does
                // not exist. That case is only logged, and the retry runs anyway.
                if (!this.owner.app.context.getDatabasePath(name).delete()) {
                    MessageTask logWrapper2 = this.owner.getLogger().error;
                    int r13 = Strings.StringDecoder.seed();
                    logWrapper2.logArgs1(Strings.StringDecoder.decode(4, r13 * 5 % r13 != 0 ? Strings.StringDecoder.descramble("", 71, 43) : ""), name);
                }
                // Single retry. If the delete succeeded, the framework recreates the file and
                // calls onCreate before onOpen.
                try {
                    SQLiteDatabase superWritableDatabase = super.getWritableDatabase();
                    // Recovery worked, so clear the timestamp. Without this, the check at the top
                    // would block opens for an hour despite a working database.
                    this.owner.cache.startTime = 0L;
                    return superWritableDatabase;
                } catch (SQLiteException e2) {
                    MessageTask logWrapper3 = this.owner.getLogger().error;
                    int r14 = Strings.StringDecoder.seed();
                    logWrapper3.logArgs1(Strings.StringDecoder.decode(5, r14 * 5 % r14 != 0 ? Strings.StringDecoder.decipher("", 12, 84) : ""), e2);
                    throw e2;
                }
            }
        }
    }

    /**
     * name is handed to the framework as the database file name. Nothing is opened until
     * getWritableDatabase is called.
     */
    public AnalyticsDbHelper(EventStore eventStore, Context context, String name) {
        // Version 1 with the default cursor factory (null). onUpgrade only runs for a file whose
        // stored version is lower than 1.
        super(context, name, null, 1);
        this.owner = eventStore;
    }

    /**
     * Runs on every open, after onCreate for a new file, so each table check also happens on
     * existing databases. Twelve calls follow; each passes the logger, the database, three
     * strings, and either a column list from EventStore or null.
     */
    @Override
    public final void onOpen(SQLiteDatabase database) {
        EventLogger logger = this.owner.getLogger();
        int p = Strings.StringDecoder.guard();
        String s = Strings.StringDecoder.decipher(p * 4 % p != 0 ? Strings.StringDecoder.unshuffle("", 77) : "", 3, 65);
        int p2 = Strings.StringDecoder.guard();
        String s2 = Strings.StringDecoder.decipher(p2 * 4 % p2 != 0 ? Strings.StringDecoder.restore(64, 29, "") : "", 3, 54);
        int p3 = Strings.StringDecoder.guard();
        // Six of the twelve calls pass a column list: getEventColumns, getPageColumns,
        // getUserColumns, getEntryColumns, getSessionColumns and getConfigColumns. The other six
        // pass null.
        CollectionFilters.ensureTable(logger, database, s, s2, Strings.StringDecoder.decipher(p3 * 2 % p3 == 0 ? "" : Strings.StringDecoder.decipher("", 26, 9), 5, 4), EventStore.getEventColumns());
        EventLogger logger2 = this.owner.getLogger();
        int p4 = Strings.StringDecoder.guard();
        String s3 = Strings.StringDecoder.decipher(p4 * 4 % p4 != 0 ? Strings.StringDecoder.restore(63, 2, "") : "", 2, 17);
        int p5 = Strings.StringDecoder.guard();
        String s4 = Strings.StringDecoder.decipher(p5 * 3 % p5 != 0 ? Strings.StringDecoder.restore(118, 91, "") : "", 2, 51);
        int p6 = Strings.StringDecoder.guard();
        // Same call shape as above, but with null in place of a column list.
        CollectionFilters.ensureTable(logger2, database, s3, s4, Strings.StringDecoder.decipher(p6 * 5 % p6 != 0 ? Strings.StringDecoder.decode(55, "") : "", 2, 27), null);
        EventLogger logger3 = this.owner.getLogger();
        int p7 = Strings.StringDecoder.guard();
        String s5 = Strings.StringDecoder.decipher(p7 * 5 % p7 == 0 ? "" : Strings.StringDecoder.unshuffle("", 53), 2, 13);
        int p8 = Strings.StringDecoder.guard();
        String s6 = Strings.StringDecoder.decipher(p8 * 5 % p8 != 0 ? Strings.StringDecoder.reveal("", 39, 73) : "", 1, 80);
        int p9 = Strings.StringDecoder.guard();
        CollectionFilters.ensureTable(logger3, database, s5, s6, Strings.StringDecoder.decipher(p9 * 2 % p9 != 0 ? Strings.StringDecoder.descramble("", 58, 32) : "", 5, 22), EventStore.getPageColumns());
        EventLogger logger4 = this.owner.getLogger();
        int p10 = Strings.StringDecoder.guard();
        String s7 = Strings.StringDecoder.decipher(p10 * 2 % p10 == 0 ? "" : Strings.StringDecoder.unmask(81, 8, ""), 2, 54);
        int p11 = Strings.StringDecoder.guard();
        String s8 = Strings.StringDecoder.decipher(p11 * 3 % p11 == 0 ? "" : Strings.StringDecoder.unscramble("", 82), 4, 12);
        int p12 = Strings.StringDecoder.guard();
        CollectionFilters.ensureTable(logger4, database, s7, s8, Strings.StringDecoder.decipher(p12 * 5 % p12 != 0 ? Strings.StringDecoder.unmask(76, 37, "") : "", 4, 95), EventStore.getUserColumns());
        EventLogger logger5 = this.owner.getLogger();
        int p13 = Strings.StringDecoder.guard();
        String s9 = Strings.StringDecoder.decipher(p13 * 3 % p13 == 0 ? "" : Strings.StringDecoder.decrypt(117, ""), 4, 88);
        int p14 = Strings.StringDecoder.guard();
        String s10 = Strings.StringDecoder.decipher(p14 * 4 % p14 == 0 ? "" : Strings.StringDecoder.unpack(54, 7, ""), 2, 44);
        int p15 = Strings.StringDecoder.guard();
        CollectionFilters.ensureTable(logger5, database, s9, s10, Strings.StringDecoder.decipher(p15 * 2 % p15 != 0 ? Strings.StringDecoder.unscramble("", 4) : "", 5, 46), EventStore.getEntryColumns());
        EventLogger logger6 = this.owner.getLogger();
        int p16 = Strings.StringDecoder.guard();
        String s11 = Strings.StringDecoder.decipher(p16 * 5 % p16 != 0 ? Strings.StringDecoder.unscramble("", 89) : "", 4, 125);
        int p17 = Strings.StringDecoder.guard();
        String s12 = Strings.StringDecoder.decipher(p17 * 5 % p17 != 0 ? Strings.StringDecoder.unshuffle("", 71) : "", 5, 70);
        int p18 = Strings.StringDecoder.guard();
        CollectionFilters.ensureTable(logger6, database, s11, s12, Strings.StringDecoder.decipher(p18 * 5 % p18 != 0 ? Strings.StringDecoder.unmask(50, 9, "") : "", 3, 92), null);
        EventLogger logger7 = this.owner.getLogger();
        int p19 = Strings.StringDecoder.guard();
        String s13 = Strings.StringDecoder.decipher(p19 * 5 % p19 == 0 ? "" : Strings.StringDecoder.descramble("", 50, 18), 5, 49);
        int p20 = Strings.StringDecoder.guard();
        String s14 = Strings.StringDecoder.decipher(p20 * 2 % p20 != 0 ? Strings.StringDecoder.decode(10, "") : "", 4, 74);
        int p21 = Strings.StringDecoder.guard();
        CollectionFilters.ensureTable(logger7, database, s13, s14, Strings.StringDecoder.decipher(p21 * 3 % p21 == 0 ? "" : Strings.StringDecoder.decrypt(13, ""), 5, 59), EventStore.getSessionColumns());
        EventLogger logger8 = this.owner.getLogger();
        int p22 = Strings.StringDecoder.guard();
        String s15 = Strings.StringDecoder.decipher(p22 * 4 % p22 == 0 ? "" : Strings.StringDecoder.descramble("", 36, 38), 5, 74);
        int p23 = Strings.StringDecoder.guard();
        String s16 = Strings.StringDecoder.decipher(p23 * 5 % p23 == 0 ? "" : Strings.StringDecoder.unpack(42, 55, ""), 5, 92);
        int p24 = Strings.StringDecoder.guard();
        CollectionFilters.ensureTable(logger8, database, s15, s16, Strings.StringDecoder.decipher(p24 * 5 % p24 == 0 ? "" : Strings.StringDecoder.unpack(45, 53, ""), 5, 89), null);
        EventLogger logger9 = this.owner.getLogger();
        int p25 = Strings.StringDecoder.guard();
        String s17 = Strings.StringDecoder.decipher(p25 * 2 % p25 != 0 ? Strings.StringDecoder.reveal("", 100, 34) : "", 2, 94);
        int p26 = Strings.StringDecoder.guard();
        String s18 = Strings.StringDecoder.decipher(p26 * 3 % p26 != 0 ? Strings.StringDecoder.unshuffle("", 99) : "", 2, 57);
        int p27 = Strings.StringDecoder.guard();
        CollectionFilters.ensureTable(logger9, database, s17, s18, Strings.StringDecoder.decipher(p27 * 3 % p27 == 0 ? "" : Strings.StringDecoder.decode(103, ""), 4, 94), null);
        EventLogger logger10 = this.owner.getLogger();
        int p28 = Strings.StringDecoder.guard();
        String s19 = Strings.StringDecoder.decipher(p28 * 2 % p28 == 0 ? "" : Strings.StringDecoder.decode(24, ""), 3, 53);
        int p29 = Strings.StringDecoder.guard();
        String s20 = Strings.StringDecoder.decipher(p29 * 4 % p29 == 0 ? "" : Strings.StringDecoder.reveal("", 17, 31), 3, 123);
        int p30 = Strings.StringDecoder.guard();
        CollectionFilters.ensureTable(logger10, database, s19, s20, Strings.StringDecoder.decipher(p30 * 4 % p30 != 0 ? Strings.StringDecoder.decipher("", 104, 105) : "", 4, 62), null);
        EventLogger logger11 = this.owner.getLogger();
        int p31 = Strings.StringDecoder.guard();
        String s21 = Strings.StringDecoder.decipher(p31 * 4 % p31 != 0 ? Strings.StringDecoder.unshuffle("", 77) : "", 3, 101);
        int p32 = Strings.StringDecoder.guard();
        String s22 = Strings.StringDecoder.decipher(p32 * 3 % p32 != 0 ? Strings.StringDecoder.unmask(32, 81, "") : "", 2, 75);
        int p33 = Strings.StringDecoder.guard();
        CollectionFilters.ensureTable(logger11, database, s21, s22, Strings.StringDecoder.decipher(p33 * 4 % p33 == 0 ? "" : Strings.StringDecoder.decrypt(75, ""), 4, 98), EventStore.getConfigColumns());
        EventLogger logger12 = this.owner.getLogger();
        int p34 = Strings.StringDecoder.guard();
        String s23 = Strings.StringDecoder.decipher(p34 * 3 % p34 != 0 ? Strings.StringDecoder.decode(2, "") : "", 1, 92);
        int p35 = Strings.StringDecoder.guard();
        String s24 = Strings.StringDecoder.decipher(p35 * 5 % p35 == 0 ? "" : Strings.StringDecoder.decipher("", 124, 47), 2, 27);
        int p36 = Strings.StringDecoder.guard();
        CollectionFilters.ensureTable(logger12, database, s23, s24, Strings.StringDecoder.decipher(p36 * 5 % p36 == 0 ? "" : Strings.StringDecoder.decode(98, ""), 3, 77), null);
    }

    /**
     * Empty override replaces the framework default, which throws SQLiteException on a downgrade.
     * A file with a higher stored version therefore opens as is.
     */
    @Override
    public final void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /**
     * Nothing to migrate while the declared version stays at 1.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /**
     * Runs only when the file is new, including after the recovery delete in getWritableDatabase.
     * Table setup is left to CollectionFilters.initialize, and onOpen follows.
     */
    @Override
    public final void onCreate(SQLiteDatabase database) {
        CollectionFilters.initialize(this.owner.getLogger(), database);
    }
}
