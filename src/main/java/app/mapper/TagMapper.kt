/*
 * Builds an Option from an ItemDto and matches the item converter type that PageListMapper takes;
 * decode parses the bytes first.
 */
package app.mapper

import app.codec.base.Decoder
import app.model.Option
import app.mapper.Mapping
import app.settings.ItemDto

class TagMapper : Decoder<Option>, Mapping.Converter<Option, ItemDto> {

    override fun map(obj: ItemDto): Option {
        return Option(
            title = obj.title,
            subtitle = obj.hint,
            summary = obj.icon,
            enabled = obj.selected
        )
    }

    override fun decode(bytes: ByteArray): Option = map(ItemDto.parser.d(bytes))
}
