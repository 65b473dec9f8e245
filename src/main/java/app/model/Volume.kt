package app.model

/**
 * Represents a catalog volume entry.
 *
 * @property name The name of the volume.
 * @property description The description of the volume.
 * @property links A list of [Tag] entries attached to the volume.
 */
data class Volume(@JvmField val name: String?, @JvmField val description: String?, @JvmField val links: List<Tag>)
