package app.model

data class Section(
    val title: String,
    val entries: List<Option>
)
