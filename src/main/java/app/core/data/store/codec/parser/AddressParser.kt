package app.core.data.store.codec.parser

/**
 * Requests for a resource (Address): resource name.
 */
class AddressParser : RecordParser("resource", NAME)
