package app.mapper

import app.codec.base.Decoder
import app.model.converter.Converter
import app.model.ItemGroup
import app.model.Node2
import app.settings.ChapterDto
import app.settings.ItemGroupProto
import proto.parser.MessageParser

/**
 * Maps [ItemGroupProto] wire-format messages into domain
 * [ItemGroup] objects, injecting a concrete [Converter] strategy
 * to control how individual chapter nodes are translated.
 */
class ResultMapper(
    private val entryMapper: Converter<Node2, ChapterDto>
) : Decoder<ItemGroup>, Converter<ItemGroup, ItemGroupProto> {

    /** Deserializes a raw [ByteArray] into a [ItemGroup] domain object. */
    override fun decode(bs: ByteArray): ItemGroup {
        val proto = (ItemGroupProto.PARSER as MessageParser<*>).parse(bs) as ItemGroupProto
        return convert(proto)
    }

    /** Converts a [ItemGroupProto] into a [ItemGroup] domain model,
     *  mapping primary and secondary chapter lists through [entryMapper]. */
    override fun convert(proto: ItemGroupProto) = ItemGroup(
        title = proto.getTitle(),
        subtitle = proto.getSubtitle(),
        code = proto.getCode(),
        primary = proto.primary.map { entryMapper.convert(it) },
        secondary = proto.secondary.map { entryMapper.convert(it) }
    )
}
