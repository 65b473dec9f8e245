package app.model

/**
 * Represents a catalog of items with a title and a list of volumes.
 *
 * @property title The title of the catalog.
 * @property items A list of [Volume] objects in the catalog.
 */
data class Catalog(@JvmField val title: String, @JvmField val items: List<Volume>)
