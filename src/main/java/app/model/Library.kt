package app.model

/**
 * Represents a library containing primary and secondary pages.
 *
 * @property primary List of primary items each represented by a [Page].
 * @property secondary List of secondary items each represented by a [Page].
 */
data class Library(@JvmField val primary: List<Page>, @JvmField val secondary: List<Page>)
