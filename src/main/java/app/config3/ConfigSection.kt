package app.config3

import app.store.query.RecordQueries

/**
 * The value sequences that [context] owns in [store].
 */
class ConfigSection(@JvmField val store: RecordQueries, @JvmField val context: String)
