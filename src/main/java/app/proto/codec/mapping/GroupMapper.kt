/*
 * Maps a PageList message to a Group model, either by parsing raw bytes in decode or directly in
 * convert. Each contained item is handed to the injected section converter.
 */
package app.proto.codec.mapping

import a.e.e.c_2
import app.codec.base.Decoder
import app.config.model.Group
import app.config.model.Section
import app.config.proto.ConfigBlock
import app.config.proto.PageList
import app.model.converter.Converter

class GroupMapper(
    private val sectionMapper: Converter<Section, ConfigBlock>
) : Decoder<Group>, Converter<Group, PageList> {

    override fun decode(bs: ByteArray): Group {
        // A parse result that is not a PageList makes the cast throw ClassCastException.
        val proto = (PageList.PARSER as c_2<*>).d(bs) as PageList
        return convert(proto)
    }

    /**
     * Entries keep the order of page.items, and an empty list yields a Group with no entries.
     */
    override fun convert(page: PageList): Group = Group(
        groupLabel = page.getText(),
        entries = page.items.map(sectionMapper::convert)
    )
}
