/*
 * Immutable value record of three non-null strings plus an enabled flag.
 */
package app.model

data class Option(
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val summary: String,
    @JvmField val enabled: Boolean
)
