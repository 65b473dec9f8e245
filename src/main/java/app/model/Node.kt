package app.model

/**
 * Represents a node in a section structure, containing metadata and hierarchical links.
 *
 * @property title A short label summarizing the node.
 * @property summary A brief description or label for the node.
 * @property attributes A map of key-value string metadata attached to the node.
 * @property children A list of child [Node] elements forming a hierarchy.
 */
data class Node(
    @JvmField val title: String?,
    @JvmField val summary: String?,
    @JvmField val attributes: Map<String, String>,
    @JvmField val children: List<Node>
)
