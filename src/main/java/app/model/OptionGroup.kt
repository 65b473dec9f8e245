package app.model

/**
 * Represents a group of options to choose from.
 */
data class OptionGroup(@JvmField val header: String?, @JvmField val options: List<Option2>)
