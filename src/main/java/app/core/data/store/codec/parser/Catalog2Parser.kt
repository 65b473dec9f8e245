package app.core.data.store.codec.parser

/**
 * Requests for an interface (Catalog2): interface name.
 */
class Catalog2Parser : RecordParser("interface", NAME)
