/*
 * Immutable recursive tree record; children nest further Element2 values, and the title may be
 * null.
 */
package app.model

data class Element2(
    @JvmField val title: String?,
    @JvmField val attributes: Map<String, String>,
    @JvmField val children: List<Element2>
)
