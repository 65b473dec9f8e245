/*
 * Builds a HeaderSet from a Settings3; decode parses the bytes, then maps them.
 */
package app.mapper

import app.codec.base.Decoder
import app.model.HeaderSet
import app.mapper.Mapping
import app.settings.Settings3

class HeaderMapper : Decoder<HeaderSet>, Mapping.Converter<HeaderSet, Settings3> {

    override fun map(obj: Settings3): HeaderSet {
        return HeaderSet(
            key = obj.text,
            values = obj.attributes.g()
        )
    }

    override fun decode(bytes: ByteArray): HeaderSet = map(Settings3.parser.d(bytes))
}
