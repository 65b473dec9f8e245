package app.config

import android.database.sqlite.SQLiteDatabase
import app.codec.base.ByteStore
import java.io.File

/**
 * The configuration database file: an SQLite database whose table "records" holds each record's
 * serialized bytes (column "data") under its name (column "name"). It is opened read-only on
 * first use.
 */
class FileResourceSource(private val file: File) : ByteStore {

    private var database: SQLiteDatabase? = null

    @Synchronized
    private fun open(): SQLiteDatabase {
        val opened = database
        if (opened != null && opened.isOpen) {
            return opened
        }
        val db = SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
        database = db
        return db
    }

    /**
     * The bytes stored under [name], or null when the database holds no such record.
     */
    override fun find(name: String): ByteArray? {
        open().rawQuery("SELECT data FROM records WHERE name = ?", arrayOf(name)).use { cursor ->
            return if (cursor.moveToFirst()) cursor.getBlob(0) else null
        }
    }

    /**
     * The names of every record in the database.
     */
    fun names(): List<String> {
        val result = ArrayList<String>()
        open().rawQuery("SELECT name FROM records", null).use { cursor ->
            while (cursor.moveToNext()) {
                result.add(cursor.getString(0))
            }
        }
        return result
    }
}
