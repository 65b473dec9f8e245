package app.model

/**
 * A single item in a document.
 */
data class Item(
    val index: Int,
    val label: String?,
    val element: Element3?,
    val text: String?,
    val group: OptionGroup?
)
