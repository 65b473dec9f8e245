package app.core.data.store.codec.parser

import app.cache.request.CacheRequest
import app.cache.request.DecoderFactory
import app.cache.request.SourceFactory
import app.cache.request.TaggedRequest

/**
 * Turns the options of a configuration query into the request for one kind of record.
 *
 * A single record is asked for with [OWNER] (the configuration or interface it belongs to) and
 * the options named by [nameKeys]; their values, joined by '/', are the record's name. A list is
 * asked for with [OWNER] (all owners when absent) and optionally [PREFIX], the beginning of the
 * names wanted.
 */
abstract class RecordParser(
    private val kind: String,
    private vararg val nameKeys: String
) : DecoderFactory, SourceFactory {

    override fun createDecoder(options: Map<String, String>): TaggedRequest {
        return TaggedRequest(options[OWNER], kind, nameKeys.joinToString("/") { options[it] ?: "" })
    }

    override fun create(options: Map<String, String>): CacheRequest {
        return CacheRequest(options[OWNER], kind, CacheRequest.RequestOptions(value = options[PREFIX]))
    }

    companion object {
        const val OWNER = "owner"
        const val NAME = "name"
        const val VIEW = "view"
        const val AREA = "area"
        const val PARAM = "param"
        const val PREFIX = "prefix"
    }
}
