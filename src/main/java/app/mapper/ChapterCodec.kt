/*
 * Builds a Tag from a NameTitle message, either from raw bytes through decode or from an already
 * parsed message through convert, passing name then title.
 */
package app.mapper

import app.codec.base.Decoder
import app.settings.NameTitle
import app.model.converter.Converter
import app.model.Tag
import vendor.proto.runtime.MessageParser

class ChapterCodec : Decoder<Tag>, Converter<Tag, NameTitle> {

    override fun decode(bytes: ByteArray): Tag {
        val proto = (NameTitle.PARSER as MessageParser<*>).parseFrom(bytes) as NameTitle
        return convert(proto)
    }

    override fun convert(proto: NameTitle): Tag {
        return Tag(proto.getName(), proto.getTitle())
    }
}
