package app.model

data class Element2(
    val title: String?,
    val attributes: Map<String, String>,
    val children: List<Element2>
)
