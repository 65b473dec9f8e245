package app.core.data.store.codec.parser

/**
 * Requests for the translation table of one language (HeaderSet): language name.
 */
class HeaderSetParser : RecordParser("translation", NAME)
