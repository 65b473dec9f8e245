package app.model

/**
 * A document with its items.
 */
data class Document(
    val name: String,
    val description: String?,
    val url: String?,
    val items: List<Item>
)
