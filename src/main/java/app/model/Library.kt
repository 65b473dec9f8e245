package app.model

/**
 * Represents a library containing primary and secondary pages.
 *
 * @property primary List of primary items each represented by a [Page].
 * @property secondary List of secondary items each represented by a [Page].
 */
data class Library(val primary: List<Page>, val secondary: List<Page>)
