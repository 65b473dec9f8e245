package app.core.data.store.codec.parser

/**
 * Requests for a parameter (Credential): parameter name.
 */
class CredentialParser : RecordParser("parameter", NAME)
