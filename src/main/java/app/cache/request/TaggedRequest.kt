package app.cache.request

/**
 * Represents a request tagged with a suffix.
 */
class TaggedRequest(
    host: String?,
    path: String,
    val suffix: String
) :
    BaseRequest(host, path)
