package app.model

/**
 * Represents a page with a label and an associated weight.
 *
 * @property label The display label of the page.
 * @property weight An integer associated with the page.
 */
data class Page(@JvmField val label: String, @JvmField val weight: Int)
