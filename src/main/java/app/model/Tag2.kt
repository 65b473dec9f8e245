package app.model

data class Tag2(
    val name: String,
    val label: String,
    val enabled: Boolean,
    val attributes: Map<String, String>
)
