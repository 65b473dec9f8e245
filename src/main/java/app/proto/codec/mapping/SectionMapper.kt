/*
 * Turns a ConfigBlock message into a Section model, either from raw bytes via decode or from a
 * parsed block via convert. Each item in the block is converted by the injected item converter.
 */
package app.proto.codec.mapping

import a.e.e.c_2
import app.codec.base.Decoder
import app.config.model.Record
import app.config.model.Section
import app.config.proto.ConfigBlock
import app.config.proto.ConfigItem
import app.model.converter.Converter

class SectionMapper(
    private val itemMapper: Converter<Record, ConfigItem>
) : Decoder<Section>, Converter<Section, ConfigBlock> {

    override fun decode(bs: ByteArray): Section {
        val proto = (ConfigBlock.PARSER as c_2<*>).d(bs) as ConfigBlock
        return convert(proto)
    }

    /**
     * The title comes from getName(), and fields keep the order of block.items, so an empty block
     * gives a Section with no fields.
     */
    override fun convert(block: ConfigBlock): Section = Section(
        title = block.getName(),
        fields = block.items.map(itemMapper::convert)
    )
}
