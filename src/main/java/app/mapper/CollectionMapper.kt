package app.mapper

import app.codec.base.Decoder
import app.model.Catalog3
import app.model.Group
import app.model.Section2
import app.model.converter.Converter
import app.settings.Config
import app.settings.Metadata
import app.settings.PageCache

class CollectionMapper(
    private val sectionMapper: Converter<Group, Metadata>,
    private val entryMapper: Converter<Section2, PageCache>
) : Decoder<Catalog3>, Converter<Catalog3, Config> {


    override fun convert(source: Config): Catalog3 {
        return Catalog3(
            source.name,
            source.labels,
            source.entries.map { sectionMapper.convert(it) },
            source.rules.map { entryMapper.convert(it) }
        );
    }

    override fun decode(input: ByteArray): Catalog3 {
        val buffer: Config = Config.parseFrom(input)

        return convert(buffer)
    }
}
