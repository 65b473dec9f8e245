package app.config

import app.cache.request.CacheRequest
import app.cache.request.TaggedRequest
import app.codec.base.LookupSource
import java.util.TreeSet

/**
 * The names of the records held by the configuration database. A record name is the kind, the
 * owner (when the request has one) and the record's own name, each spelled by [HexDigits] and
 * joined by the separator: "view/MAIN/HOME".
 */
class EntryIndex(private val digits: HexDigits) : LookupSource {

    private val names = TreeSet<String>()

    /**
     * Replaces the known names with [all].
     */
    @Synchronized
    fun load(all: Collection<String>) {
        names.clear()
        names.addAll(all)
    }

    /**
     * The name of one record: kind, owner, name.
     */
    override fun formatName(taggedRequest: TaggedRequest): String {
        return prefix(taggedRequest.path, taggedRequest.host) + digits.encode(taggedRequest.suffix)
    }

    /**
     * The names of all records of a kind under an owner (any owner when the request has none),
     * in name order. A value in the request's options keeps only the names that begin with it.
     */
    @Synchronized
    override fun listNames(cacheRequest: CacheRequest): List<String> {
        val start = prefix(cacheRequest.path, cacheRequest.host) +
            (cacheRequest.options.value?.let { digits.encode(it) } ?: "")
        return names.tailSet(start).takeWhile { it.startsWith(start) }
    }

    private fun prefix(kind: String, owner: String?): String {
        val builder = StringBuilder(digits.encode(kind)).append(digits.separator)
        if (owner != null) {
            builder.append(digits.encode(owner)).append(digits.separator)
        }
        return builder.toString()
    }
}
