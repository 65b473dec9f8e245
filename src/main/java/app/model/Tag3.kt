package app.model

/**
 * A generic key/value tag.
 */
data class Tag3(@JvmField val key: String?, @JvmField val value: String?)
