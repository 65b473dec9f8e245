package app.config3

import app.store.query.RecordQueries

/**
 * The languages that [root] owns in [store].
 */
class ConfigSectionE(@JvmField val store: RecordQueries, @JvmField val root: String)
