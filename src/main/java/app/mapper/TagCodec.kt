package app.mapper

import app.codec.base.Decoder
import app.settings.NameCount
import app.model.converter.Converter
import app.model.Tag
import vendor.proto.runtime.MessageParser

class TagCodec : Decoder<Tag>, Converter<Tag, NameCount> {

    override fun decode(bytes: ByteArray): Tag {
        val proto = (NameCount.PARSER as MessageParser<*>).parseFrom(bytes) as NameCount
        return convert(proto)
    }

    override fun convert(proto: NameCount): Tag {
        return Tag(proto.name, proto.count)
    }
}
