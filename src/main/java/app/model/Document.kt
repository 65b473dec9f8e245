package app.model

/**
 * A document with its items.
 */
data class Document(
    @JvmField val name: String,
    @JvmField val description: String?,
    @JvmField val url: String?,
    @JvmField val items: List<Item>
)
