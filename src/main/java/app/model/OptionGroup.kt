package app.model

/**
 * Represents a group of options to choose from.
 */
data class OptionGroup(val header: String?, val options: List<Option2>)
