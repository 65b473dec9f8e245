/*
 * Maps a GroupMessage to an OptionGroup by keeping its header and passing every option, in order,
 * to the injected token converter. decode parses bytes with the message parser and then calls
 * convert.
 */
package app.mapper

import app.codec.base.Decoder
import app.model.Option2
import app.model.OptionGroup
import app.model.converter.Converter
import app.settings.GroupMessage
import app.settings.TokenMessage

class GroupMapper2(private val itemMapper: Converter<Option2, TokenMessage>) : Decoder<OptionGroup>,
    Converter<OptionGroup, GroupMessage> {

    override fun convert(data : GroupMessage): OptionGroup {
        return OptionGroup(data.header, data.options.map { itemMapper.convert(it) })
    }

    override fun decode(data: ByteArray): OptionGroup {
        val option = GroupMessage.PARSER.parseFrom(data) as GroupMessage
        return convert(option)
    }
}
