package app.core.data.store.codec.parser

/**
 * Requests for a process (Document): process name.
 */
class DocumentParser : RecordParser("process", NAME)
