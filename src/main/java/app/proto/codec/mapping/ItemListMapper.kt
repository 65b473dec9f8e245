/*
 * Builds the top-level Document model from an ItemListProto, either after parsing raw bytes or
 * from an already parsed message. Every page goes through the injected group converter.
 */
package app.proto.codec.mapping

import a.e.e.c_2
import app.codec.base.Decoder
import app.config.model.Document
import app.config.model.Group
import app.config.proto.ItemListProto
import app.config.proto.PageList
import app.model.converter.Converter

class ItemListMapper(
    private val groupMapper: Converter<Group, PageList>
) : Decoder<Document>, Converter<Document, ItemListProto> {

    override fun decode(bs: ByteArray): Document {
        val proto = (ItemListProto.PARSER as c_2<*>).d(bs) as ItemListProto
        return convert(proto)
    }

    /**
     * Groups match pages one to one and in order, and no pages gives a Document with an empty
     * group list.
     */
    override fun convert(itemList: ItemListProto): Document = Document(
        groups = itemList.pages.map(groupMapper::convert)
    )
}
