package app.model

data class ItemGroup(
    val title: String,
    val subtitle: String?,
    val code: String?,
    val primary: List<Node2>,
    val secondary: List<Node2>
)
