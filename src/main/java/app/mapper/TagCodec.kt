/*
 * Builds a Page from a NameCount message, reading its name and count; decode parses bytes with the
 * message's parser and then calls convert.
 */
package app.mapper

import app.codec.base.Decoder
import app.settings.NameCount
import app.model.converter.Converter
import app.model.Page
import vendor.proto.runtime.MessageParser

class TagCodec : Decoder<Page>, Converter<Page, NameCount> {

    override fun decode(bytes: ByteArray): Page {
        val proto = (NameCount.PARSER as MessageParser<*>).parseFrom(bytes) as NameCount
        return convert(proto)
    }

    override fun convert(proto: NameCount): Page {
        return Page(proto.getName(), proto.count)
    }
}
