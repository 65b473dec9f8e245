package app.model

/**
 * An element with a tag, attributes and child elements.
 */
data class Element3(
    @JvmField val tag: String?,
    @JvmField val attributes: Map<String, String>,
    @JvmField val children: List<Element2>
)
