package app.config3

import app.store.query.RecordQueries

/**
 * The states that [scope] owns in [source].
 */
class StateSection(@JvmField val source: RecordQueries, @JvmField val scope: String)
