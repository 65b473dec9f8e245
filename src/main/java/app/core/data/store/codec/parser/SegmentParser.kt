package app.core.data.store.codec.parser

/**
 * Requests for a view (Segment): view name.
 */
class SegmentParser : RecordParser("view", NAME)
