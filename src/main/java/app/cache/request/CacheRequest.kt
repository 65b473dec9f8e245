package app.cache.request

/**
 * A cacheable request composed of a host, a path, and configuration options.
 */
class CacheRequest(
    host: String?,
    path: String,
    val options: RequestOptions = RequestOptions.fallback
) : BaseRequest(host, path) {
    /**
     * Optional parameters for request customization.
     *
     * @property value Optional value associated with the request.
     */
    class RequestOptions(label: String? = null, tag: String? = null, value: String? = null) {
        val label: String? = label
        val tag: String? = tag
        val value: String? = value

        companion object {
            @JvmField
            val fallback = RequestOptions()
        }
    }
}
