/*
 * Immutable record of three non-null strings; equality compares all three by value.
 */
package app.model

data class Token(
    @JvmField val code: String,
    @JvmField val label: String,
    @JvmField val value: String
)
