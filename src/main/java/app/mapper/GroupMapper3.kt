/*
 * Maps a Metadata, given directly or parsed from bytes with Metadata.parseFrom, into a Group whose
 * entries itemMapper converts one at a time.
 */
package app.mapper

import app.codec.base.Decoder
import app.model.Group
import app.model.Section2
import app.model.converter.Converter
import app.settings.Metadata
import app.settings.PageCache

class GroupMapper3(
    private val itemMapper: Converter<Section2, PageCache>,
) : Decoder<Group>, Converter<Group, Metadata> {


    /**
     * The Group's list follows entries_ in order and size.
     */
    override fun convert(source: Metadata): Group {
        return Group(
            source.labels.g(),
            source.entries_.map { itemMapper.convert(it) }
        );
    }

    override fun decode(input: ByteArray): Group {
        val buffer: Metadata = Metadata.parseFrom(input)

        return convert(buffer)
    }
}
