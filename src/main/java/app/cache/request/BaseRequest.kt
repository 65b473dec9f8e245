package app.cache.request

/**
 * Base request type holding core routing data.
 */
sealed class BaseRequest(val host: String?, val path: String)
