package app.model

/**
 * Immutable record with non-null name and label, a flag and string attributes.
 */
data class Tag2(
    @JvmField val name: String,
    @JvmField val label: String,
    @JvmField val enabled: Boolean,
    @JvmField val attributes: Map<String, String>
)
