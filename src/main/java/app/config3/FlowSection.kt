package app.config3

import app.store.query.RecordQueries

/**
 * The flows that [scope] owns in [source].
 */
class FlowSection(@JvmField val source: RecordQueries, @JvmField val scope: String)
