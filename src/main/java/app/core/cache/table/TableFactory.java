package app.core.cache.table;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import f.b.s0.output.PropertyMarker;

import java.util.Vector;

/**
 * Opens the database that keeps the property stores and makes their tables.
 * The program registers one as ServiceLocator.cacheManager.
 */
public class TableFactory implements PropertyMarker {

    public static final String DATABASE_NAME = "stores.db";

    public SQLiteDatabase database;

    public TableFactory(Context context) {
        this.database = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // tables are made by each RecordTable when first opened
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public RecordTable create(String name, int suite, Vector keyTypes, Vector valueTypes, boolean autoFlush) {
        RecordTable table = new RecordTable(this.database, name, keyTypes, valueTypes);
        table.autoFlush = autoFlush;
        return table;
    }
}
