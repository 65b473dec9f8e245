package app.core.data.store.codec.parser

/**
 * Requests for a layout (ItemGroup): layout name.
 */
class ItemGroupParser : RecordParser("layout", NAME)
