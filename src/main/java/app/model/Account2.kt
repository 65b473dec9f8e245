package app.model

data class Account2(
    val name: String,
    val label: String?,
    val enabled: Boolean,
    val host: String?,
    val path: String?,
    val scheme: String?,
    val version: String?,
    val options: Map<String, String>,
    val items: List<Measure>,
    val state: FormatResult?,
    val meta: Library?
)
