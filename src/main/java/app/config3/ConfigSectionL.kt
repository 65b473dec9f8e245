package app.config3

import app.store.query.RecordQueries

/**
 * The resources that [name] owns in [store].
 */
class ConfigSectionL(@JvmField val store: RecordQueries, @JvmField val name: String)
