/*
 * Pairs a nullable code with a nullable message, both plain fields.
 */
package app.model

data class Label(@JvmField val code: String?, @JvmField val message: String?)
