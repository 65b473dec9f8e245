package app.mapper

import app.codec.base.Decoder
import app.model.converter.Converter
import app.model.Catalog2
import app.model.Label
import app.model.Tag3
import app.settings.CatalogProto
import app.settings.LinkMessage
import app.settings.StringPair
import proto.parser.MessageParser

/**
 * Maps [CatalogProto] wire-format messages into domain
 * [Catalog2] objects, injecting specialized [Converter]
 * strategies for item and group-entry mapping.
 */
class ListingMapper(
    private val itemMapper: Converter<Label, LinkMessage>,
    private val groupMapper: Converter<Tag3, StringPair>
) : Decoder<Catalog2>, Converter<Catalog2, CatalogProto> {

    /** Deserializes a raw [ByteArray] into a [Catalog2] domain object. */
    override fun decode(bs: ByteArray): Catalog2 {
        val proto = (CatalogProto.PARSER as MessageParser<*>).parse(bs) as CatalogProto
        return convert(proto)
    }

    /** Converts a [CatalogProto] into a [Catalog2] domain model,
     *  delegating the item lists to [itemMapper] and the entry lists to [groupMapper]. */
    override fun convert(proto: CatalogProto) = Catalog2(
        title = proto.getTitle(),
        summary = proto.getSummary(),
        url = proto.getUrl(),
        imageUrl = proto.getImageUrl(),
        leftItems = proto.leftItems.map { itemMapper.convert(it) },
        rightItems = proto.rightItems.map { itemMapper.convert(it) },
        leftEntries = proto.leftEntries.map { groupMapper.convert(it) },
        rightEntries = proto.rightEntries.map { groupMapper.convert(it) }
    )
}
