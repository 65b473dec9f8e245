package app.core.data.store.codec.parser

/**
 * Requests for a language (Tag2): language code.
 */
class Tag2Parser : RecordParser("language", NAME)
