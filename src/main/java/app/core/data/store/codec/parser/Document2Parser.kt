package app.core.data.store.codec.parser

/**
 * Requests for the visual components of one place (Document2), named by view (or template),
 * area (or variable) and parameter value: "HOME/header/".
 */
class Document2Parser : RecordParser("component", VIEW, AREA, PARAM)
