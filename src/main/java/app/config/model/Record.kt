package app.config.model

/**
 * One named value of a configuration block, as mapped from a ConfigItem.
 */
data class Record(
    val label: String?,
    val payload: String?,
    val kind: String?,
    val examples: String?,
    val description: String?
)
