package app.core.data.store.codec.parser

/**
 * Requests for a state that belongs to one view (Catalog3), named by view and state name.
 */
class Catalog3SecondaryParser : RecordParser("state", VIEW, NAME)
