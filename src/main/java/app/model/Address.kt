/*
 * Holds a required scheme with nullable host, path and query parts.
 */
package app.model

data class Address(@JvmField val scheme: String, @JvmField val host: String?, @JvmField val path: String?, @JvmField val query: String?)
