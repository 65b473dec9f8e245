package app.cache.store

import app.cache.request.SourceFactory
import app.codec.base.ByteStore
import app.codec.base.Decoder
import app.codec.base.LookupSource

/**
 * A utility class for fetching and decoding a list of objects from a byte store based on a request and key mapper.
 *
 * @param T the type of the objects to be fetched.
 * @property loader creates a CacheRequest from the given parameters.
 * @property converter decodes byte arrays into objects of type T.
 * @property store retrieves raw data by resource name.
 * @property keyMapper maps a request to a list of resource names.
 */
class ListFetcher<T>(
    private val loader: SourceFactory,
    private val converter: Decoder<T>,
    private val store: ByteStore,
    private val keyMapper: LookupSource
) {
    /**
     * Fetches and decodes a list of objects of type T using the provided parameters.
     *
     * @param params the parameters used to build and fetch the data list.
     * @return a list of decoded objects of type T. Entries missing from the store are excluded.
     */
    fun fetchAll(params: Map<String, String>): List<T> {
        val list = loader.create(params)
        val files = keyMapper.listNames(list)
        return files
            .mapNotNull { store.find(it) }
            .map { converter.decode(it) }
    }
}
