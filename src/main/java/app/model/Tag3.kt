package app.model

/**
 * A generic key/value tag.
 */
data class Tag3(val key: String?, val value: String?)
