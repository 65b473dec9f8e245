package app.model

data class Node2(
    val title: String?,
    val weight: Float,
    val visible: Boolean,
    val label: String?,
    val value: String?,
    val children: List<Node2>
)
