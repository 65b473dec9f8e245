package app.model

data class Credential(
    val user: String,
    val domain: String?,
    val secret: String?
)
