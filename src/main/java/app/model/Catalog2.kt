package app.model

data class Catalog2(
    val title: String,
    val summary: String?,
    val url: String?,
    val imageUrl: String?,
    val leftItems: List<Label>,
    val rightItems: List<Label>,
    val leftEntries: List<Tag3>,
    val rightEntries: List<Tag3>
)
