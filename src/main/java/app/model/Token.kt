package app.model

data class Token(
    val code: String,
    val label: String,
    val value: String
)
