package app.model

data class Option(
    val title: String,
    val subtitle: String,
    val summary: String,
    val enabled: Boolean
)
