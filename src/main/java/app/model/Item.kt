package app.model

/**
 * A single item in a document.
 */
data class Item(
    @JvmField val index: Int,
    @JvmField val label: String?,
    @JvmField val element: Element3?,
    @JvmField val text: String?,
    @JvmField val group: OptionGroup?
)
