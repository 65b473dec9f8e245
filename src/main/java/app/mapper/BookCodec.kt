/*
 * Turns serialized BookProto bytes into a Volume: decode parses them and hands the message to
 * convert, which copies title and name and maps each item through the injected Converter<Tag,
 * NameTitle>.
 */
package app.mapper

import app.codec.base.Decoder
import app.settings.BookProto
import app.settings.NameTitle
import app.model.converter.Converter
import app.model.Tag
import app.model.Volume
import vendor.proto.runtime.MessageParser

class BookCodec(
    @JvmField val chapterCodec: Converter<Tag, NameTitle>
) : Decoder<Volume>, Converter<Volume, BookProto> {

    override fun decode(bytes: ByteArray): Volume {
        // Parsed through the message's parser instance rather than a static helper.
        val proto = (BookProto.PARSER as MessageParser<*>).parseFrom(bytes) as BookProto
        return convert(proto)
    }

    override fun convert(proto: BookProto): Volume {
        // Items keep their order, so the Volume's tags line up with the message's items, and an
        // empty list stays empty.
        return Volume(
            proto.title,
            proto.name,
            proto.items.map { chapterCodec.convert(it) }
        )
    }
}
