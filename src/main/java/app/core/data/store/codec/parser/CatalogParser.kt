package app.core.data.store.codec.parser

/**
 * Requests for a theme (Catalog): theme name.
 */
class CatalogParser : RecordParser("theme", NAME)
