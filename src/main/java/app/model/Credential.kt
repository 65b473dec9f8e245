/*
 * Immutable user identity with an optional domain and secret; equality compares all three fields.
 */
package app.model

data class Credential(
    @JvmField val user: String,
    @JvmField val domain: String?,
    @JvmField val secret: String?
)
