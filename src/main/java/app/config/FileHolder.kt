package app.config

import java.io.File

/**
 * Holds the configuration database file. Given the folder of an installed package, it names the
 * database inside it ([DATABASE_NAME]); given a file, that file is the database.
 */
class FileHolder(location: File) {

    @JvmField
    val file: File = if (location.isDirectory) File(location, DATABASE_NAME) else location

    companion object {
        /** Name of the database file in an installed package folder. */
        const val DATABASE_NAME = "configuration.db"
    }
}
