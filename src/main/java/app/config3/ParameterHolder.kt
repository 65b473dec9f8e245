package app.config3

import app.model.Credential
import app.store.query.RecordQueries
import support.text.decode.StringDecoder

/**
 * Holds the raw parameters list.
 */
class ParameterHolder(name: String, queries: RecordQueries) {
    val parameters: List<Credential>
    init {
        val seed = StringDecoder.seed()
        // the query key is decoded at runtime
        val parameters_records = queries.database.credentialListFetcher.fetchAll(mapOf(StringDecoder.decrypt(if (seed * 3 % seed != 0) StringDecoder.unscramble(120, "") else "", 20, 2) to name))
        parameters = parameters_records as List<Credential>
    }
}
