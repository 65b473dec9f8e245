package app.cache.store

import app.codec.base.Refreshable

/**
 * Represents a cache source that wraps a cache configuration.
 */
class CacheSource(val config: Refreshable) {

}
