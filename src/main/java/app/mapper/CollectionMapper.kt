/*
 * Maps an AppEnvironment, given directly or parsed from bytes, into a Catalog3, passing each
 * entries_ element to sectionMapper and each rules_ element to entryMapper.
 */
package app.mapper

import app.codec.base.Decoder
import app.model.Catalog3
import app.model.Group
import app.model.Section2
import app.model.converter.Converter
import app.settings.AppEnvironment
import app.settings.Metadata
import app.settings.PageCache

class CollectionMapper(
    private val sectionMapper: Converter<Group, Metadata>,
    private val entryMapper: Converter<Section2, PageCache>
) : Decoder<Catalog3>, Converter<Catalog3, AppEnvironment> {


    /**
     * Both mapped lists keep the source order and length, and an empty source list gives an empty
     * list.
     */
    override fun convert(source: AppEnvironment): Catalog3 {
        return Catalog3(
            source.getName(),
            source.internalGetLabels().g(),
            source.entries_.map { sectionMapper.convert(it) },
            source.rules_.map { entryMapper.convert(it) }
        );
    }

    override fun decode(input: ByteArray): Catalog3 {
        val buffer: AppEnvironment = AppEnvironment.PARSER.d(input)

        return convert(buffer)
    }
}
