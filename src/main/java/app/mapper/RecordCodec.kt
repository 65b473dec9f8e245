package app.mapper

import app.codec.base.Decoder
import app.settings.StringMapEntry
import app.model.converter.Converter
import app.model.Node
import vendor.proto.runtime.MessageParser

class RecordCodec : Decoder<Node>, Converter<Node, StringMapEntry> {

    override fun decode(bytes: ByteArray): Node {
        val proto = (StringMapEntry.PARSER as MessageParser<*>).parseFrom(bytes) as StringMapEntry
        return convert(proto)
    }

    override fun convert(proto: StringMapEntry): Node {
        return Node(
            proto.title,
            proto.name,
            proto.attributes.asMap(),
            // Child entries are converted recursively.
            proto.children.map { convert(it) }
        )
    }
}
