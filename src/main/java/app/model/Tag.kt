package app.model

/**
 * Represents a tag with a key-value pair.
 *
 * @property key The name or category of the tag.
 * @property value The value associated with the tag key.
 */
data class Tag(@JvmField val key: String?, @JvmField val value: String?)
