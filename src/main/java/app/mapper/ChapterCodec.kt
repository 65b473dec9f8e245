package app.mapper

import app.codec.base.Decoder
import app.settings.NameTitle
import app.model.converter.Converter
import app.model.Chapter
import vendor.proto.runtime.MessageParser

class ChapterCodec : Decoder<Chapter>, Converter<Chapter, NameTitle> {

    override fun decode(bytes: ByteArray): Chapter {
        val proto = (NameTitle.PARSER as MessageParser<*>).parseFrom(bytes) as NameTitle
        return convert(proto)
    }

    override fun convert(proto: NameTitle): Chapter {
        return Chapter(proto.name, proto.title)
    }
}
