package app.core.data.store.codec.parser

/**
 * Requests for a configuration (Account2): its key, "" for the package's own.
 */
class Account2Parser : RecordParser("configuration", NAME)
