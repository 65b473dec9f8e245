/*
 * Immutable value pairing a titled entry with left and right lists of Label and Tag3 values.
 */
package app.model

data class Catalog2(
    @JvmField val title: String,
    @JvmField val summary: String?,
    @JvmField val url: String?,
    @JvmField val imageUrl: String?,
    @JvmField val leftItems: List<Label>,
    @JvmField val rightItems: List<Label>,
    @JvmField val leftEntries: List<Tag3>,
    @JvmField val rightEntries: List<Tag3>
)
