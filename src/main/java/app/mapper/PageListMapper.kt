/*
 * Builds a Section from a Filter and hands each option to the injected item converter; decode
 * parses the bytes first.
 */
package app.mapper

import app.codec.base.Decoder
import app.model.Option
import app.model.Section
import app.mapper.Mapping
import app.settings.Filter
import app.settings.ItemDto

/**
 * Any converter from ItemDto to Option fits here, such as TagMapper.
 */
class PageListMapper(private val itemMapper: Mapping.Converter<Option, ItemDto>) :
    Decoder<Section>, Mapping.Converter<Section, Filter> {

    override fun map(obj: Filter): Section {
        return Section(
            title = obj.label,
            entries = obj.options.map { itemMapper.map(it) }
        )
    }

    override fun decode(bytes: ByteArray): Section = map(Filter.parser.d(bytes))
}
