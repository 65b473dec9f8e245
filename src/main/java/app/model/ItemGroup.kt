/*
 * Immutable titled group splitting Node2 values into primary and secondary lists.
 */
package app.model

data class ItemGroup(
    @JvmField val title: String,
    @JvmField val subtitle: String?,
    @JvmField val code: String?,
    @JvmField val primary: List<Node2>,
    @JvmField val secondary: List<Node2>
)
