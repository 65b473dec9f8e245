/*
 * Builds a Node2 tree from a ChapterDto; decode parses the bytes, then maps them recursively.
 */
package app.mapper

import app.codec.base.Decoder
import app.model.Node2
import app.mapper.Mapping
import app.settings.ChapterDto

class ItemMapper : Decoder<Node2>, Mapping.Converter<Node2, ChapterDto> {

    override fun map(obj: ChapterDto): Node2 {
        return Node2(
            title = obj.label,
            weight = obj.key,
            visible = obj.value,
            label = obj.type,
            value = obj.metadata,
            children = obj.children.map { map(it) }
        )
    }

    override fun decode(bytes: ByteArray): Node2 = map(ChapterDto.parser.d(bytes))
}
