package app.model

/**
 * An individual option within a [OptionGroup].
 */
data class Option2(
    @JvmField val title: String?,
    @JvmField val summary: String?,
    @JvmField val hint: String?,
    @JvmField val required: Boolean
)
