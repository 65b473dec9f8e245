/*
 * Builds an Item from an EnvelopeMessage by copying index, label and text and passing the optional
 * element and group to the two injected converters. decode parses raw bytes first and then calls
 * convert.
 */
package app.mapper

import app.codec.base.Decoder
import app.model.Element3
import app.model.Item
import app.model.OptionGroup
import app.model.converter.Converter
import app.settings.ConfigMessage
import app.settings.EnvelopeMessage
import app.settings.GroupMessage

class EnvelopeMapper(private val pageMapper: Converter<Element3, ConfigMessage>, private val noteMapper :  Converter<OptionGroup, GroupMessage>) : Decoder<Item>,
    Converter<Item, EnvelopeMessage> {

    override fun convert(message: EnvelopeMessage): Item {
        // The hasElement and hasGroup checks decide each sub-conversion, so an absent element or
        // group becomes null in the Item rather than being converted.
        return Item(message.index, message.label, if(message.hasElement()) pageMapper.convert(message.element) else null, message.text, if(message.hasGroup()) noteMapper.convert(message.group) else null )
    }

    override fun decode(data: ByteArray): Item {
        val message = EnvelopeMessage.PARSER.parseFrom(data) as EnvelopeMessage

        return convert(message)
    }
}
