/*
 * Immutable recursive tree record; title, label and value may be null.
 */
package app.model

data class Node2(
    @JvmField val title: String?,
    @JvmField val weight: Float,
    @JvmField val visible: Boolean,
    @JvmField val label: String?,
    @JvmField val value: String?,
    @JvmField val children: List<Node2>
)
