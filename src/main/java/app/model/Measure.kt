/*
 * Pairs non-null text with an integer size, both exposed as fields.
 */
package app.model

data class Measure(@JvmField val text: String, @JvmField val size: Int)
