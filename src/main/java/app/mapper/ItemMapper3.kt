/*
 * Copies an Endpoint's host and port into a Measure; decode first parses the Endpoint from bytes.
 */
package app.mapper

import app.codec.base.Decoder
import app.model.Measure
import app.model.converter.Converter
import app.settings.Endpoint

class ItemMapper3 : Decoder<Measure>, Converter<Measure, Endpoint> {

    override fun convert(source: Endpoint): Measure {
        return Measure(source.getHost(), source.port)
    }

    override fun decode(input: ByteArray): Measure {
        val buffer: Endpoint = Endpoint.parseFrom(input)

        return convert(buffer)
    }
}
