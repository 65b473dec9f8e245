package app.model

/**
 * An individual option within a [OptionGroup].
 */
data class Option2(
    val title: String?,
    val summary: String?,
    val hint: String?,
    val required: Boolean
)
