package app.model

data class Segment(
    val title: String,
    val subtitle: String?,
    val summary: String?,
    val items: List<String>
)
