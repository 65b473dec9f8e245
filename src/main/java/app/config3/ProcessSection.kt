package app.config3

import app.store.query.RecordQueries

/**
 * The processes that [scope] owns in [source].
 */
class ProcessSection(@JvmField val source: RecordQueries, @JvmField val scope: String)
