/*
 * Immutable pairing of a key with a string-to-string map; equality compares both fields.
 */
package app.model

data class HeaderSet(
    @JvmField val key: String,
    @JvmField val values: Map<String, String>
)
