/*
 * Keeps rows of keyed values in one SQLite table of the database it is given, and buffers writes
 * in an insertion-ordered map from key vectors to value vectors. store() and add() put writes into
 * that map, and flush() copies them into the table inside one transaction. While autoFlush is
 * true, each store flushes at once. fetch() and getIds() read the table but let pending writes win
 * over it, so readers see changes that are not yet flushed. Every public method synchronizes on
 * the instance, which shares the pending map.
 */
package app.core.cache.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import f.b.s0.output.PropertyBackend;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * A property backend kept in one SQLite table: key columns k0..kN and value columns v0..vM.
 * A column type 0 is an integer column, any other a text column. Writes wait in memory until
 * flush() unless autoFlush is set; a write of null values removes the row.
 */
public class RecordTable implements PropertyBackend {

    public SQLiteDatabase database;
    public String name;
    public Vector keyTypes;
    public Vector valueTypes;
    public boolean autoFlush = true;
    /**
     * Pending writes are keyed by a copy of the key vector, and a null value means delete. Storing
     * the same keys again replaces the value but keeps the entry's first position, so flush order
     * follows the first write of each key.
     */
    public Map<Vector, Vector> pending = new LinkedHashMap<>();

    public RecordTable(SQLiteDatabase database, String name, Vector keyTypes, Vector valueTypes) {
        this.database = database;
        this.name = name;
        this.keyTypes = keyTypes;
        this.valueTypes = valueTypes;
        // Builds and runs the table definition at once. For example, key types [0, 1] and value
        // types [1] give CREATE TABLE IF NOT EXISTS "t" (k0 INTEGER, k1 TEXT, v0 TEXT, PRIMARY KEY
        // (k0, k1)), so each key tuple is one row.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quotedName()).append(" (");
        StringBuilder primaryKey = new StringBuilder();
        for (int i = 0; i < keyTypes.size(); i++) {
            sql.append("k").append(i).append(columnType(keyTypes.elementAt(i))).append(", ");
            primaryKey.append(i == 0 ? "" : ", ").append("k").append(i);
        }
        for (int i = 0; i < valueTypes.size(); i++) {
            sql.append("v").append(i).append(columnType(valueTypes.elementAt(i))).append(", ");
        }
        sql.append("PRIMARY KEY (").append(primaryKey).append("))");
        database.execSQL(sql.toString());
    }

    public synchronized void store(Vector keys, Vector values) {
        // Both vectors are copied, so later changes to the caller's vectors leave the map key and
        // its hash unchanged.
        pending.put(new Vector(keys), values == null ? null : new Vector(values));
        if (autoFlush) {
            flush();
        }
    }

