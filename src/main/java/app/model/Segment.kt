/*
 * Immutable record; subtitle and summary may be null, and items is a string list.
 */
package app.model

data class Segment(
    @JvmField val title: String,
    @JvmField val subtitle: String?,
    @JvmField val summary: String?,
    @JvmField val items: List<String>
)
