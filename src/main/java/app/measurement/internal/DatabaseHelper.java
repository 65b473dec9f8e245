/*
 * Owns the measurement event database file at schema version 1 and keeps it usable when opening
 * fails. On a non-lock SQLiteException, getWritableDatabase logs, deletes a database file by name,
 * retries once, and returns null if the retry also fails. onCreate hands a fresh database to
 * CollectionFilters.initialize, and onOpen passes every opened database to
 * CollectionFilters.ensureTable. Upgrade and downgrade do nothing, and the owning EventDatabase
 * supplies both the logger and the app context.
 */
package app.measurement.internal;

import static base.runtime.strings.StringDecoder.decodeB;
import static base.runtime.strings.StringDecoder.decodeM;
import static base.runtime.strings.StringDecoder.decodeO;
import static base.runtime.strings.StringDecoder.decodeS;
import static base.runtime.strings.StringDecoder.decodeU;
import static base.runtime.strings.StringDecoder.seedA;
import static base.runtime.strings.StringDecoder.seedN;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import app.maps.model.CollectionFilters;

import androidx.annotation.VisibleForTesting;

@VisibleForTesting
public final class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Source of the logger and of the app context whose database directory is used when the file
     * is deleted.
     */
    public final EventDatabase owner;

    @Override
    public final SQLiteDatabase getWritableDatabase() {
        try {
            return super.getWritableDatabase();
        } catch (SQLiteDatabaseLockedException lockedException) {
            // SQLiteDatabaseLockedException is a subclass of SQLiteException, so this catch has to
            // come before the general one; if it did not, a database that is only busy would reach
            // the delete-and-retry path.
            throw lockedException;
        } catch (SQLiteException e) {
            // Opening failed: delete the database file and try once more.
            EventLogger logger = this.owner.getLogger();
            int seed = seedN();
            logger.error.log(decodeO(seed * 5 % seed == 0 ? "" : decodeB("", 56), 3));
            seed = seedN();
            String databaseName = decodeO(seed * 2 % seed == 0 ? "" : decodeB("", 59), 5);
            // A false return from delete is only logged, and the retry still runs.
            if (!this.owner.app.context.getDatabasePath(databaseName).delete()) {
                logger = this.owner.getLogger();
                seed = seedN();
                logger.error.logArgs1(decodeO(seed * 5 % seed == 0 ? "" : decodeU(51, ""), 1), databaseName);
            }
            try {
                // Depending on what was deleted, the retry may start with no file, in which case
                // SQLiteOpenHelper creates one and calls onCreate again.
                return super.getWritableDatabase();
            } catch (SQLiteException retryException) {
                EventLogger logger2 = this.owner.getLogger();
                seed = seedN();
                logger2.error.logArgs1(decodeO(seed * 4 % seed != 0 ? decodeS(121, "") : "", 3), retryException);
                // Callers must handle a null database when both attempts fail.
                return null;
            }
        }
    }

    public DatabaseHelper(EventDatabase eventDatabase, Context context, String name) {
        // No cursor factory, and a fixed version of 1.
        super(context, name, null, 1);
        this.owner = eventDatabase;
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // Builds the schema only when the database file is first created.
        CollectionFilters.initialize(this.owner.getLogger(), database);
    }

    @Override
    public final void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    @Override
    public final void onOpen(SQLiteDatabase database) {
        EventLogger logger = this.owner.getLogger();
        int seed = seedA();
        String tableName = decodeB(seed * 4 % seed != 0 ? decodeM(79, 98, "") : "", 3);
        seed = seedA();
        String columns = decodeB(seed * 5 % seed == 0 ? "" : decodeU(44, ""), 3);
        seed = seedA();
        // onOpen runs on every open, including just after onCreate, so this check runs for new and
        // existing files alike; the final argument is passed as null.
        CollectionFilters.ensureTable(logger, database, tableName, columns, decodeB(seed * 5 % seed == 0 ? "" : decodeS(56, ""), 3), null);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
