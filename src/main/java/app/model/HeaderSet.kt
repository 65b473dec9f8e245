package app.model

data class HeaderSet(
    val key: String,
    val values: Map<String, String>
)
