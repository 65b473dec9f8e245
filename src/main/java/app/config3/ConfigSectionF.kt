package app.config3

import app.store.query.RecordQueries

/**
 * The translations that [root] owns in [store].
 */
class ConfigSectionF(@JvmField val store: RecordQueries, @JvmField val root: String)
