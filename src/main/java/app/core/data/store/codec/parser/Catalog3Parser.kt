package app.core.data.store.codec.parser

/**
 * Requests for a state (Catalog3): state name.
 */
class Catalog3Parser : RecordParser("state", NAME)
