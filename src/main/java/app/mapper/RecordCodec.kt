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
        // The entry's key is the node's kind (its summary) and its value the node's title.
        return Node(
            proto.getValue(),
            proto.getKey(),
            proto.internalGetAttributes().g(),
            // Child entries are converted recursively.
            proto.items.map { convert(it) }
        )
    }
}
