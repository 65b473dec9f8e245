package app.core.data.store.codec.parser

/**
 * Requests for a JS lambda definition (Token): name.
 */
class TokenParser : RecordParser("lambda", NAME)
