/*
 * Immutable record pairing a non-null title with a list of Option values.
 */
package app.model

data class Section(
    @JvmField val title: String,
    @JvmField val entries: List<Option>
)
