/*
 * Builds an Element3 from a ConfigMessage out of its title, its labels and its nested entries, and
 * the injected converter turns each entry into an Element2. decode parses raw bytes and then calls
 * convert.
 */
package app.mapper

import app.codec.base.Decoder
import app.model.Element2
import app.model.Element3
import app.model.converter.Converter
import app.settings.AppContext
import app.settings.ConfigMessage

class RecordMapper(private val itemMapper: Converter<Element2, AppContext>) : Decoder<Element3>,
    Converter<Element3, ConfigMessage> {

    override fun convert(message: ConfigMessage): Element3 {

        // The entries in items_ are converted in list order before the Element3 is put together.
        val items = message.items_.map { itemMapper.convert(it) }
        val labels = message.getLabels().g()

        return Element3(message.title, labels, items)
    }

    override fun decode(data: ByteArray): Element3 {
        val element = ConfigMessage.PARSER.parseFrom(data) as ConfigMessage

        return convert(element)
    }
}
