package app.config2

import app.codec.base.Refreshable
import app.config.EntryIndex
import app.config.FileResourceSource

/**
 * Reads which records the configuration database holds into the index that the fetchers look
 * names up in. Runs again whenever the database may have changed.
 */
class ConfigLoader(private val source: FileResourceSource, private val index: EntryIndex) : Refreshable {

    override fun refresh() {
        index.load(source.names())
    }
}
