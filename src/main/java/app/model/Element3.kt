package app.model

/**
 * An element with a tag, attributes and child elements.
 */
data class Element3(
    val tag: String?,
    val attributes: Map<String, String>,
    val children: List<Element2>
)
