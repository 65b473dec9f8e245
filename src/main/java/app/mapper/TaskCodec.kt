/*
 * Builds a Segment from a TaskProto, passing name, attributes, title and items as they are, with
 * no nested conversion; decode parses bytes and forwards to convert, so both paths give the same
 * result.
 */
package app.mapper

import app.codec.base.Decoder
import app.settings.TaskProto
import app.model.converter.Converter
import app.model.Segment
import vendor.proto.runtime.MessageParser

class TaskCodec : Decoder<Segment>, Converter<Segment, TaskProto> {

    override fun decode(bytes: ByteArray): Segment {
        val proto = (TaskProto.PARSER as MessageParser<*>).parseFrom(bytes) as TaskProto
        return convert(proto)
    }

    override fun convert(proto: TaskProto): Segment {
        return Segment(proto.name, proto.attributes, proto.title, proto.items)
    }
}
