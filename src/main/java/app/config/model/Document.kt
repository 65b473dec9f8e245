package app.config.model

/**
 * The list of [Group] pages of one item list.
 */
data class Document(val groups: List<Group>)