    public synchronized void flush() {
        if (pending.isEmpty()) {
            return;
        }
        // All pending writes go in one transaction, and pending is cleared only after
        // setTransactionSuccessful. If a write throws, endTransaction rolls back and the writes
        // stay queued for the next flush.
        database.beginTransaction();
        try {
            for (Map.Entry<Vector, Vector> write : pending.entrySet()) {
                Vector keys = write.getKey();
                Vector values = write.getValue();
                if (values == null) {
                    database.delete(quotedName(), keyClause(), keyArgs(keys));
                } else {
                    ContentValues row = new ContentValues();
                    for (int i = 0; i < keys.size(); i++) {
                        put(row, "k" + i, keys.elementAt(i));
                    }
                    for (int i = 0; i < values.size(); i++) {
                        put(row, "v" + i, values.elementAt(i));
                    }
                    // The key columns form the primary key, so CONFLICT_REPLACE makes a write to
                    // existing keys overwrite that row.
                    database.insertWithOnConflict(quotedName(), null, row, SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
            database.setTransactionSuccessful();
            pending.clear();
        } finally {
            database.endTransaction();
        }
    }

    /** The first key column of every row, pending writes included. */
    public synchronized Vector getIds() {
        Vector ids = new Vector();
        String[] columns = new String[keyTypes.size()];
        for (int i = 0; i < columns.length; i++) {
            columns[i] = "k" + i;
        }
        Set<Vector> rows = new LinkedHashSet<>();
        Cursor cursor = database.query(quotedName(), columns, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                Vector keys = new Vector();
                for (int i = 0; i < columns.length; i++) {
                    keys.addElement(read(cursor, i, keyTypes.elementAt(i)));
                }
                rows.add(keys);
            }
        } finally {
            cursor.close();
        }
        // Table rows are read first, then pending writes are applied in map order: a pending
        // delete removes its tuple and a pending write adds it.
        for (Map.Entry<Vector, Vector> write : pending.entrySet()) {
            if (write.getValue() == null) {
                rows.remove(write.getKey());
            } else {
                rows.add(write.getKey());
            }
        }
        // There is one id per full key tuple, so with several key columns the same first key can
        // appear more than once.
        for (Vector keys : rows) {
            ids.addElement(keys.elementAt(0));
        }
        return ids;
    }

    /** The values of the row with these keys, or null when there is none. */
    public synchronized Vector fetch(Vector properties) {
        Vector keys = new Vector(properties);
        // A pending entry answers first; for a pending delete that answer is null, the same as a
        // missing row.
        if (pending.containsKey(keys)) {
            return pending.get(keys);
        }
        String[] columns = new String[valueTypes.size()];
        for (int i = 0; i < columns.length; i++) {
            columns[i] = "v" + i;
        }
        Cursor cursor = database.query(quotedName(), columns, keyClause(), keyArgs(keys), null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            Vector values = new Vector();
            for (int i = 0; i < columns.length; i++) {
                values.addElement(read(cursor, i, valueTypes.elementAt(i)));
            }
            return values;
        } finally {
            cursor.close();
        }
    }

    /** Adds one row: the keys first, then the values. */
    public synchronized void add(Vector items) {
        Vector keys = new Vector();
        Vector values = new Vector();
        Iterator it = items.iterator();
        // Items are split by position: with one key column, [7, "a", "b"] gives keys [7] and
        // values ["a", "b"].
        for (int i = 0; it.hasNext(); i++) {
            if (i < keyTypes.size()) {
                keys.addElement(it.next());
            } else {
                values.addElement(it.next());
            }
        }
        store(keys, values);
    }

    /** Removes every row. */
    public synchronized void clear() {
        // Unlike store, this acts on the table at once, whatever autoFlush is.
        pending.clear();
        database.delete(quotedName(), null, null);
    }

    private String quotedName() {
        // Doubles any double quote in the name, so a"b becomes "a""b".
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    private String keyClause() {
        StringBuilder clause = new StringBuilder();
        for (int i = 0; i < keyTypes.size(); i++) {
            clause.append(i == 0 ? "" : " AND ").append("k").append(i).append(" = ?");
        }
        return clause.toString();
    }

    private String[] keyArgs(Vector keys) {
        String[] args = new String[keyTypes.size()];
        for (int i = 0; i < args.length; i++) {
            // Each key is bound as its string form, in the same column order as keyClause.
            args[i] = String.valueOf(keys.elementAt(i));
        }
        return args;
    }

    private static String columnType(Object type) {
        return ((Integer) type).intValue() == 0 ? " INTEGER" : " TEXT";
    }

    private static void put(ContentValues row, String column, Object value) {
        if (value == null) {
            row.putNull(column);
        } else if (value instanceof Integer) {
            row.put(column, (Integer) value);
        } else {
            row.put(column, value.toString());
        }
    }

    private static Object read(Cursor cursor, int column, Object type) {
        if (cursor.isNull(column)) {
            return null;
        }
        // A null column reads as null; otherwise type 0 reads an Integer and any other type a
        // String.
        return ((Integer) type).intValue() == 0 ? (Object) Integer.valueOf(cursor.getInt(column)) : cursor.getString(column);
    }
}
