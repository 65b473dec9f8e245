package app.config.model

/**
 * A titled block of [Record] fields, as mapped from a ConfigBlock.
 */
data class Section(val title: String?, val fields: List<Record>)
