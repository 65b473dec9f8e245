package app.cache.store

import app.cache.request.DecoderFactory
import app.codec.base.ByteStore
import app.codec.base.Decoder
import app.codec.base.LookupSource

/**
 * A utility class for fetching and decoding a single object from a byte store based on a request and key mapper.
 *
 * @param T the type of the object to be fetched.
 * @property loader creates a TaggedRequest from the given parameters.
 * @property converter decodes byte arrays into objects of type T.
 * @property store retrieves raw data by resource name.
 * @property keyMapper maps a request to a resource name.
 */
class SingleFetcher<T>(
    private val loader: DecoderFactory,
    private val converter: Decoder<T>,
    private val store: ByteStore,
    private val keyMapper: LookupSource
) {
    /**
     * Fetches and decodes a single object of type T using the provided parameters.
     *
     * @param params the parameters used to build and fetch the data.
     * @return the decoded object of type T, or null if the resource could not be found.
     */
    fun fetch(params: Map<String, String>): T? {
        val decoder = loader.createDecoder(params)
        val name = keyMapper.formatName(decoder)
        val bytes = name?.let { store.find(it) }
        return bytes?.let { converter.decode(it) }
    }
}
