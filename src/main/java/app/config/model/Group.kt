package app.config.model

/**
 * A labelled list of [Section] entries, as mapped from a PageList.
 */
data class Group(val groupLabel: String?, val entries: List<Section>)
